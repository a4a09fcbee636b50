/*
 * Browses a folder tree of cloud resources in a paged, pull-to-refresh list. The user selects one
 * file, and the fragment records the download through the presenter and then opens the file's path
 * in a browser. Tapping a folder adds its id to queue and loads that folder from page 1. A return
 * event walks back through queue, and finishes the activity once back at the top level. The
 * inherited isRefresh flag tells getCloudDataSuccess and complete whether a response replaces the
 * list or extends it. Selection, filtering, search and navigation commands all arrive over
 * EventBus.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.CloudDataWarrantResAdapter;
import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.entity.event.CloudDataCancelEvent;
import com.galsalia.aiyou.entity.event.CloudDataReturnEvent;
import com.galsalia.aiyou.entity.event.CloudDataSelectedAllEvent;
import com.galsalia.aiyou.entity.event.CloudDataSelectedCountEvent;
import com.galsalia.aiyou.entity.event.FileCancelAllSelectedEvent;
import com.galsalia.aiyou.entity.event.FileTypeResourceEvent;
import com.galsalia.aiyou.entity.event.SearchFileResourceEvent;
import com.galsalia.aiyou.mvp.common.contract.CloudDataWarrantResContract;
import com.galsalia.aiyou.mvp.common.presenter.CloudDataWarrantResPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.LinkedQueue;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Project: AIYou
 * Package: com.galsalia.aiyou.mvp.common.view
 * describe: 云资料 - 认证资源
 */
public class CloudDataWarrantResFragment extends BaseMvpFragment<CloudDataWarrantResPresenter>
        implements CloudDataWarrantResContract.View, OnLoadMoreListener, OnRefreshListener {

    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    private CloudDataWarrantResAdapter warrantResAdapter;
    /**
     * Records the ids of opened folders as strings. returnFolder uses its length and queueLast to
     * choose which folder to show after a return.
     */
    private LinkedQueue<String> queue = new LinkedQueue<>();

    private int type = 1;//(1,资源，2，下载)
    private int fileType = 0;
    private String searchName = "";
    private String parentId = "";//上级文件夹
    /**
     * Only returnFolder changes this flag. A return while it is true and queue is empty finishes
     * the hosting activity.
     */
    private boolean isHomepage = true;


    @Override
    protected CloudDataWarrantResPresenter createPresenter() {
        return new CloudDataWarrantResPresenter();
    }

    /**
     * pageNumber needs no rollback here, because onLoadMore does not change it and only a
     * successful page load advances it.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void downloadRecordSuccess() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onDestroyView, so events arrive only while this fragment's
        // views exist.
        EventBus.getDefault().register(this);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        warrantResAdapter = new CloudDataWarrantResAdapter(getContext(), new ArrayList<>(), R.layout.item_cloud_res_warrant_res);
        rvRecyclerView.setAdapter(warrantResAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCloudData(type, fileType = 0, searchName, parentId, pageNumber = 1, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first load, both retries keep the current file type and keyword and
                // only restart at page 1.
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCloudData(type, fileType, searchName, parentId, pageNumber = 1, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCloudData(type, fileType, searchName, parentId, pageNumber = 1, pageSize);
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        warrantResAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // A folder tap clears any file selection, both through the posted event and in the
                // adapter. It then pushes the folder id and loads that folder from page 1 with the
                // file type reset to 0. A file tap only marks that row as the selected one.
                CCloudDataWarrantResResult dataResult = (CCloudDataWarrantResResult) item;
                if (dataResult == null) return;
                if (dataResult.isFolder()) {
                    EventBus.getDefault().post(new FileCancelAllSelectedEvent());
                    warrantResAdapter.setItemChecked(-1);
                    //文件夹
                    isRefresh = true;
                    queue.enQueue(dataResult.getId() + "");
                    mPresenter.getCloudData(type, fileType = 0, searchName, parentId = dataResult.getId() + "", pageNumber = 1, pageSize);
                } else {
                    //文件
                    warrantResAdapter.setItemChecked(position);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cloud_data_warrant_res;
    }

    public static CloudDataWarrantResFragment newInstance() {
        CloudDataWarrantResFragment fragment = new CloudDataWarrantResFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    /**
     * 开始下载文件
     */
    public void startDownload() {
        // Does nothing unless the adapter reports a single selected item. The download is recorded
        // first, and the browser opens without waiting for that call's result.
        CCloudDataWarrantResResult result = warrantResAdapter.getSingleSelectedItem();
        if (result == null) return;
        mPresenter.downloadRecord(result.getId() + "");
        openBrowser(getContext(), result.getPath());
    }

    /**
     * Builds a VIEW intent for the path and shows a chooser. The resolveActivity check avoids
     * starting an intent that no installed app can handle; in that case only a toast is shown.
     */
    public void openBrowser(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(path);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, getResources().getString(R.string.select_browser)));
        } else {
            toast(getResources().getString(R.string.download_browser));
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CloudDataCancelEvent event) {
        warrantResAdapter.close();
    }

    @Subscribe
    public void onEvent(CloudDataSelectedAllEvent event) {

        // Selects every row, then posts the selected count as a sticky event, so a subscriber that
        // registers later still receives the latest count.
        warrantResAdapter.setSelectedAll();
        List<CCloudDataWarrantResResult> selected = warrantResAdapter.getSelectedItem();
        EventBus.getDefault().postSticky(new CloudDataSelectedCountEvent(selected.size()));

    }

    @Subscribe
    public void onEvent(FileTypeResourceEvent event) {
        // A new file type reloads the current folder from page 1, keeping the keyword.
        fileType = event.getFileType();
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCloudData(type, fileType = event.getFileType(), searchName, parentId, pageNumber = 1, pageSize);
    }

    @Subscribe
    public void onEvent(SearchFileResourceEvent event) {
        isRefresh = true;
        msvStatusView.showLoading();
        // A new keyword reloads the current folder from page 1, keeping the file type.
        mPresenter.getCloudData(type, fileType, searchName = event.getKeyword(), parentId, pageNumber = 1, pageSize);
    }

    @Subscribe
    public void onEvent(CloudDataReturnEvent event) {
        returnFolder();
    }

    /**
     * Example: open one folder (queue length 1, isHomepage still true). The first return takes the
     * else branch, removes the entry, finds the queue empty, and reloads the top level with
     * isHomepage true. A second return then finds length 0 with isHomepage true and finishes the
     * activity. The selection is cleared first on every path.
     */
    private void returnFolder() {
        warrantResAdapter.setItemChecked(-1);
        if (queue.queueLength() == 0 && isHomepage) {
            getActivity().finish();
        } else {
            if (queue.queueLength() == 0) {
                isHomepage = true;
                mPresenter.getCloudData(type, fileType, searchName, parentId = "", pageNumber = 1, pageSize);
            } else {
                isHomepage = false;
                isRefresh = true;
                queue.deQueue();
                if (queue.queueLength() > 0) {
                    mPresenter.getCloudData(type, fileType, searchName, parentId = queue.queueLast(), pageNumber = 1, pageSize);
                } else {
                    isHomepage = true;
                    mPresenter.getCloudData(type, fileType, searchName, parentId = "", pageNumber = 1, pageSize);
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * A refresh replaces the rows. A page load appends them and only then advances pageNumber. For
     * example, with pageNumber 1, a load-more requests page 2 and pageNumber becomes 2 only after
     * it succeeds.
     */
    @Override
    public void getCloudDataSuccess(List<CCloudDataWarrantResResult> result) {
        if (isRefresh) {
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                warrantResAdapter.clear();
                warrantResAdapter.addAll(result);
            }
        } else {
            msvStatusView.showContent();
            warrantResAdapter.addAllAt(warrantResAdapter.getItemCount(), result);
            pageNumber++;
        }

    }

    /**
     * Stops whichever indicator matches the finished request, so isRefresh must not change while a
     * request is in flight.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // Requests the following page without storing it; getCloudDataSuccess advances pageNumber
        // when the page arrives.
        mPresenter.getCloudData(type, fileType, searchName, parentId, pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getCloudData(type, fileType, searchName, parentId, pageNumber = 1, pageSize);

    }
}
