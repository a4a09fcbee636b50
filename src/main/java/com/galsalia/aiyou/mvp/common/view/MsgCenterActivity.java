/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. Resuming the screen,
 * or tapping the status view's error or empty page, calls refreshData; the swipe gestures call
 * onRefresh and onLoadMore. Every request goes through the presenter, which answers through
 * getSystemMsgListSuccess, failure and complete. The inherited isRefresh flag, set before each
 * request, decides whether results replace or extend the list and which indicator complete stops.
 * The inherited pageNumber moves forward before a load-more request and back on failure.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.MessageCenterAdapter;
import com.galsalia.aiyou.entity.common.CSystemMessageListResult;
import com.galsalia.aiyou.mvp.common.contract.MsgCenterContract;
import com.galsalia.aiyou.mvp.common.presenter.MsgCenterPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 MsgCenterActivity
 * @包名 com.galsalia.aiyou.mvp.common.view
 * @描述 消息中心页面
 */
public class MsgCenterActivity extends BaseMvpActivity<MsgCenterPresenter> implements MsgCenterContract.View, OnLoadMoreListener, OnRefreshListener {

    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private MsgCenterActivity self = this;
    private MessageCenterAdapter messageCenterAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts with an empty list; rows arrive only through getSystemMsgListSuccess.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        messageCenterAdapter = new MessageCenterAdapter(self, new ArrayList<CSystemMessageListResult>(), R.layout.item_message_center_msg);
        rvRecyclerView.setAdapter(messageCenterAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is fetched again when the user comes back
        // from an opened message.
        refreshData();
    }

    /**
     * Unlike onRefresh, this also shows the full-page loading state, because it runs when no pull
     * gesture shows progress.
     */
    private void refreshData() {
        // Set before the request because getSystemMsgListSuccess, failure and complete all read it
        // to pick their branch.
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.getSystemMsgList(1, pageSize);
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
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        messageCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                CSystemMessageListResult cSystemMessageListResult = (CSystemMessageListResult) data;
                if (cSystemMessageListResult != null) {
                    // Builds the detail address from the base API and the message id; for id 42 it
                    // is BASE_API + "message/messageView/42.jhtml". The message title becomes the
                    // web page title.
                    WebViewActivity.toThisActivityByUrl(self, cSystemMessageListResult.getTitle(), BaseApi.BASE_API + "message/messageView/" + cSystemMessageListResult.getMessageId() + ".jhtml");
                }
            }
        });
    }

    @Override
    public MsgCenterPresenter createPresenter() {
        return new MsgCenterPresenter();
    }

    @Override
    public void failure(String error) {
        // A failed load-more undoes the increment from onLoadMore, so the next attempt asks for
        // the same page; at page 2, onLoadMore sends 3 and a failure returns it to 2. Refresh
        // failures leave it at 1.
        if (!isRefresh) pageNumber--;
        // The error page is shown for refresh and load-more failures alike.
        msvStatusView.showError();
        dismissLoading();
        toast(error);
    }

    @Override
    public void getSystemMsgListSuccess(List<CSystemMessageListResult> data) {
        if (isRefresh) {// 刷新
            // Only a refresh can switch to the empty page; a null or empty list shows it and stops
            // before the adapter is touched.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            messageCenterAdapter.clear();
            messageCenterAdapter.addAll(data);
        } else {// 加载更多
            msvStatusView.showContent();
            // Appends at the current item count, which is the end of the list.
            messageCenterAdapter.addAllAt(messageCenterAdapter.getItemCount(), data);
        }
    }

    @Override
    public void complete() {
        // Stops the indicator that matches the request type recorded in isRefresh.
        if (isRefresh)
            srlRefreshLayout.finishRefresh();
        else
            srlRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Pre-increment sends the new page number; from page 1 this requests page 2.
        mPresenter.getSystemMsgList(++pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No showLoading here, because the pull-down header already shows progress.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getSystemMsgList(1, pageSize);
    }
}
