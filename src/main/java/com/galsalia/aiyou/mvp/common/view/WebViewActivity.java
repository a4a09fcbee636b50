/*
 * Shows a web page under a toolbar title. Callers start it through toThisActivityByUrl, which puts
 * the title and URL into intent extras. initView reads the extras back, sets the title and loads
 * the page with a sessionId header taken from UserSP. The left toolbar button closes the screen.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    WebView wvWebView;
    Toolbar tlToolbar;

    private String title = "";
    private String url = "";

    // 链接
    public static final String WEB_URL = "url";
    // 标题
    public static final String TITLE = "title";
    public static final String HTML = "html";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The keys are the same constants toThisActivityByUrl writes. A missing extra comes back
        // as null.
        title = getIntent().getStringExtra(TITLE);
        url = getIntent().getStringExtra(WEB_URL);
        tlToolbar.setTitle(title);
        initWebView(url);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView(String url) {
        Map<String, String> header = new HashMap<>();
        // WebView sends extra headers only with this load call, so pages reached later by
        // following links do not carry sessionId.
        header.put("sessionId",  UserSP.get().getToken());
        wvWebView.loadUrl(url,header);
        wvWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = wvWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the WebView fetch from the network, so the page is not served from
        // the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不支持缩放
        settings.setSupportZoom(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        // 显示原生的缩放控件
        settings.setDisplayZoomControls(true);
    }

    /**
     * The single way to launch this screen shown here: title and URL travel as extras under TITLE
     * and WEB_URL.
     */
    public static void toThisActivityByUrl(Activity activity, String title, String weburl) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, weburl);
        activity.startActivity(intent);
    }
}
