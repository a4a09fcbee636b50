/*
 * Shows a paged three-column grid of reservable services with pull-to-refresh and load-more, and
 * opens a service's info page on tap. Every request goes through the presenter's
 * getReservationServiceList with the inherited pageNumber and pageSize. The isRefresh flag set
 * just before each request decides how the callbacks treat its result: replace the list or append
 * to it, roll back the page on failure, and which indicator complete stops. A refresh of page 1
 * runs on every onResume and from the empty and error states.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.ReservationServiceAdapter;
import com.galsalia.aiyou.entity.student.SReservationServiceListResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceContract;
import com.galsalia.aiyou.mvp.student.presenter.ReservationServicePresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：预约服务列表
 */
public class ReservationServiceActivity extends BaseMvpActivity<ReservationServicePresenter> implements ReservationServiceContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Bound by ReservationServiceActivity_ViewBinding.
     */
    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvRecyclerView;
    /**
     * Alias of this, handed out as the context for the layout manager and adapter and as the
     * refresh and load-more listener.
     */
    private ReservationServiceActivity self = this;
    private ReservationServiceAdapter reservationServiceAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reservation_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets load-more trigger even when the first page does not fill the screen.
        srlRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));//网格
        // Starts with an empty list; rows arrive through getReservationServiceListSuccess.
        reservationServiceAdapter = new ReservationServiceAdapter(self, new ArrayList<SReservationServiceListResult>(), R.layout.item_reservation_service);
        rvRecyclerView.setAdapter(reservationServiceAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only shows the loading state; the first request is made in onResume.
        msvStatusView.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list reloads from page 1 each time, e.g.
        // after coming back from MyReservationActivity.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getReservationServiceList(pageNumber, pageSize);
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
                startActivity(MyReservationActivity.class);
            }
        });
        reservationServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                SReservationServiceListResult reservationService = (SReservationServiceListResult) data;
                if (reservationService != null){
                    Bundle mBundle = new Bundle();
                    // The id is passed as a string under the key service_id.
                    mBundle.putString("service_id", reservationService.getId() + "");
                    startActivity(ReservationServiceInfoActivity.class, mBundle);
                }
            }
        });
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getReservationServiceList(pageNumber, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getReservationServiceList(pageNumber, pageSize);
            }
        });
    }

    @Override
    public ReservationServicePresenter createPresenter() {
        return new ReservationServicePresenter();
    }

    @Override
    public void failure(String errorText) {
        dismissLoading();
        if (!isRefresh) {
            // Undoes the increment from onLoadMore, e.g. a failed request for page 3 puts
            // pageNumber back to 2, so the next load-more asks for page 3 again.
            pageNumber--;
        }
        // The error view is shown for both refresh and load-more failures.
        msvStatusView.showError();
        toast(errorText);
    }

    @Override
    public void getReservationServiceListSuccess(List<SReservationServiceListResult> reservationServiceListResults) {
        dismissLoading();
        if (isRefresh){
            // A null or empty first page switches to the empty view and returns before clear, so
            // the old rows stay in the adapter.
            if (reservationServiceListResults == null || reservationServiceListResults.isEmpty()){
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            reservationServiceAdapter.clear();
            reservationServiceAdapter.addAll(reservationServiceListResults);
        } else {
            msvStatusView.showContent();
            // Load-more inserts the new page after the current last item.
            reservationServiceAdapter.addAllAt(reservationServiceAdapter.getItemCount(), reservationServiceListResults);
        }
    }

    @Override
    public void error(String errorText) {
        // Rolls the page back as failure does, but keeps the current view and only shows a toast.
        if (!isRefresh) {
            pageNumber--;
        }
        toast(errorText);
        dismissLoading();
    }

    @Override
    public void complete() {
        // Stops whichever indicator matches the last request, judged by isRefresh when this
        // callback runs.
        if (isRefresh){
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getReservationServiceList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // pageNumber moves forward before the request; failure and error move it back.
        pageNumber++;
        mPresenter.getReservationServiceList(pageNumber, pageSize);
    }
}
