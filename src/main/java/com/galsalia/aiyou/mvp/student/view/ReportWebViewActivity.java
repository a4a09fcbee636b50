/*
 * Shows a report page served under voice/report.jhtml in an X5 web view. initView reads the report
 * parameters from the intent extras. initWebView then installs the web and chrome clients and
 * calls loadWeb, which builds the URL from the user's session token and each parameter
 * URL-encoded. The status view switches to content once the page reports full progress. Tapping
 * its empty or error state runs loadWeb again.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.X5WebView;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReportWebViewActivity extends BaseActivity {
    /**
     * Bound by ReportWebViewActivity_ViewBinding; null until that binding has run.
     */
    X5WebView wvWebView;
    MultiStatusView msvStatusView;
    Toolbar tlToolbar;

    private String json;
    /**
     * Starts as an empty string and is read below with a default of "", so it is never null and
     * loadWeb can call equals on it.
     */
    private String id = "";
    private String textId = "";
    private String filePath = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_report_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            json = mBundle.getString("json");
            id = mBundle.getString("id", "");
            // Read without a default, so textId, json and filePath become null when the key is
            // absent; encodeParam then sends them as the text "null".
            textId = mBundle.getString("textId");
            filePath = mBundle.getString("filePath");
        }
        initWebView();
    }

    private void initWebView() {
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the request rather than proceeding with it.
                sslErrorHandler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // the query may carry the session token, so it is left out of the log
                String path = url == null || url.indexOf('?') < 0 ? url : url.substring(0, url.indexOf('?'));
                // Only the part before the first '?' is logged; a URL without a query is logged
                // whole.
                Logger.get().d("aaaaaaaaaaaaaa:" + path);
                // Returning the default response leaves every request to the web view's normal
                // loading.
                return super.shouldInterceptRequest(webView, url);
            }
        });

        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Content replaces the loading state only at full progress; partial progress
                // leaves the status view as it is.
                if (i == 100) {
                    msvStatusView.showContent();
                }
            }
        });

        loadWeb();
    }

    private void loadWeb() {
        String token = UserSP.get().getToken();
        // An id of "0" is sent as an empty value, e.g. id "0" gives "id=" and id "15" gives
        // "id=15".
        String idTemp = id.equals("0") ? "" : id;
        // Every parameter goes through encodeParam, so an & or = inside json or filePath cannot
        // split the query into extra parameters.
        String url = BaseApi.BASE_API + "voice/report.jhtml?id=" + encodeParam(idTemp) + "&sessionId=" + encodeParam(token) + "&textId=" + encodeParam(textId) + "&json=" + encodeParam(json) + "&filePath=" + encodeParam(filePath);

        wvWebView.loadUrl(url);
        WebSettings webSettings = wvWebView.getSettings();
        // allow passive mixed http/https content (images, media); active content such as scripts stays on https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(2);
        }

        webSettings.setJavaScriptEnabled(true);
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
    }

    /**
     * Uses form encoding in UTF-8, where a space becomes + and & becomes %26, e.g. "a b&c" becomes
     * "a+b%26c". String.valueOf turns null into the text "null" before encoding. The catch returns
     * an empty value so a URL is still built.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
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
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the empty and the error tap show loading and rebuild the URL, so the
                // current session token is read again.
                msvStatusView.showLoading();
                loadWeb();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                loadWeb();
            }
        });
    }
}
