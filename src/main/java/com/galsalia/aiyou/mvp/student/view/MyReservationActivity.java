/*
 * Shows a paged list of reservation entries with pull-to-refresh and load-more, and opens an
 * entry's details when it is tapped. initData loads the first page, and onRefresh and onLoadMore
 * ask the presenter for further pages. The presenter answers through getServiceListSuccess, error,
 * failure and complete, which update the list and the status view. The inherited isRefresh flag is
 * set before each request and decides in every callback whether results replace or extend the
 * list, and which indicator to stop. It must not change while a request is pending. pageNumber and
 * pageSize are inherited paging fields shared by all these paths.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.MyReservationAdapter;
import com.galsalia.aiyou.entity.student.SMyReservationServiceListResult;
import com.galsalia.aiyou.mvp.student.contract.MyReservationContract;
import com.galsalia.aiyou.mvp.student.presenter.MyReservationPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的预约
 */
public class MyReservationActivity extends BaseMvpActivity<MyReservationPresenter>
        implements MyReservationContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Assigned from the layout by MyReservationActivity_ViewBinding and set back to null by its
     * unbind. They are package-private so that class can write them.
     */
    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private MyReservationActivity self = this;

    /**
     * Created in initView with an empty list. initListener attaches its click listener, so the
     * adapter must exist before that runs.
     */
    private MyReservationAdapter myReservationAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        myReservationAdapter = new MyReservationAdapter(self, new ArrayList<>(), R.layout.item_my_reservation);
        rvRecyclerView.setAdapter(myReservationAdapter);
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
        // Both the empty and the error placeholder retry the same way: they reload page 1 with the
        // full-screen loading state.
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
        myReservationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // The cast has no type check. It holds because getServiceListSuccess is the only
                // code that adds items, and it adds only SMyReservationServiceListResult.
                SMyReservationServiceListResult result = (SMyReservationServiceListResult) item;
                if (result != null) {
                    Bundle bundle = new Bundle();
                    // The order id is turned into a string by concatenation and passed to the
                    // details screen under the key order_id.
                    bundle.putString("order_id", result.getOrderId() + "");
                    startActivity(MyReservationDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Used for the first load and for placeholder retries. Unlike onRefresh, it shows the status
     * view's loading state. It resets to page 1 so the success callback replaces the list.
     */
    private void refreshData() {
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.getServiceList(pageNumber, pageSize);
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    @Override
    public MyReservationPresenter createPresenter() {
        return new MyReservationPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_reservation;
    }

    /**
     * Unlike error, this shows the error view whichever page was requested and leaves pageNumber
     * as it is.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        msvStatusView.showError();
        toast(message);
    }

    /**
     * The presenter reports failures here; on the first page the error view offers a retry.
     */
    @Override
    public void error(String message) {
        dismissLoading();
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page.
            // Example: at page 2, loading more requests page 3; a failure puts pageNumber back to
            // 2, and the next load-more requests 3 again.
            pageNumber--;
        }
        toast(message);
    }

    @Override
    public void complete() {
        // Stops whichever indicator matches the request. The choice uses the same isRefresh value
        // that was set when the request was sent.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getServiceListSuccess(List<SMyReservationServiceListResult> results) {
        if (isRefresh) {
            // An empty first page shows the empty view and returns before the adapter is touched.
            if (results == null || results.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            myReservationAdapter.clear();
            myReservationAdapter.addAll(results);
        } else {
            msvStatusView.showContent();
            // Later pages go after the current last item. Example: with 10 items shown, a new page
            // is inserted starting at position 10.
            myReservationAdapter.addAllAt(myReservationAdapter.getItemCount(), results);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 without the status view's loading state; the refresh
        // header is the only progress shown.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getServiceList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Pre-increment: the next page is requested and pageNumber already holds it. error depends
        // on this when it steps back one page.
        mPresenter.getServiceList(++pageNumber, pageSize);
    }
}
