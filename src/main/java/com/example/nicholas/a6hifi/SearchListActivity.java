/*
 * Shows search results for a text passed as the "postName" extra, with a fixed two-image banner
 * above the list. onCreate wires the back button and starts the banner, then Post reads the query,
 * builds the search address, prepares the RecyclerView and starts MyAsyncTask. The task fetches
 * the response with OkHttp on a pool thread, and onPostExecute, on the main thread, parses it with
 * Gson, copies each item into a SearchproCell and hands the list to SearchproAdapter. Any
 * exception while parsing, including the one caused by a failed fetch, ends in the catch block,
 * which shows the failure text.
 */
package com.example.nicholas.a6hifi;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.SearchproAdapter;
import com.example.nicholas.a6hifi.Adapter.SearchproCell;
import com.example.nicholas.a6hifi.Adapter.SearchproDataBean;
import com.example.nicholas.a6hifi.Loader.GlideImageLoader;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchListActivity extends AppCompatActivity {

    private List<SearchproCell> beanList;
    private RecyclerView mRecyclerView;
    private SearchproAdapter mSearchproAdapter;
    private String postName;
    private TextView seaTitle;
    private String url;
    private Banner mIndexBanner;
    String url1 = "http://www.audioshop.example/api/banner/ide01.jpg";
    String url2 = "http://www.audioshop.example/api/banner/ide02.jpg";
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list_activity);
        ButtonConfig();
        TopPicGG();
        Post();
    }

    public void Post() {

        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when no extras were sent, and this line then throws, so the
        // caller must supply postName.
        postName = bundle.getString("postName");

        seaTitle = findViewById(R.id.sea_title);
        // Uri.encode percent-encodes the query, e.g. a space becomes %20, so spaces and non-ASCII
        // text still form a valid address.
        url = "http://www.audioshop.example/api/search.ashx?text=" + Uri.encode(postName);
        initView();
        // seaTitle, url and mRecyclerView are set before the task starts, because onPostExecute
        // reads them; THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
        // queuing on the default serial executor.
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void ButtonConfig() {


        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }

    //-----------------------------------顶部轮播图-----------------------------------
    public void TopPicGG() {
        // The banner images are the fixed addresses held in url1 and url2.
        list = new ArrayList<>();
        list.add(url1);
        list.add(url2);

        mIndexBanner = findViewById(R.id.indexBanner);
        //设置图片加载器
        mIndexBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .start();
        //设置轮播图点击事件
        mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Both cases break without acting, so a banner tap currently does nothing.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                }

            }
        });
    }

    //-----------------------------------异步请求---------------------------------
    private void initView() {

        mRecyclerView = findViewById(R.id.search_list);
//线性布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //解决滑动丝滑
        mRecyclerView.setNestedScrollingEnabled(false);

    }


    /**
     * Inner, non-static class: it reads the activity's url and writes its beanList and adapter
     * fields.
     */
    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Stays null when the request throws; Gson returns null for null input, so resultBean
            // is null and onPostExecute drops into its catch.
            String result = null;

            try {
                //创建OKhttpClient的实例
                OkHttpClient client = new OkHttpClient();
                //创建Request的实例
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                //调用OkHttpClient的newCall方法创建Call对象
                Call call = client.newCall(request);
                //通过execute方法进行网络请求,取得服务器返回的数据
                Response response = call.execute();
                //读取数据
                result = response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs off the main thread, so no views are touched here; the string goes to
            // onPostExecute.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A fresh list per response, so the adapter holds only this response's items.
                beanList = new ArrayList<>();
                //创建gson
                Gson gson = new Gson();
                //解析json
                SearchproDataBean resultBean = gson.fromJson(result, SearchproDataBean.class);
                //拿到jsonBean后获得数据的list
                List<SearchproDataBean.ItemBean> itemBeanList = resultBean.getItem();
                // The count shown comes from the response's total field, not from
                // itemBeanList.size().
                int numPro = resultBean.getTotal();
                //循环将list中的数据取出放入我自己封装的实体类
                for (int i = 0; i < itemBeanList.size(); i++) {
                    SearchproCell proBean = new SearchproCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();

                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();

                    beanList.add(proBean);
                }


                //适配器设置数据
                mSearchproAdapter = new SearchproAdapter(SearchListActivity.this, beanList);
                // A new adapter replaces any previous one instead of updating it in place.
                mRecyclerView.setAdapter(mSearchproAdapter);
                seaTitle.setText("共搜索到（" + numPro + "）个");
            } catch (Exception e) {
                e.printStackTrace();
                // Reached on a null body, malformed JSON or a missing item list.
                seaTitle.setText("搜索失败");
            }
        }

    }
}
