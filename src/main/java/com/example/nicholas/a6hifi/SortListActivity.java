/*
 * Lists the products of one category chosen by the "sortID" extra. Post picks a header image and
 * title for ids "1" to "5", builds the product address from the id, prepares the RecyclerView and
 * starts MyAsyncTask. The task fetches JSON with OkHttp off the main thread, then parses it with
 * Gson into SortListCell entries for SortListAdapter. zT is a status label, cleared on success and
 * set to failure text on any exception. The search button closes this screen and opens
 * SearchActivity.
 */
package com.example.nicholas.a6hifi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.SortListAdapter;
import com.example.nicholas.a6hifi.Adapter.SortListCell;
import com.example.nicholas.a6hifi.Adapter.SortListDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SortListActivity extends AppCompatActivity {

    private List<SortListCell> beanList;
    private RecyclerView mRecyclerView;
    private SortListAdapter mSortListAdapter;
    private String postSortID;
    private TextView zT;

    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_list_activity);

        // Set in onCreate, before Post starts the task, because onPostExecute writes to it.
        zT = findViewById(R.id.zt);

        ButtonConfig();
        Post();
    }

    public void ButtonConfig() {


        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //搜索
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this activity to close, so SearchActivity still starts; Back
                // from search then skips this screen.
                finish();
                Intent intent = new Intent(SortListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

    }

    public void Post() {

        Bundle bundle = this.getIntent().getExtras();
        // sortID must be present: the equals calls below throw on null.
        postSortID = bundle.getString("sortID");
        Log.d("aaa", postSortID);
        ImageView topPic = findViewById(R.id.top_pic);
        TextView sortTitle = findViewById(R.id.sort_title);
        // Ids other than "1" to "5" leave the layout's default image and title, but the product
        // query still runs with that id.
        if (postSortID.equals("1")) {
            topPic.setImageResource(R.drawable.yyxl01);
            sortTitle.setText("音源");
        }
        if (postSortID.equals("2")) {
            topPic.setImageResource(R.drawable.yxxl01);
            sortTitle.setText("音箱");
        }
        if (postSortID.equals("3")) {
            topPic.setImageResource(R.drawable.gfxl01);
            sortTitle.setText("功放");
        }
        if (postSortID.equals("4")) {
            topPic.setImageResource(R.drawable.xcxl01);
            sortTitle.setText("线材");
        }
        if (postSortID.equals("5")) {
            topPic.setImageResource(R.drawable.yxfj01);
            sortTitle.setText("配件");
        }

//配置URL
        url = "http://www.audioshop.example/api/product.ashx?sid=" + postSortID;
        initView();
        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks rather than on the
        // default serial queue.
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }


    //-----------------------------------异步请求---------------------------------
    private void initView() {

        mRecyclerView = findViewById(R.id.sort_list);
//线性布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //解决滑动丝滑
        mRecyclerView.setNestedScrollingEnabled(false);

    }


    /**
     * Inner, non-static class: it reads the activity's url and fills its list, adapter and zT.
     */
    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Stays null if the request throws; onPostExecute then fails when it reads items and
            // shows the failure text.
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
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Rebuilt per response so only this response's items reach the adapter.
                beanList = new ArrayList<>();
                //创建gson
                Gson gson = new Gson();
                //解析json
                SortListDataBean resultBean = gson.fromJson(result, SortListDataBean.class);
                //拿到jsonBean后获得数据的list
                List<SortListDataBean.ItemBean> itemBeanList = resultBean.getItem();
                //循环将list中的数据取出放入我自己封装的实体类
                for (int i = 0; i < itemBeanList.size(); i++) {
                    SortListCell proBean = new SortListCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();

                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();

                    // Order follows the server's item list, which becomes the display order.
                    beanList.add(proBean);
                }


                //适配器设置数据
                mSortListAdapter = new SortListAdapter(SortListActivity.this, beanList);
                mRecyclerView.setAdapter(mSortListAdapter);
                // Clearing zT removes the status text once the list is shown.
                zT.setText("");
            } catch (Exception e) {
                e.printStackTrace();
                // Covers a null body, malformed JSON or a missing item list.
                zT.setText("加载失败");
            }
        }

    }

}
