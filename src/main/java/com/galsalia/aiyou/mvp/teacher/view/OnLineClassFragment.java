/*
 * Shows TWeClassListResult items from OnLineClassPresenter in a RecyclerView. A MultiStatusView
 * covers the loading, empty and error states, and a SmartRefreshLayout handles pull-to-refresh.
 * initView creates the adapter, initData starts the first load, and initListener attaches the
 * handlers; it uses myClassAdapter, so initView must already have run. The presenter answers
 * through getOnlineClassListSuccess, failure and complete, which read the inherited isRefresh flag
 * to decide between replacing and appending rows and between finishing a refresh and a load-more.
 * Tapping a row opens TeacherClassInfoActivity with that row's id.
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
import com.galsalia.aiyou.mvp.teacher.contract.OnLineClassContract;
import com.galsalia.aiyou.mvp.teacher.presenter.OnLineClassPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class OnLineClassFragment extends BaseMvpFragment<OnLineClassPresenter> implements OnLineClassContract.View, OnRefreshListener {

    /**
     * The three view fields are filled by OnLineClassFragment_ViewBinding and set back to null by
     * its unbind.
     */
    RecyclerView rvRecyclerView;//列表
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private MyClassAdapter myClassAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive only through getOnlineClassListSuccess.
        myClassAdapter = new MyClassAdapter(getContext(), new ArrayList<>(), R.layout.item_teacher_my_class);
        rvRecyclerView.setAdapter(myClassAdapter);
        // With load-more turned off, the layout only ever starts a pull-to-refresh, which goes to
        // onRefresh.
        srlRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Unlike onRefresh, this also puts up the full-view loading state, so it serves the first load
     * and the retry taps on the error and empty views.
     */
    private void refreshData() {
        // Set before the request so the callbacks treat the answer as a replacement of the list.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getOnlineClassList(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        myClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object obj, int position) {
                TWeClassListResult result = (TWeClassListResult) obj;
                // A null row object is ignored instead of opening the screen without an id.
                if (result == null) return;
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation, so an id of 42 is passed as
                // "42" under the key class_id.
                bundle.putString("class_id", result.getId() + "");
                startActivity(TeacherClassInfoActivity.class, bundle);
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
    public int getLayoutResId() {
        return R.layout.fragment_on_line_class;
    }

    /**
     * Does nothing; loading starts from initData.
     */
    @Override
    public void fetchData() {

    }

    /**
     * An empty Bundle is attached so the fragment carries arguments even though none are set.
     */
    public static OnLineClassFragment newInstance() {
        OnLineClassFragment onLineClassFragment = new OnLineClassFragment();
        Bundle bundle = new Bundle();
        onLineClassFragment.setArguments(bundle);
        return onLineClassFragment;
    }

    @Override
    protected OnLineClassPresenter createPresenter() {
        return new OnLineClassPresenter();
    }

    @Override
    public void failure(String msg) {
        // The error state is shown for both refresh and append requests, and the loading indicator
        // and a toast with msg follow.
        msvStatusView.showError();
        dismissLoading();
        toast(msg);
    }

    @Override
    public void getOnlineClassListSuccess(List<TWeClassListResult> list) {
        // On a refresh, a null or empty list shows the empty state and returns before the adapter
        // is cleared. Otherwise the old rows are cleared and replaced.
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            myClassAdapter.clear();
            myClassAdapter.addAll(list);
        } else {
            msvStatusView.showContent();
            // An append inserts at the current item count, so with 10 rows the new ones start at
            // position 10.
            myClassAdapter.addAllAt(myClassAdapter.getItemCount(), list);
        }
    }

    @Override
    public void complete() {
        // Stops whichever indicator matches the request that just ended.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getOnlineClassList(1);//刷新
    }
}
