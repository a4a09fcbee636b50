/*
 * Lists help-center articles requested through HelpCenterPresenter and opens the tapped one in
 * WebViewActivity. initData shows the loading state and sends the request. Results come back
 * through the HelpCenterContract.View callbacks, which switch the MultiStatusView between content,
 * empty and error. A pull-to-refresh, or a tap on the empty or error view, repeats the same
 * request.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.HelpCenterAdapter;
import com.galsalia.aiyou.entity.teacher.THelpCenterResult;
import com.galsalia.aiyou.mvp.common.view.WebViewActivity;
import com.galsalia.aiyou.mvp.teacher.contract.HelpCenterContract;
import com.galsalia.aiyou.mvp.teacher.presenter.HelpCenterPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Description:帮助中心
 */
public class HelpCenterActivity extends BaseMvpActivity<HelpCenterPresenter> implements HelpCenterContract.View, OnRefreshListener {


    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private HelpCenterAdapter helpCenterAdapter;

    private HelpCenterActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        helpCenterAdapter = new HelpCenterAdapter(self, new ArrayList<>(), R.layout.item_help_center_list);
        rvRecyclerView.setAdapter(helpCenterAdapter);
        // Only pull-down refresh is used, and with load-more off the whole list comes from a
        // single getHelpCenterList call.
        srlRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        mPresenter.getHelpCenterList();
        // A pull calls onRefresh, which repeats the request without showing the loading state.
        srlRefreshLayout.setOnRefreshListener(self);

        // The empty and error views retry in the same way: show loading, then request the list
        // again.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getHelpCenterList();
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getHelpCenterList();
            }
        });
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
        helpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // The clicked item is cast to THelpCenterResult, and a null item is skipped so no
                // page opens.
                THelpCenterResult tHelpCenterResult = (THelpCenterResult) o;
                if (tHelpCenterResult != null) {
                    // The address is BASE_API plus common/helpView/, the item's id and .jhtml, so
                    // id 42 gives BASE_API + "common/helpView/42.jhtml". The item's title becomes
                    // the page title.
                    WebViewActivity.toThisActivityByUrl(self, tHelpCenterResult.getTitle(),
                            BaseApi.BASE_API + "common/helpView/" + tHelpCenterResult.getId() + ".jhtml");
                }
            }
        });
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void failure(String message) {
        // Shows the error view, whose click listener retries, and toasts the message.
        dismissLoading();
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getHelpCenterListSuccess(List<THelpCenterResult> data) {
        // A null or empty list shows the empty view and leaves the old rows in place. Otherwise
        // clear then addAll swaps in the new rows, so a refresh does not duplicate items.
        if (data != null && !data.isEmpty()) {
            msvStatusView.showContent();
            helpCenterAdapter.clear();
            helpCenterAdapter.addAll(data);
        } else
            msvStatusView.showEmpty();
    }

    @Override
    public void complete() {
        // Stops the refresh indicator that a pull started.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getHelpCenterList();
    }
}
