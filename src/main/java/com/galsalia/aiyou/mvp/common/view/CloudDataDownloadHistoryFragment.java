/*
 * Shows the user's download history as a paged, pull-to-refresh list. Pages are fetched through
 * the presenter, and the results come back through the view callbacks. Each request sends the
 * fixed type, the current fileType and searchName, parentId, a page number and the inherited
 * pageSize. The inherited isRefresh flag is set before each request. getCloudDataSuccess,
 * complete, failure and error read it to decide whether a response replaces the list or extends
 * it. File-type and keyword changes arrive as EventBus events, so the fragment registers in
 * initView and unregisters in onDestroy.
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
import com.galsalia.aiyou.adapter.common.CloudDataHistoryAdapter;
import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.entity.event.FileTypeHistoryEvent;
import com.galsalia.aiyou.entity.event.SearchFileHistoryEvent;
import com.galsalia.aiyou.mvp.common.contract.CloudDataDownloadHistoryContract;
import com.galsalia.aiyou.mvp.common.presenter.CloudDataDownloadHistoryPresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Project: AIYou
 * Package: com.galsalia.aiyou.mvp.common.view
 * describe: 云资料 - 下载历史
 */
public class CloudDataDownloadHistoryFragment extends BaseMvpFragment<CloudDataDownloadHistoryPresenter>
        implements CloudDataDownloadHistoryContract.View, OnRefreshListener, OnLoadMoreListener {

    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private CloudDataHistoryAdapter historyAdapter;
    /**
     * type is not reassigned anywhere in this class, so every request from this fragment asks for
     * the same category.
     */
    private int type = 2;//(1,资源，2，下载)
    /**
     * Starts at 0 and is reset to 0 by initData and by the empty and error retries. A file-type
     * event overwrites it, and later refreshes and page loads reuse that value.
     */
    private int fileType = 0;
    private String searchName = "";//搜索关键字
    /**
     * parentId is never reassigned here, so every request uses the empty string.
     */
    private String parentId = "";

    @Override
    protected CloudDataDownloadHistoryPresenter createPresenter() {
        return new CloudDataDownloadHistoryPresenter();
    }

    /**
     * onLoadMore advances pageNumber before its request, so a failed page load steps it back. For
     * example, a failed request for page 3 leaves pageNumber at 2, and the next load-more asks for
     * page 3 again. The error view's click listener retries from page 1.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        if (!isRefresh) pageNumber--;
        toast(message);
        msvStatusView.showError();
    }

    /**
     * Rolls back pageNumber exactly as failure does, but leaves the status view showing whatever
     * it showed before.
     */
    @Override
    public void error(String message) {
        dismissLoading();
        if (!isRefresh) pageNumber--;
        toast(message);
    }

    /**
     * A refresh replaces the adapter's rows with the first page. A page load appends at the
     * current item count, so rows accumulate page by page.
     */
    @Override
    public void getCloudDataSuccess(List<CCloudDataWarrantResResult> result) {
        if (isRefresh) {
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                historyAdapter.clear();
                historyAdapter.addAll(result);
            }
        } else {
            msvStatusView.showContent();
            historyAdapter.addAllAt(historyAdapter.getItemCount(), result);
        }
    }

    /**
     * Stops whichever indicator matches the request that just ended, so isRefresh must still hold
     * that request's value when this runs.
     */
    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void fetchData() {

    }

    @Subscribe
    public void onEvent(FileTypeHistoryEvent event) {
        // A new file type restarts paging at page 1 and is stored, so later refreshes and page
        // loads reuse it; the current keyword is kept.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCloudData(type, fileType = event.getFileType(), searchName, parentId, pageNumber = 1, pageSize);
    }

    @Subscribe
    public void onEvent(SearchFileHistoryEvent event) {
        // A new keyword is stored and the list reloads from page 1 with the current file type.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCloudData(type, fileType, searchName = event.getKeyword(), parentId, pageNumber = 1, pageSize);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Events posted before this registration are not delivered to this fragment.
        EventBus.getDefault().register(this);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; getCloudDataSuccess fills it once the first response arrives.
        historyAdapter = new CloudDataHistoryAdapter(getContext(), new ArrayList<>(), R.layout.item_cloud_download_history);
        rvRecyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCloudData(type, fileType = 0, searchName, parentId, pageNumber = 1, pageSize);
    }

    @Override
    public void resume() {
        // Reloads page 1 without showing the loading view, keeping the current file type and
        // keyword.
        isRefresh = true;
        mPresenter.getCloudData(type, fileType, searchName, parentId, pageNumber = 1, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty and error retries reset fileType to 0 but keep the search keyword.
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCloudData(type, fileType = 0, searchName, parentId, pageNumber = 1, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCloudData(type, fileType = 0, searchName, parentId, pageNumber = 1, pageSize);
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cloud_data_download_history;
    }

    public static CloudDataDownloadHistoryFragment newInstance() {
        CloudDataDownloadHistoryFragment fragment = new CloudDataDownloadHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getCloudData(type, fileType, searchName, parentId, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The pre-increment stores the next page before the request. After page 1, a load-more
        // asks for page 2 and leaves pageNumber at 2.
        mPresenter.getCloudData(type, fileType, searchName, parentId, ++pageNumber, pageSize);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
