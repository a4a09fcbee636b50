/*
 * Lists a teacher's offline classes in a pull-to-refresh list. initData starts a load through the
 * presenter and shows the loading state, and the presenter reports back through
 * getOnlineClassListSuccess, failure and complete. The isRefresh flag, set before each request,
 * decides whether results replace the list or are appended, and complete uses it to stop the
 * matching refresh or load-more animation. Tapping any item opens OffLineClassInfoActivity, and
 * tapping the error or empty view reloads the list.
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
import com.galsalia.aiyou.adapter.teacher.MyClassAdapter;
import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OffLineClassContract;
import com.galsalia.aiyou.mvp.teacher.presenter.OffLineClassPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * description :线下班级
 */
public class OffLineClassFragment extends BaseMvpFragment<OffLineClassPresenter> implements OffLineClassContract.View, OnRefreshListener {

    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private MyClassAdapter myClassAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; rows are filled only by getOnlineClassListSuccess.
        myClassAdapter = new MyClassAdapter(getContext(), new ArrayList<>(), R.layout.item_teacher_my_class);
        rvRecyclerView.setAdapter(myClassAdapter);
        // Load-more is disabled, and every request made in this fragment sets isRefresh to true
        // first.
        srlRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Full reload that switches the status view to loading. The argument 2 is passed to the
     * presenter unchanged.
     */
    private void refreshData() {
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getOnlineClassList(2);
    }

    @Override
    public void initListener() {
        super.initListener();
        myClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Opens the detail screen without passing the tapped item or its position.
                startActivity(OffLineClassInfoActivity.class);
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_off_line_class;
    }

    public static OffLineClassFragment newInstance() {
        OffLineClassFragment fragment = new OffLineClassFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OffLineClassPresenter createPresenter() {
        return new OffLineClassPresenter();
    }

    /**
     * Shows the message and switches the status view to its error state, whose click listener
     * retries through refreshData.
     */
    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
        msvStatusView.showError();
    }

    /**
     * Stops whichever indicator matches the request type; after a refresh this ends the pull-down
     * animation.
     */
    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Pull-down reload. Unlike refreshData, it keeps the current content visible instead of
     * switching to the loading view.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getOnlineClassList(2);
    }

    @Override
    public void getOnlineClassListSuccess(List<TWeClassListResult> models) {
        if (isRefresh) {
            if (models == null || models.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            } else {
                msvStatusView.showContent();
            }
            myClassAdapter.clear();
            myClassAdapter.addAll(models);
        } else {
            msvStatusView.showContent();
            myClassAdapter.addAllAt(myClassAdapter.getItemCount(), models);
        }

    }
}
