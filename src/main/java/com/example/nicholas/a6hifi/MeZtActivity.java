/*
 * Shows a titled web page whose address and title arrive as the intent extras "zzID" and "zzNAME".
 * onCreate wires the back control, then calls Post, which reads the extras, sets the title and
 * hands off to WebLoad to enable JavaScript and load the page. The back control steps back through
 * the page history before closing the activity, so it depends on WebLoad having assigned mWebView
 * before the first tap.
 */
package com.example.nicholas.a6hifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.MyWebViewClient;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;

public class MeZtActivity extends AppCompatActivity {

    private TextView mMezt_title;
    private ProgressWebView mWebView;
    private String url;
    String zzID,zzNAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_zt_activity);
        mMezt_title = findViewById(R.id.mezt_title);
        ButtonConfig();
        Post();
    }

    public void Post(){
        // getExtras returns null when the intent carries no extras, so callers must always supply
        // both keys.
        Bundle bundle = this.getIntent().getExtras();
        zzID = bundle.getString("zzID");
        zzNAME = bundle.getString("zzNAME");
        mMezt_title.setText(zzNAME);
        // zzID carries a complete page address rather than an identifier; ProDefActivity builds it
        // from a product id and a user id.
        url = zzID;
        WebLoad();
    }

    public void ButtonConfig() {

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

    @SuppressLint("JavascriptInterface")
    public void WebLoad() {
        mWebView = findViewById(R.id.mezt_webview);
        mWebView.getSettings().setJavaScriptEnabled(true ) ;
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.loadUrl(url);
        // Page scripts can reach only this activity's @JavascriptInterface methods, under the name
        // webtest.
        mWebView.addJavascriptInterface(this,"webtest");
        mWebView.setWebViewClient(new MyWebViewClient(this));
    }


    /**
     * Calls from page scripts land here; the body is empty, so they have no effect.
     */
    @JavascriptInterface
    public void jsInvokeJava(String img){
    }
}
