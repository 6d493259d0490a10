/*
 * Builds the home screen: it inflates the layout, wires click handlers for the brand entry, five
 * category buttons, three promo images, the dial icon and the search icon, starts a two-image
 * banner, and fills two product lists from JSON. The two nested AsyncTask classes download on a
 * background thread, parse the JSON with Gson in onPostExecute, copy each item into a cell object
 * and attach a new adapter. Every set-up method reads the shared view field, so each one only
 * works after onCreateView has inflated it. Pull-to-refresh runs both downloads again.
 */
package com.example.nicholas.a6hifi.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.nicholas.a6hifi.Adapter.NewproAdapter;
import com.example.nicholas.a6hifi.Adapter.NewproCell;
import com.example.nicholas.a6hifi.Adapter.NewproDataBean;
import com.example.nicholas.a6hifi.Adapter.TjproAdapter;
import com.example.nicholas.a6hifi.Adapter.TjproCell;
import com.example.nicholas.a6hifi.Adapter.TjproDataBean;
import com.example.nicholas.a6hifi.BrandActivity;
import com.example.nicholas.a6hifi.Loader.GlideImageLoader;
import com.example.nicholas.a6hifi.R;
import com.example.nicholas.a6hifi.SearchActivity;
import com.example.nicholas.a6hifi.SearchListActivity;
import com.example.nicholas.a6hifi.SortListActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirstFragment extends Fragment{
    /**
     * Root view inflated in onCreateView; all set-up methods and click handlers look up their
     * widgets through it.
     */
    private View view;
    private RecyclerView mTjproRV;
    private RecyclerView mNewproRV;
    private TjproAdapter mTjproAdapter;
    private NewproAdapter mNewproAdapter;
    /**
     * Replaced with a new list on each TjproAsyncTask.onPostExecute, so earlier results are
     * dropped rather than merged.
     */
    private List<TjproCell> TjproBeanList;
    private List<NewproCell> NewProBeanList;
    /**
     * Fetched with a plain GET in TjproAsyncTask; the body is parsed as TjproDataBean JSON.
     */
    private String TjproUrl = "http://shop.example/api/today.ashx";
    private String NewProUrl = "http://shop.example/api/new_product.ashx";
    private Banner mIndexBanner;
    /**
     * Filled with url1 and url2 in TopPicGG, so the banner cycles through exactly these two
     * images.
     */
    List<String> list;
    String url1 = "http://shop.example/product/banner/2018212_847642581.jpg";
    String url2 = "http://shop.example/product/banner/2018211_1843700009.jpg";
    private RefreshLayout mRefreshLayout;
    //创建视图
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.index_activity, container, false);
            //找到广告 绑定布局
            mIndexBanner = view.findViewById(R.id.indexBanner);
            //刷新的绑定布局
            mRefreshLayout = view.findViewById(R.id.refreshLayout);
            //品牌跳转的实现
            ButtGo();
            //找到推荐商品功能  调用适配器
            TjproInitView();
            // The thread pool executor lets this download run in parallel with the new-product one
            // instead of queuing behind it. TjproInitView must run first, since onPostExecute sets
            // an adapter on mTjproRV.
            new TjproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            //找到新品功能  调用适配器
            NewproInitView();
            new NewproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            //智能刷新的实现
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // New task instances each time, because an AsyncTask object can only be
                    // executed once.
                    new TjproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    new NewproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // Runs right after the tasks are started, so the indicator closes before the
                    // data arrives; the lists change later, when each onPostExecute runs.
                    refreshlayout.finishRefresh();
                }
            });
            //3个小广告的实现
            GgPic3();
            //广告点实现
            TopPicGG();
            //电话和搜索的实现
            searchButter();
        return view;
    }
    //品牌跳转和分类入口的点击实现
    public void ButtGo(){
        // The onClick parameter named view hides the field; only the intent is used inside.
        view.findViewById(R.id.brand_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当点击品牌精选的时候 会进入跳转
                Intent intent = new Intent(getActivity(),BrandActivity.class);
                startActivity(intent);
            }
        });
        //下面5个就是单独的点击实现 原理 就是用intent  里面的参数进行传递，sing那个里面传递了一个1-5的参数
        //case1
        view.findViewById(R.id.But_1yy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five category handlers differ only in the sortID string, "1" to "5", stored
                // as a Serializable extra for SortListActivity.
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);
                Bundle bundle = new Bundle();
                String sing = "1";
                bundle.putSerializable("sortID",sing);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //case2
        view.findViewById(R.id.But_2gf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);
                Bundle bundle = new Bundle();
                String sing = "2";
                bundle.putSerializable("sortID",sing);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //case3
        view.findViewById(R.id.But_3yx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);
                Bundle bundle = new Bundle();
                String sing = "3";
                bundle.putSerializable("sortID",sing);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //case4
        view.findViewById(R.id.But_4xc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);
                Bundle bundle = new Bundle();
                String sing = "4";
                bundle.putSerializable("sortID",sing);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //case5
        view.findViewById(R.id.But_5pj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);
                Bundle bundle = new Bundle();
                String sing = "5";
                bundle.putSerializable("sortID",sing);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    //搜索和客服电话实现

    public void searchButter(){
        //点击拨打客服电话实现
        ImageView mDian_hua = view.findViewById(R.id.dian_hua);
        // Dialing goes through call(), which builds the tel: URI.
        mDian_hua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用方法 拨打
                call("4000000000");
            }
        });
        //点击跳转搜索
        ImageView mImageView3 = view.findViewById(R.id.imageView3);
        mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
            }
        });
    }
    private void call(String phone){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still presses
        // call, so no call permission is needed.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //三个小广告的点击实现
    public void GgPic3(){
        view.findViewById(R.id.GG_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each promo image opens SearchListActivity with a fixed search term under the key
                // postName; only that term differs between the three handlers.
                Intent intent = new Intent();
                intent.setClass(getActivity(),SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName","三角");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.GG_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName","kef");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.GG_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName","xeo");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    //串联图片 实现顶部广告点滚动
    public void TopPicGG(){
        list = new ArrayList<>();
        list.add(url1);
        list.add(url2);
        // start() comes last so the banner begins with its images, Glide loader and CubeOut page
        // transition already set.
        mIndexBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.CubeOut)
                .start();
        //广告点击暂不处理
        mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    //推荐商品列表初始化
    private void TjproInitView(){
        // The LinearLayoutManager stacks the items in a single column.
        mTjproRV = view.findViewById(R.id.pro_tj_list);
        // Only layout is set here; the adapter is attached later by TjproAsyncTask once the data
        // has been parsed.
        mTjproRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        //关闭嵌套滚动
        mTjproRV.setNestedScrollingEnabled(false);
    }
    //新品列表初始化
    private void NewproInitView(){
        // New products also show in one column.
        mNewproRV = view.findViewById(R.id.pro_new_list);
        // As with the recommended list, the adapter comes later from NewproAsyncTask.
        mNewproRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        //关闭嵌套滚动
        mNewproRV.setNestedScrollingEnabled(false);
    }

    //新品的 异步解析
    class NewproAsyncTask extends AsyncTask<String, String, String> {

        /**
         * The params argument is ignored; the URL always comes from NewProUrl.
         */
        @Override
        protected String doInBackground(String... params) {
            // Stays null if anything below throws, and that null is what onPostExecute receives.
            String s=null;
            Request request = null;
            try {
                OkHttpClient client = new OkHttpClient();
                request = new Request.Builder()
                        .url(NewProUrl)
                        .build();
                // execute() blocks until the response arrives, which is acceptable only because
                // doInBackground runs off the main thread; a new OkHttpClient is built on every
                // run.
                Response response = client.newCall(request).execute();
                // An HTTP error status does not throw here, so an error page body is passed on as
                // if it were the JSON.
                s=response.body().string();


            } catch (Exception e) {
                // Network failures are only logged, and null is returned.
                e.printStackTrace();
            }
            return s;
        }

        /**
         * Runs on the main thread, which is why it may touch the RecyclerView directly.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                // Assigned before parsing, so a failed parse still leaves this field as an empty
                // list.
                NewProBeanList = new ArrayList<NewproCell>();
                Gson gson =new Gson();
                //用Gson将json解析为javabean，里面是一个list，list里的每一项对应一个商品
                NewproDataBean resultBean = gson.fromJson(result, NewproDataBean.class);
                List<NewproDataBean.ItemBean> itemBeanList = resultBean.getItem();
                // With three items the list grows to one, then two, then three entries, and a new
                // adapter is built on each pass; the adapter from the third pass holds all three.
                for (int i =0;i<itemBeanList.size();i++){
                    NewproCell proBean = new NewproCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();
                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();
                    NewProBeanList.add(proBean);
                    //加载适配器
                    mNewproAdapter = new NewproAdapter(getActivity(),NewProBeanList);
                    mNewproRV.setAdapter(mNewproAdapter);
                }

            } catch (Exception e) {
                // Parse and missing-field errors are only logged; no message reaches the user.
                e.printStackTrace();
            }
        }
    }

    //推荐商品 异步解析
    class TjproAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Same flow as NewproAsyncTask, but it reads TjproUrl and fills TjproCell objects for
         * TjproAdapter.
         */
        @Override
        protected String doInBackground(String... params) {
            String s=null;
            Request request = null;
            try {
                OkHttpClient client = new OkHttpClient();
                request = new Request.Builder()
                        .url(TjproUrl)
                        .build();
                Response response = client.newCall(request).execute();
                // The whole body is read into one string, which onPostExecute parses in a single
                // step.
                s=response.body().string();


            } catch (Exception e) {
                // On failure s stays null, and the parse below then fails and is caught.
                e.printStackTrace();
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A new list on every run, so a refresh replaces the recommended items instead of
                // appending to them.
                TjproBeanList = new ArrayList<TjproCell>();
                Gson gson =new Gson();
                //用Gson将json解析为javabean
                TjproDataBean resultBean = gson.fromJson(result, TjproDataBean.class);
                List<TjproDataBean.ItemBean> itemBeanList = resultBean.getItem();
                for (int i =0;i<itemBeanList.size();i++){
                    TjproCell proBean = new TjproCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();
                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();
                    TjproBeanList.add(proBean);
                    //加载适配器
                    mTjproAdapter = new TjproAdapter(getActivity(),TjproBeanList);
                    mTjproRV.setAdapter(mTjproAdapter);
                }

            } catch (Exception e) {
                // Errors are only logged, so a failed refresh leaves the old recommended list on
                // screen.
                e.printStackTrace();
            }
        }
    }
}
