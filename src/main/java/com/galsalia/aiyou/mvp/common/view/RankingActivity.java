/*
 * Shows a paged ranking list that switches between type 1 (integral ranking) and type 2 (read
 * ranking) through the cbSwitch check box. Every request goes through
 * RankingPresenter.getRankingList(type, page). The inherited isRefresh flag tells the reply
 * handlers whether the result replaces the list or is appended, and pageNumber tracks the last
 * page asked for. The presenter answers with getRankingListSuccess or failure, and then calls
 * complete to stop the refresh animation.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.RankingAdapter;
import com.galsalia.aiyou.entity.common.CRankingListResult;
import com.galsalia.aiyou.mvp.common.contract.RankingContract;
import com.galsalia.aiyou.mvp.common.presenter.RankingPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseMvpActivity<RankingPresenter> implements RankingContract.View
        , OnLoadMoreListener, OnRefreshListener {

    CheckBox cbSwitch;

    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    LinearLayout llReadDayRankingLayout;
    LinearLayout llIntergralRankingLayout;
    SmartRefreshLayout srlRefreshLayout;


    private RankingActivity self = this;
    // 1 => 积分排行   2 => 阅读排行
    private int type = 1;
    private RankingAdapter rankingAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        rankingAdapter = new RankingAdapter(self, new ArrayList<>(), R.layout.item_ranking);
        rankingAdapter.setType(type);
        rvRecyclerView.setAdapter(rankingAdapter);

        // Starts on the integral ranking: this sets type 1 and requests page 1, whatever state the
        // check box itself starts in.
        setSelected(true);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        isRefresh = true;
        // pageNumber is assigned 1 inside the argument before the call, so a later load-more asks
        // for page 2.
        mPresenter.getRankingList(type, pageNumber = 1);
    }


    /**
     * 加载数据
     *
     * @param isChecked 是否是积分排行 [true 代表 积分排行 , false 代表 阅读排行 ]
     */
    private void setSelected(boolean isChecked) {

        // true , 积分排行
        if (isChecked) {
            tlToolbar.setTitle(getResources().getString(R.string.integral_ranking));
            llReadDayRankingLayout.setVisibility(View.GONE);
            llIntergralRankingLayout.setVisibility(View.VISIBLE);
            msvStatusView.showLoading();
            isRefresh = true;
            // type and pageNumber are assigned inside the call, so this request and all later
            // paging use the newly chosen kind, starting from page 1.
            mPresenter.getRankingList(type = 1, pageNumber = 1);
            rankingAdapter.setType(type);
        } else {
            tlToolbar.setTitle(getResources().getString(R.string.read_ranking));
            llReadDayRankingLayout.setVisibility(View.VISIBLE);
            llIntergralRankingLayout.setVisibility(View.GONE);
            msvStatusView.showLoading();
            isRefresh = true;
            mPresenter.getRankingList(type = 2, pageNumber = 1);
            rankingAdapter.setType(type);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cbSwitch.
                setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked selects the integral ranking (type 1) and unchecked the read
                        // ranking (type 2). Each toggle reloads from page 1.
                        setSelected(isChecked);
                    }
                });

        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);

        // The error view and the empty view (next listener) retry the same way: a fresh page-1
        // load of the current type, with the loading state shown.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getRankingList(type, pageNumber = 1);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getRankingList(type, pageNumber = 1);
            }
        });

    }

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public void failure(String msg) {
        // Rolls back the page that onLoadMore incremented before its request. For example, a
        // failed request for page 3 leaves pageNumber at 2, so the next load-more asks for page 3
        // again.
        if (!isRefresh) pageNumber--;
        toast(msg);
        msvStatusView.showError();
        dismissLoading();
    }

    @Override
    public void getRankingListSuccess(List<CRankingListResult> rankings) {

        // 刷新
        if (isRefresh) {
            // 判断是否为空
            if (rankings == null || rankings.isEmpty()) {
                // An empty first page shows the empty view and returns before the adapter is
                // cleared, so the old rows stay in the adapter underneath it.
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            // 清空数据
            rankingAdapter.clear();
            rankingAdapter.addAll(rankings);
        } else {
            // 加载更多
            msvStatusView.showContent();
            // Appends at the current end of the list. With 20 rows present, the new page is
            // inserted starting at index 20.
            rankingAdapter.addAllAt(rankingAdapter.getItemCount(), rankings);
        }


    }

    /**
     * isRefresh still holds the kind of request that just finished, so only the matching header or
     * footer animation is stopped.
     */
    @Override
    public void complete() {
        // 结束刷新
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }

    }

    /**
     * pageNumber is incremented before the call, so after the first page the request is for page
     * 2. The failure handler undoes this increment.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多
        isRefresh = false;
        mPresenter.getRankingList(type, ++pageNumber);
    }


    /**
     * Pull-to-refresh reloads page 1 of the current type and, unlike the switch and retry paths,
     * does not show the full-screen loading view.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 刷新
        isRefresh = true;
        mPresenter.getRankingList(type, pageNumber = 1);
    }
}
