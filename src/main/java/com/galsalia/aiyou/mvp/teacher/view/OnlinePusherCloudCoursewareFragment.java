/*
 * Lists the courseware of one lesson and lets the user pick an item. The list is fetched by the
 * presenter's getCoursewar, using the lessonCloudId passed in through newInstance. It has no
 * paging or folders: each fetch, retry, refresh or load-more requests the whole list again, and
 * only results that arrive while isRefresh is true are applied. Choosing an item posts a sticky
 * OnlinePusherCloudChooseEvent and finishes the activity; a return event with isLeft true closes
 * the activity.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.OnlinePusherCloudResAdapter;
import com.galsalia.aiyou.entity.event.OnlinePusherCloudChooseEvent;
import com.galsalia.aiyou.entity.event.OnlinePusherCloudRetrunEvent;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherCloudCoursewareContract;
import com.galsalia.aiyou.mvp.teacher.presenter.OnlinePusherCloudCoursewarePresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.LinkedQueue;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnlinePusherCloudCoursewareFragment extends BaseMvpFragment<OnlinePusherCloudCoursewarePresenter>
        implements OnlinePusherCloudCoursewareContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * These views are package-private because OnlinePusherCloudCoursewareFragment_ViewBinding
     * assigns them by id.
     */
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    private OnlinePusherCloudResAdapter cloudResAdapter;
    private LinkedQueue<String> queue = new LinkedQueue<String>();
    /**
     * Read once from the arguments in initView and used as the only argument of every getCoursewar
     * call; it stays null if no arguments were set.
     */
    private String lessonCloudId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_online_pusher_cloud_courseware;
    }

    public static OnlinePusherCloudCoursewareFragment newInstance(String lessonCloudId) {
        OnlinePusherCloudCoursewareFragment fragment = new OnlinePusherCloudCoursewareFragment();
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
        if (bundle != null)
            lessonCloudId = bundle.getString("lessonCloudId");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cloudResAdapter = new OnlinePusherCloudResAdapter(getContext(), new ArrayList<>(),
                R.layout.item_online_pusher_cloud_disk_list);
        // The adapter must exist before initListener attaches the item click listener to it.
        rvRecyclerView.setAdapter(cloudResAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The retry sets refresh mode first, so getCoursewarSuccess applies the reloaded list.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCoursewar(lessonCloudId);
            }
        });
        cloudResAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                TUploadTeacherCloudResult uploadTeacherCloudResult = (TUploadTeacherCloudResult) o;
                if (uploadTeacherCloudResult == null)
                    return;
                // An item whose conversion flag equals "1" is refused with a toast; any other
                // value lets the item be chosen.
                if (uploadTeacherCloudResult.getIsConversion().equals("1")) {
                    toast(getResources().getString(R.string.resources_not_converted));
                } else {
                    // The sticky post keeps the choice available to a sticky subscriber that
                    // registers after this activity has finished.
                    EventBus.getDefault().postSticky(new OnlinePusherCloudChooseEvent(uploadTeacherCloudResult.getDataType(), uploadTeacherCloudResult.getConversionJson(),
                            uploadTeacherCloudResult.getPath()));
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void fetchData() {
        // Refresh mode is set before the request, so the result is applied rather than dropped.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCoursewar(lessonCloudId);
    }


    @Override
    protected OnlinePusherCloudCoursewarePresenter createPresenter() {
        return new OnlinePusherCloudCoursewarePresenter();
    }

    @Override
    public void error(String errorMsg) {
        dismissLoading();
        toast(errorMsg);
    }

    @Override
    public void failure(String errorMsg) {
        // Unlike error, this also switches to the error view, whose click retries the fetch.
        toast(errorMsg);
        dismissLoading();
        msvStatusView.showError();
    }

    /**
     * Left empty; this tab does nothing when a request completes.
     */
    @Override
    public void complete() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Both gestures request the full list again; whether the result is shown depends on
        // isRefresh as it already stands.
        mPresenter.getCoursewar(lessonCloudId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getCoursewar(lessonCloudId);

    }

    @Override
    public void getCoursewarSuccess(List<TUploadTeacherCloudResult> tUploadTeacherCloudResult) {
        // Only a null result shows the empty state; an empty list shows content with the rows
        // cleared. A result that arrives while isRefresh is false is dropped.
        if (isRefresh) {
            if (tUploadTeacherCloudResult == null) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                cloudResAdapter.clear();
                cloudResAdapter.addAll(tUploadTeacherCloudResult);
            }
        }
    }

    @Subscribe
    public void onEvent(OnlinePusherCloudRetrunEvent onlinePusherCloudRetrunEvent) {
        // The activity sends true when the first tab is selected. This tab then closes the
        // activity with a fade, and false is left to the cloud disk tab.
        if (onlinePusherCloudRetrunEvent.isLeft()) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
