/*
 * Configures every instance the same way from both constructors. It sets a default client that
 * loads each clicked link in this view, and settings for script, DOM storage and page-width
 * layout.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view on the Tencent X5 kernel: JavaScript and DOM storage on, and links open
 * inside the view (screens may set their own clients).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this view rather
                // than handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, this lays the page out at its viewport width and zooms out
        // so the page fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
