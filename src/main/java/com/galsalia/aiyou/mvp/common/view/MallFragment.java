/*
 * Shows the mall as a web page inside an X5WebView. The presenter's getMall supplies the URL
 * through getMallSuccess. A MultiStatusView shows loading until the page reaches 100% progress, or
 * shows error on failure with tap-to-retry. The hosting activity must implement
 * BackHandleInterface. The fragment registers itself there in onStart so the host can route back
 * presses to onBackPressed, which walks the web history.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.MallContract;
import com.galsalia.aiyou.mvp.common.presenter.MallPresenter;
import com.galsalia.aiyou.widget.X5WebView;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MallFragment extends BaseMvpFragment<MallPresenter> implements MallContract.View {
    X5WebView wvWebView;
    MultiStatusView msvStatusView;

    private BackHandleInterface backHandleInterface;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initWebView();
        // The loading state stays until onProgressChanged reports 100 or failure switches to
        // error.
        msvStatusView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The URL is requested again every time the fragment resumes, in addition to the base
        // class's resume() hook below.
        mPresenter.getMall();
    }

    @Override
    public void resume() {
        super.resume();
        mPresenter.getMall();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Both the empty and error states retry the same way: show loading and request the URL
        // again.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getMall();
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getMall();
            }
        });
    }

    private void initWebView() {
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Only full progress switches to content. A page that stalls below 100 keeps the
                // loading view.
                if (i == 100) {
                    msvStatusView.showContent();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mall;
    }

    public static MallFragment newInstance() {
        MallFragment fragment = new MallFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        // The error state enables the retry listener set in initListener.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getMallSuccess(String url) {
        // The view may already be unbound when the presenter replies, so the load is skipped then.
        if (wvWebView != null)
            wvWebView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is checked here so a wrong host fails at creation, not later with a null
        // backHandleInterface in onStart.
        if (!(getActivity() instanceof BackHandleInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }
        backHandleInterface = (BackHandleInterface) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Mark this fragment as the selected Fragment.
        backHandleInterface.onSelectedFragment(this);
    }

    /*** 网页可后退时后退并返回 true，否则返回 false ****/
    public boolean onBackPressed() {
        // Returning true tells the host the back press was consumed by going back one page. False
        // lets the host handle it.
        if (wvWebView != null && wvWebView.canGoBack()) {
            wvWebView.goBack();
            return true;
        }
        return false;
    }

    public interface BackHandleInterface {
        void onSelectedFragment(MallFragment backHandledFragment);
    }
}
