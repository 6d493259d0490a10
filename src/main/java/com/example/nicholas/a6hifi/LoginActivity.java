/*
 * Collects a name and a password, posts them as a form to the shop's login reply off the main
 * thread, and acts on the uid that comes back. The button handler passes both fields to
 * MyAsyncTask. onPostExecute then either toasts a failure and leaves the page open for another
 * try, or stores the uid and finishes. Each tap starts a new task, so repeated taps can send
 * overlapping requests.
 */
package com.example.nicholas.a6hifi;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the shop to sign the user in; on success keeps the user's id under "hifiID" in
 * "user6Hifi", which ProDefActivity's buy button reads, and closes.
 */
public class LoginActivity extends AppCompatActivity {

    private String url = "http://www.audioshop.example/api/login.ashx";
    private EditText mName;
    private EditText mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        mName = findViewById(R.id.login_name);
        mPwd = findViewById(R.id.login_pwd);

        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two strings arrive in doInBackground as params[0] and params[1], in this
                // order; they are sent as typed, untrimmed, even when empty.
                new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        mName.getText().toString(), mPwd.getText().toString());
            }
        });
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Stays null if the request throws, which onPostExecute treats like a rejected login.
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .post(new FormBody.Builder().add("name", params[0]).add("pwd", params[1]).build())
                        .build();
                Response response = client.newCall(request).execute();
                result = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            //登录成功返回用户id，失败返回空id
            String uid = "";
            try {
                // Throws and leaves uid empty when result is null (Gson then returns null, so get
                // fails), when the reply is not a JSON object, or when it has no uid field.
                uid = new Gson().fromJson(result, JsonObject.class).get("uid").getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty uid from the shop and a failed parse take the same path here.
            if ("".equals(uid)) {
                Toast.makeText(LoginActivity.this, "登录失败，请检查用户名和密码", Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences("user6Hifi", MODE_PRIVATE).edit();
            editor.putString("hifiID", uid);
            // apply updates the in-memory preferences at once and writes them to disk later, so a
            // reader in this process sees the id even right after finish.
            editor.apply();
            finish();
        }
    }
}
