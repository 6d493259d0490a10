package com.example.nicholas.a6hifi.Loader;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the web view and, once a page has finished, makes a tap on any of its images
 * call the page's "webtest" interface with that image's src.
 */
public class MyWebViewClient extends WebViewClient {
    public MyWebViewClient(Context context) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window.webtest.jsInvokeJava(this.src);};}})()");
    }
}
