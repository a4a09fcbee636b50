/*
 * Shows the teacher's paged list of student-service orders through StudentServiceMyOrderPresenter,
 * whose answers come back in getMyOrderListSuccess, error, failure and complete. refreshData
 * fetches page 1 with the loading state. It is shared by initData and the empty and error retry
 * taps, so the list loads once when the screen is set up rather than on each resume.
 * Pull-to-refresh also fetches page 1, while onLoadMore asks for the page after pageNumber, and
 * only the success handler then records it. Tapping an order opens ServiceDetailsActivity for its
 * order id.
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
import com.galsalia.aiyou.adapter.teacher.StudentServiceMyOrderAdapter;
import com.galsalia.aiyou.entity.teacher.TServiceMyOrderResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentServiceMyOrderContract;
import com.galsalia.aiyou.mvp.teacher.presenter.StudentServiceMyOrderPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class StudentServiceMyOrderActivity extends BaseMvpActivity<StudentServiceMyOrderPresenter>
        implements StudentServiceMyOrderContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Lets the anonymous listeners pass the activity without qualifying this.
     */
    private StudentServiceMyOrderActivity self = this;

    private StudentServiceMyOrderAdapter myOrderAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        myOrderAdapter = new StudentServiceMyOrderAdapter(self, new ArrayList<>(),
                R.layout.item_student_service_my_order);
        rvRecyclerView.setAdapter(myOrderAdapter);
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
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        // Registered after initView has created myOrderAdapter; calling initListener earlier would
        // dereference null.
        myOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                TServiceMyOrderResult result = (TServiceMyOrderResult) item;
                if (result != null) {
                    // Passes 2 as the second argument, where the service-list screen passes 1.
                    ServiceDetailsActivity.toThisActivity(self, 2, result.getOrderId());
                }
            }
        });
    }

    private void refreshData() {
        // Sets isRefresh before the call so the success handler replaces rather than appends, and
        // resets pageNumber so later load-more requests start from page 2.
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.getMyOrderList(pageNumber, pageSize);
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    @Override
    public StudentServiceMyOrderPresenter createPresenter() {
        return new StudentServiceMyOrderPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_service_my_order;
    }

    @Override
    public void failure(String message) {
        // Dismisses any loading dialog and puts up the full-screen error state, whatever the
        // current mode.
        dismissLoading();
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void error(String message) {
        // Leaves pageNumber and the status view as they are. A failed load-more needs no rollback
        // because the page number only advances on success.
        dismissLoading();
        toast(message);
    }

    @Override
    public void complete() {
        // Chooses the indicator to stop by isRefresh: the header for a refresh, the footer for a
        // load-more.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取学生服务 我的订单成功
     *
     * @param result
     */
    @Override
    public void getMyOrderListSuccess(List<TServiceMyOrderResult> result) {
        if (isRefresh) {
            // A null or empty page 1 shows the empty state and returns before clear, leaving any
            // earlier rows in the adapter.
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            myOrderAdapter.clear();
            myOrderAdapter.addAll(result);
        } else {
            msvStatusView.showContent();
            myOrderAdapter.addAllAt(myOrderAdapter.getItemCount(), result);
            // This line is skipped when a load-more fails, so the next load-more requests the same
            // page again.
            pageNumber++;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // No loading state here, since the pull header already shows progress until complete()
        // calls finishRefresh.
        pageNumber = 1;
        mPresenter.getMyOrderList(pageNumber, pageSize);
    }

    /**
     * Requests the following page; pageNumber advances only once that page arrives. For example,
     * with pageNumber 3, page 4 is requested and pageNumber becomes 4 on success.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        mPresenter.getMyOrderList(pageNumber + 1, pageSize);
    }
}
