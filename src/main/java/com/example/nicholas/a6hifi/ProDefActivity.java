/*
 * Shows one product's detail screen: a square image carousel, title and price labels filled from
 * intent extras, a web view of the product description and a buy button. onCreate reads the screen
 * size first, then runs ButtonConfig, Post, TopPicGG, Nei, Backgg and WebLoad. Post must come
 * before TopPicGG, Nei and WebLoad because they read the fields it fills. The buy button checks
 * the stored login id and opens either LoginActivity or MeZtActivity with a purchase page address.
 * Tapping a carousel image, or a page script calling jsInvokeJava, opens ImgDefActivity with one
 * image address.
 */
package com.example.nicholas.a6hifi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.GlideImageLoader;
import com.example.nicholas.a6hifi.Loader.MyWebViewClient;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;
import com.example.nicholas.a6hifi.Loader.PullUpToLoadMore;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ProDefActivity extends AppCompatActivity {

    private String proId, proTitle, proPinpai, proImg, proImg2, proImg3;
    private int proPrice1, proPrice2;
    private Banner mIndexBanner;
    List<String> list;
    private int appWidth;
    private int appHight;
    private ProgressWebView mWebView;
    String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_def_activity);

        WindowManager wm1 = this.getWindowManager();
        // Pixel size of the default display; TopPicGG uses appWidth for both sides of the banner.
        appWidth = wm1.getDefaultDisplay().getWidth();//屏幕宽
        appHight = wm1.getDefaultDisplay().getHeight();//屏幕高

        // Declared final so the anonymous click listener below can capture it.
        final PullUpToLoadMore ptlm = findViewById(R.id.ptlm);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击按钮使得可刷新榜滑动到顶部
                ptlm.scrollToTop();
            }
        });

        ButtonConfig();
        Post();
        TopPicGG();
        Nei();
        Backgg();
        WebLoad();
    }

    public void ButtonConfig() {
        //-------------------------立刻购买按钮----------------------------------------
        findViewById(R.id.hifi_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //读取用户信息
                final SharedPreferences preferences = getSharedPreferences("user6Hifi", MODE_PRIVATE);
                // The "" default means a missing key is treated the same as a logged-out user.
                userID = preferences.getString("hifiID", "");

                //判断用户是否登录，没有登录进入登录界面，登录了进入购买界面
                if ("".equals(userID)) {
                    Intent intent = new Intent(ProDefActivity.this, LoginActivity.class);
                    // REORDER_TO_FRONT brings an existing LoginActivity in this task forward
                    // instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(ProDefActivity.this, MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    // The address carries proId and userID as the id and uid query parameters,
                    // unencoded; MeZtActivity reads this String back with getString and loads it
                    // as is.
                    bundle.putSerializable("zzID", "http://m2.audioshop.example/breed2.aspx?id=" + proId + "&uid=" + userID);
                    bundle.putSerializable("zzNAME", "我要购买");
                    intent.putExtras(bundle);
                    //已存在的同名Activity移到前台
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }

            }

        });
    }

    public void Backgg() {
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //WebView返回后倒退
                if (mWebView.canGoBack()) {
                    mWebView.goBack();

                } else {
                    finish();

                }
            }
        });
    }

    public void Post() {

        Bundle bundle = this.getIntent().getExtras();
        proId = bundle.getString("proId");
        proTitle = bundle.getString("proTitle");
        proPinpai = bundle.getString("proPinpai");
        // getInt yields 0 when the key is absent, so a missing price shows as 0.
        proPrice1 = bundle.getInt("proPrice1");
        proPrice2 = bundle.getInt("proPrice2");
        proImg = bundle.getString("proImg");
        proImg2 = bundle.getString("proImg2");
        proImg3 = bundle.getString("proImg3");

    }

    public void Nei() {

        TextView mProTitle = findViewById(R.id.pro_title);
        mProTitle.setText(proTitle);

        TextView mL_pro_title = findViewById(R.id.l_pro_title2);
        mL_pro_title.setText(proTitle);

        TextView mL_pro_price2 = findViewById(R.id.l_pro_price2);
        // Prices are whole numbers, so a stored 1999 displays as the currency sign followed by
        // 1999, with no decimals.
        mL_pro_price2.setText("￥ " + proPrice2);
        TextView mL_pro_price1 = findViewById(R.id.l_pro_price1);
        mL_pro_price1.setText("市场价￥ " + proPrice1);

    }

    //-----------------------------------顶部轮播图-----------------------------------
    public void TopPicGG() {

        // The list always holds three entries in a fixed order, even if some image extras are
        // null.
        list = new ArrayList<>();
        list.add(proImg);
        list.add(proImg2);
        list.add(proImg3);

        mIndexBanner = findViewById(R.id.prodef_Banner);
        ViewGroup.LayoutParams lp = mIndexBanner.getLayoutParams();
        lp.width = appWidth;
        // Using the width for the height makes the banner square, e.g. 1080 by 1080 on a
        // 1080-pixel-wide screen.
        lp.height = appWidth;
        mIndexBanner.setLayoutParams(lp);

        //设置图片加载器
        mIndexBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.Default)
                .start();


        //轮播图点击事件
        mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(ProDefActivity.this, ImgDefActivity.class);
                Bundle bundle = new Bundle();
                // Positions 0, 1 and 2 match the order the images were added to list; any other
                // position opens nothing.
                switch (position) {
                    case 0:
                        bundle.putSerializable("Img", proImg);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        bundle.putSerializable("Img", proImg2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        bundle.putSerializable("Img", proImg3);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

            }
        });

    }


    @SuppressLint("JavascriptInterface")
    public void WebLoad() {
        mWebView = findViewById(R.id.baseweb_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        // proId is appended without encoding, so it must already be URL-safe.
        String url = "https://m2.audioshop.example/product_detail2.aspx?id=" + proId;
        Log.d("ccc", proId);
        mWebView.loadUrl(url);
        // Exposes jsInvokeJava to page scripts as webtest.jsInvokeJava.
        mWebView.addJavascriptInterface(this, "webtest");
        // A WebView holds one client, so this replaces the anonymous one set above for all later
        // loads.
        mWebView.setWebViewClient(new MyWebViewClient(this));
    }

    /**
     * WebView invokes this on its own background thread, not the main thread; it only builds an
     * intent and starts ImgDefActivity with the given image address.
     */
    @JavascriptInterface
    public void jsInvokeJava(String img) {
        Intent intent = new Intent(this, ImgDefActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Img", img);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
