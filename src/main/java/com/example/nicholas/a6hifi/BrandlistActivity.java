package com.example.nicholas.a6hifi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.BrandListAdapter;
import com.example.nicholas.a6hifi.Adapter.BrandListCell;
import com.example.nicholas.a6hifi.Adapter.SortListDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One brand's products; the brand's id arrives under "proId" and its name under "proBrand".
 */
public class BrandlistActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private String url;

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

        Bundle bundle = this.getIntent().getExtras();
        ((TextView) findViewById(R.id.brand_title)).setText(bundle.getString("proBrand"));
        url = "http://www.audioshop.example/api/brand_product.ashx?bid=" + bundle.getString("proId");

        mRecyclerView = (RecyclerView) findViewById(R.id.brand_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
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
            try {
                SortListDataBean resultBean = new Gson().fromJson(result, SortListDataBean.class);
                List<BrandListCell> beanList = new ArrayList<>();
                for (SortListDataBean.ItemBean item : resultBean.getItem()) {
                    BrandListCell proBean = new BrandListCell();
                    proBean.proId = item.getId();
                    proBean.proImg = item.getImg();
                    proBean.proImg2 = item.getImg2();
                    proBean.proImg3 = item.getImg3();
                    proBean.proTitle = item.getTitle();
                    proBean.proPinpai = item.getPinpai();
                    proBean.proPrice1 = item.getPrice1();
                    proBean.proPrice2 = item.getPrice2();
                    beanList.add(proBean);
                }
                mRecyclerView.setAdapter(new BrandListAdapter(BrandlistActivity.this, beanList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
