package com.example.nicholas.a6hifi.Loader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The product page's scrolling container: the product part on top, and pulling up past it brings
 * the detail page below into view. scrollToTop() goes back to the product part.
 */
public class PullUpToLoadMore extends ScrollView {

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }
}
