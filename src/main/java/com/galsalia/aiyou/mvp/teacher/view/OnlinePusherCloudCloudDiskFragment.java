/*
 * Shows the teacher's cloud disk as a list that the user browses one folder at a time and picks a
 * file from. The root listing is paged through the presenter's getTeacherCloud, with
 * pull-to-refresh and load-more. Opening a folder queues its id and replaces the rows with the
 * getTreeCloudData result. The inherited isRefresh flag, set before each request, tells the
 * success callbacks whether to replace or append rows, and tells complete which indicator to end.
 * Picking a usable file posts a sticky OnlinePusherCloudChooseEvent and finishes the host
 * activity; a return event from the activity steps back one folder, or closes the activity at the
 * root.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.OnlinePusherCloudDiskAdapter;
import com.galsalia.aiyou.entity.event.OnlinePusherCloudChooseEvent;
import com.galsalia.aiyou.entity.event.OnlinePusherCloudRetrunEvent;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherCloudCloudDiskContract;
import com.galsalia.aiyou.mvp.teacher.presenter.OnlinePusherCloudCloudDiskPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.LinkedQueue;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnlinePusherCloudCloudDiskFragment extends BaseMvpFragment<OnlinePusherCloudCloudDiskPresenter>
        implements OnlinePusherCloudCloudDiskContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * These views are left package-private because OnlinePusherCloudCloudDiskFragment_ViewBinding
     * assigns them directly by id; they are null before that binding runs and after its unbind.
     */
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    SmartRefreshLayout srlRefreshLayout;
    private OnlinePusherCloudDiskAdapter cloudResAdapter;
    /**
     * Holds the folder ids opened from the list, one enQueue per folder click. An empty queue
     * together with isHomepage means the root paged listing is on screen, and that pair gates
     * refresh, load-more and the back action.
     */
    private LinkedQueue<String> queue = new LinkedQueue<String>();
    private String lessonCloudId;
    /**
     * Starts true. returnFolder clears it while stepping back out of a folder and sets it again
     * whenever it reloads the root listing.
     */
    private boolean isHomepage = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_online_pusher_cloud_cloud_disk;
    }

    /**
     * Passes the lesson id through the fragment arguments under "lessonCloudId", the same key
     * initView reads back.
     */
    public static OnlinePusherCloudCloudDiskFragment newInstance(String lessonCloudId) {
        OnlinePusherCloudCloudDiskFragment fragment = new OnlinePusherCloudCloudDiskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lessonCloudId", lessonCloudId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers for OnlinePusherCloudRetrunEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            lessonCloudId = bundle.getString("lessonCloudId");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so initView has to run before initListener, which attaches
        // the item click listener to it.
        cloudResAdapter = new OnlinePusherCloudDiskAdapter(getContext(), new ArrayList<>(), R.layout.item_online_pusher_cloud_disk_list);
        rvRecyclerView.setAdapter(cloudResAdapter);
        // The empty state is the starting view; fetchData switches it to loading.
        msvStatusView.showEmpty();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Retrying from the error view restarts at page 1 of the root listing, in refresh mode, so
        // the result replaces the rows.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getTeacherCloud(pageNumber, pageSize);
            }
        });

        cloudResAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                TUploadTeacherCloudResult uploadTeacherCloudResult = (TUploadTeacherCloudResult) o;
                if (uploadTeacherCloudResult == null) return;
                // For a folder, its id is queued and the folder's contents replace the list, since
                // isRefresh is set to true. For root rows this id is the cloudId copied in
                // getTeacherCloudSuccess.
                if (uploadTeacherCloudResult.isFolder()) {
                    isRefresh = true;
                    queue.enQueue(uploadTeacherCloudResult.getId() + "");
                    mPresenter.getTreeCloudData(uploadTeacherCloudResult.getId() + "");
                } else {
                    // A file whose conversion flag equals "1" is refused with a toast; any other
                    // value lets the file be chosen.
                    if (uploadTeacherCloudResult.getIsConversion().equals("1")) {
                        toast(getResources().getString(R.string.resources_not_converted));
                    } else {
                        // A sticky post keeps this choice in EventBus, so a sticky subscriber that
                        // registers after this activity finishes can still receive it.
                        EventBus.getDefault().postSticky(new OnlinePusherCloudChooseEvent(uploadTeacherCloudResult.getDataType(), uploadTeacherCloudResult.getConversionJson(),
                                uploadTeacherCloudResult.getPath()));
                        getActivity().finish();
                    }
                }
            }
        });


    }

    @Override
    public void fetchData() {
        // The initial load requests the root listing at page 1, in refresh mode.
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.getTeacherCloud(pageNumber, pageSize);

    }


    @Override
    protected OnlinePusherCloudCloudDiskPresenter createPresenter() {
        return new OnlinePusherCloudCloudDiskPresenter();
    }

    @Override
    public void failure(String errorMsg) {
        // A failed load-more rolls pageNumber back. For example, a failed request for page 3
        // leaves it at 2, so the next load-more asks for page 3 again.
        if (!isRefresh) pageNumber--;
        dismissLoading();
        toast(errorMsg);
        msvStatusView.showError();
    }

    @Override
    public void getTeacherCloudSuccess(List<TUploadTeacherCloudResult> tUploadTeacherCloudResult) {
        if (tUploadTeacherCloudResult != null) {
            // Root rows carry their id in cloudId. Copying it into id lets the click handler and
            // the queue use getId() both for these rows and for folder rows, which are used as
            // they arrive.
            for (int i = 0; i < tUploadTeacherCloudResult.size(); i++) {
                tUploadTeacherCloudResult.get(i).setId(tUploadTeacherCloudResult.get(i).getCloudId());
            }
        }
        // In refresh mode, a null or empty result shows the empty state and leaves the adapter
        // untouched; otherwise the rows are replaced. In load-more mode, the page is appended
        // after the current last row.
        if (isRefresh) {
            if (tUploadTeacherCloudResult == null || tUploadTeacherCloudResult.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                cloudResAdapter.clear();
                cloudResAdapter.addAll(tUploadTeacherCloudResult);
            }
        } else {
            msvStatusView.showContent();
            cloudResAdapter.addAllAt(cloudResAdapter.getItemCount(), tUploadTeacherCloudResult);
        }
    }

    @Override
    public void complete() {
        // Ends the indicator that matches the request kind, because isRefresh was set when that
        // request started.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String errorMsg) {
        // Unlike failure, this keeps the current status view and page number.
        dismissLoading();
        toast(errorMsg);
    }

    @Override
    public void getTreeCloudDataSuccess(List<TUploadTeacherCloudResult> tUploadTeacherCloudResult) {
        // A folder listing is applied only in refresh mode; the folder click and returnFolder both
        // set isRefresh before they request one.
        if (isRefresh) {
            if (tUploadTeacherCloudResult == null || tUploadTeacherCloudResult.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                cloudResAdapter.clear();
                cloudResAdapter.addAll(tUploadTeacherCloudResult);
            }
        }
    }

    /**
     * Handles the back action for the cloud disk tab. At the root with nothing queued, it finishes
     * the activity with a fade. Otherwise it steps out one level. With two folders opened, the
     * queue length is 2: one back calls deQueue, one id remains, and the folder given by queueLast
     * is reloaded. A second back leaves the length at 0, so root page 1 is reloaded and isHomepage
     * is set again.
     */
    private void returnFolder() {
        if (queue.queueLength() == 0 && isHomepage) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // When the queue is empty but isHomepage is false, this reloads root page 1 and marks
            // the root as shown.
            if (queue.queueLength() == 0) {
                isHomepage = true;
                pageNumber = 1;
                mPresenter.getTeacherCloud(pageNumber, pageSize);
            } else {
                isHomepage = false;
                // Refresh mode is set before the request, so the result replaces the current rows
                // instead of being appended.
                isRefresh = true;
                queue.deQueue();
                if (queue.queueLength() > 0) {
                    mPresenter.getTreeCloudData(queue.queueLast());
                } else {
                    isHomepage = true;
                    pageNumber = 1;
                    mPresenter.getTeacherCloud(pageNumber, pageSize);
                }
            }
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Paging applies only to the root listing. Inside a folder the gesture is ended at once,
        // since getTreeCloudData takes no page number.
        if (queue.queueLength() == 0 && isHomepage) {
            isRefresh = false;
            mPresenter.getTeacherCloud(++pageNumber, pageSize);
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Uses the same gate as onLoadMore: a pull inside a folder is ended without reloading.
        if (queue.queueLength() == 0 && isHomepage) {
            isRefresh = true;
            pageNumber = 1;
            mPresenter.getTeacherCloud(pageNumber, pageSize);
        } else {
            srlRefreshLayout.finishRefresh();
        }
    }

    @Subscribe
    public void onEvent(OnlinePusherCloudRetrunEvent onlinePusherCloudRetrunEvent) {
        // The activity posts isLeft true when the first tab is selected. This tab acts only on
        // false, leaving true to the courseware tab.
        if (!onlinePusherCloudRetrunEvent.isLeft()) {
            returnFolder();
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
