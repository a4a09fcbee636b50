/*
 * Shows a paged list of the services a teacher offers. StudentServicePresenter answers through
 * getTeacherServiceListSuccess, error, failure and complete. Page 1 is fetched on every onResume,
 * on pull-to-refresh and from the empty and error retry taps. Each of these sets the inherited
 * isRefresh flag so the success handler replaces the list, while onLoadMore clears it so results
 * are appended. The inherited pageNumber moves forward before a load-more request, and error moves
 * it back when that request fails. The toolbar's right button opens StudentServiceMyOrderActivity,
 * and tapping a row opens ServiceDetailsActivity for that row's order.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.StudentServiceAdapter;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceListResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentServiceContract;
import com.galsalia.aiyou.mvp.teacher.presenter.StudentServicePresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class StudentServiceActivity extends BaseMvpActivity<StudentServicePresenter>
        implements StudentServiceContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Lets the anonymous listeners and the adapter constructor refer to the activity without
     * qualifying this.
     */
    private StudentServiceActivity self = this;

    private StudentServiceAdapter serviceAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts with an empty list; rows arrive only through getTeacherServiceListSuccess.
        serviceAdapter = new StudentServiceAdapter(self, new ArrayList<>(), R.layout.item_teacher_student_service);
        rvRecyclerView.setAdapter(serviceAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData fetches the list on first display and again each
        // time the user comes back, for example from the my-order screen or a service detail.
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.getTeacherServiceList(pageNumber, pageSize);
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
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StudentServiceMyOrderActivity.class);
            }
        });
        // serviceAdapter is created in initView, so initView has to run before this registration.
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                TTeacherServiceListResult result = (TTeacherServiceListResult) item;
                if (result != null) {
                    // Passes 1 as the second argument, where the my-order screen calls the same
                    // method with 2.
                    ServiceDetailsActivity.toThisActivity(self, 1, result.getOrderId());
                }
            }
        });
        srlRefreshLayout.setOnLoadMoreListener(self);
        srlRefreshLayout.setOnRefreshListener(self);
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty and error retries repeat the onResume reload step for step: refresh mode,
                // loading state, page 1.
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getTeacherServiceList(pageNumber, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getTeacherServiceList(pageNumber, pageSize);
            }
        });
    }

    @Override
    public StudentServicePresenter createPresenter() {
        return new StudentServicePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_service;
    }

    @Override
    public void failure(String message) {
        // Unlike error, this switches to the full-screen error state whatever isRefresh says, and
        // it leaves pageNumber unchanged.
        msvStatusView.showError();
        toast(message);
    }

    /**
     * 获取老师提供的服务列表成功
     *
     * @param result
     */
    @Override
    public void getTeacherServiceListSuccess(List<TTeacherServiceListResult> result) {
        if (isRefresh) {
            // A null or empty first page shows the empty state and returns before clear, so the
            // adapter keeps whatever rows it already held.
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            serviceAdapter.clear();
            serviceAdapter.addAll(result);
        } else {
            msvStatusView.showContent();
            // Appends after the last current row: with 20 rows shown, a page of 10 lands at
            // positions 20 to 29.
            serviceAdapter.addAllAt(serviceAdapter.getItemCount(), result);
        }
    }

    @Override
    public void error(String message) {
        toast(message);
        dismissLoading();
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // Undoes the increment from onLoadMore. With pageNumber 2, load-more asks for 3; a
            // failure brings it back to 2, so the next attempt asks for 3 again.
            pageNumber--;
        }
    }

    @Override
    public void complete() {
        // Uses isRefresh to choose which indicator to stop: the pull header after a refresh, the
        // footer after a load-more.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header already shows progress, so the status view is not switched to loading
        // here.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getTeacherServiceList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The pre-increment sends the new page number and keeps it in pageNumber, which error
        // rolls back on failure.
        mPresenter.getTeacherServiceList(++pageNumber, pageSize);
    }
}
