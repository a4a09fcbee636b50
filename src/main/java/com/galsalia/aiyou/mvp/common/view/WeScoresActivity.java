/*
 * Shows the user's points total and a paged list of point records with pull-to-refresh and
 * load-more. Each refresh path, whether onResume, a pull or a retry from the error or empty view,
 * sets isRefresh, resets pageNumber to 1 and asks the presenter for a page. Load-more increments
 * pageNumber instead. getIntegralSuccess either replaces the list and total or appends a page,
 * depending on isRefresh. failure and error roll back a failed load-more page, and complete closes
 * whichever indicator the last request opened.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.WeScoresAdapter;
import com.galsalia.aiyou.entity.common.CIntegralResult;
import com.galsalia.aiyou.mvp.common.contract.WeScoresContract;
import com.galsalia.aiyou.mvp.common.presenter.WeScoresPresenter;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 我的积分
 */
public class WeScoresActivity extends BaseMvpActivity<WeScoresPresenter>
        implements WeScoresContract.View, OnRefreshListener, OnLoadMoreListener {

    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    TextView tvIntegral;

    /**
     * An explicit reference to the activity for anonymous listeners, so calls like
     * setOnRefreshListener(self) pass the activity rather than the inner class.
     */
    private WeScoresActivity self = this;

    private WeScoresAdapter weScoresAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_we_scores;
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebViewActivity titled with the description string, on an article path
                // appended to BaseApi.BASE_API.
                WebViewActivity.toThisActivityByUrl(self,getResources().getString(R.string.description), BaseApi.BASE_API+"common/article/2.jhtml ");
            }
        });
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like a pull-to-refresh but shows the status view's loading state,
                // because the refresh header is not showing here.
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getIntegral(pageNumber, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getIntegral(pageNumber, pageSize);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        weScoresAdapter = new WeScoresAdapter(self,
                new ArrayList<>(0), R.layout.item_we_scores);
        rvRecyclerView.setAdapter(weScoresAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the loading indicator starts here. The first request is sent from onResume, which
        // also runs right after creation.
        showLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity returns to the foreground, so the list and total
        // reflect changes made on other screens.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getIntegral(pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getIntegral(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Incremented before the request. If the request fails, failure or error undoes the
        // increment.
        pageNumber++;
        mPresenter.getIntegral(pageNumber, pageSize);
    }

    @Override
    public WeScoresPresenter createPresenter() {
        return new WeScoresPresenter();
    }

    @Override
    public void failure(String errorMsg) {
        dismissLoading();
        if (!isRefresh) {
            // Rolls back the load-more increment so the next attempt asks for the same page. For
            // example, a failed load of page 3 puts pageNumber back to 2, and the next load-more
            // requests 3 again.
            pageNumber--;
        }
        toast(errorMsg);
    }

    @Override
    public void getIntegralSuccess(CIntegralResult result) {
        dismissLoading();
        if (result == null)
            return;
        List<CIntegralResult.ListBean> list = result.getList();
        if (isRefresh) {
            // The total is updated only on refresh, since a load-more page must not overwrite it.
            // A value of 120.0 is shown as "120.0" through %s.
            double integral = result.getIntegral();

            tvIntegral.setText(String.format("%s", integral));
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            weScoresAdapter.clear();
            weScoresAdapter.addAll(list);
            return;
        }
        msvStatusView.showContent();
        // Load-more appends after the last row, leaving the earlier pages in place.
        weScoresAdapter.addAllAt(weScoresAdapter.getItemCount(), list);
    }

    @Override
    public void error(String errorMsg) {
        dismissLoading();
        if (!isRefresh) {
            // Same rollback as failure: only a failed load-more changes pageNumber, because a
            // refresh always restarts from page 1.
            pageNumber--;
        }
        toast(errorMsg);
    }

    @Override
    public void complete() {
        // Reads the isRefresh value set by the request that just ended, and stops only the
        // matching header or footer animation.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
