/*
 * Downloads the shop's brand list off the main thread and shows it in a RecyclerView. onCreate
 * sets up the layout and the list, then starts MyAsyncTask. Its doInBackground fetches the reply
 * text from url, and onPostExecute hands that text to show, which parses it and sets the adapter.
 * url and show are protected, so BrandlistActivity can run the same flow against another reply
 * with another row type. A failure anywhere from the download to the adapter ends in the short
 * 加载失败 toast.
 */
package com.example.nicholas.a6hifi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.example.nicholas.a6hifi.Adapter.BrandAdapter;
import com.example.nicholas.a6hifi.Adapter.BrandCell;
import com.example.nicholas.a6hifi.Adapter.BrandDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BrandActivity extends AppCompatActivity {

    protected RecyclerView mRecyclerView;
    /**
     * Read in doInBackground; BrandlistActivity replaces it before super.onCreate starts the task.
     */
    protected String url = "http://www.audioshop.example/api/brand.ashx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_activity);

        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.brand_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // THREAD_POOL_EXECUTOR lets the download run alongside other AsyncTasks, such as
        // ImageLoader's picture loads, instead of queueing behind them on the default serial
        // executor.
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Stays null if the request throws; show(null) then fails on the null parse result,
            // and that failure lands in onPostExecute's toast.
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                Response response = client.newCall(request).execute();
                // The body is read whatever the HTTP status, so an error page also reaches show
                // and, unless it parses as a list, also ends in the toast.
                result = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                show(result);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BrandActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Shows the list the shop sent; BrandlistActivity shows a brand's products instead. */
    protected void show(String result) {
        //用Gson将json解析为javabean，每一项对应一个品牌
        BrandDataBean resultBean = new Gson().fromJson(result, BrandDataBean.class);
        List<BrandCell> beanList = new ArrayList<>();
        // Rows keep the reply's order; an empty item array gives an empty list rather than an
        // error.
        for (BrandDataBean.ItemBean item : resultBean.getItem()) {
            BrandCell brandBean = new BrandCell();
            brandBean.brandId = item.getId();
            brandBean.brandImg = item.getImg();
            brandBean.brandCn = item.getCn();
            brandBean.brandEn = item.getEn();
            brandBean.brandLetter = item.getLetter();
            beanList.add(brandBean);
        }
        mRecyclerView.setAdapter(new BrandAdapter(this, beanList));
    }
}
