/*
 * Shows a paged, filterable list of the student's class records with pull-to-refresh and
 * load-more. Every request goes through the presenter's getCourseRecordList with the current
 * status filter, page number and page size. The presenter answers through
 * getCourseRecordListSuccess or failure, and then complete. The inherited isRefresh flag is set
 * before each request and tells those callbacks whether to replace the list or append to it;
 * pageNumber goes back to 1 on every refresh. The toolbar's right button opens a popup that
 * changes the filter and reloads from the first page.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.ClassroomRecordAdapter;
import com.galsalia.aiyou.entity.student.SCourseRecordListResult;
import com.galsalia.aiyou.mvp.student.contract.ClassroomRecordContract;
import com.galsalia.aiyou.mvp.student.presenter.ClassroomRecordPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PopUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * des:課程記錄頁面
 */

@SuppressWarnings("All")
public class ClassroomRecordActivity extends BaseMvpActivity<ClassroomRecordPresenter> implements ClassroomRecordContract.View, OnLoadMoreListener, OnRefreshListener {

    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    /**
     * Kept so anonymous listener classes can pass the activity as a Context or listener, since
     * inside them this means the listener itself.
     */
    private ClassroomRecordActivity self = this;
    private ClassroomRecordAdapter classroomRecordAdapter;
    /**
     * Current record filter, sent with every request. Refresh, retry and load-more reuse it, so
     * they keep whichever popup option was last picked.
     */
    private int status=0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_classroom_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title starts with a count of 0 until getCourseRecordListSuccess replaces it with the
        // response's total.
        tlToolbar.setTitle(String.format(getResources().getString(R.string.classroom_record_1, 0)));
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        classroomRecordAdapter = new ClassroomRecordAdapter(self, new ArrayList<>(), R.layout.item_classroom_record);
        rvRecyclerView.setAdapter(classroomRecordAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load counts as a refresh, so success clears and fills the adapter and failure
        // shows the error view.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getCourseRecordList(status, pageNumber = 1, pageSize);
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
                showPopWindow(view);
            }
        });

        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);

        // The error and empty views both retry page 1 with the current filter and show the loading
        // view while waiting.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCourseRecordList(status, pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCourseRecordList(status, pageNumber = 1, pageSize);
            }
        });
    }

    private void showPopWindow(View view) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_popwindow_classroom_record_category, null);
        LinearLayout ll_all = view1.findViewById(R.id.ll_all);
        LinearLayout ll_ask_leave = view1.findViewById(R.id.ll_ask_leave);
        LinearLayout ll_missing_class = view1.findViewById(R.id.ll_missing_class);

        PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }else{
            int[] location = new int[2];
            tlToolbar.getLocationInWindow(location);//获取在当前窗体内的绝对坐标
            int y = Dimens.getDp(self,R.dimen.toolbar_height);//获取标题栏的高度
            PopUtil.backgroundAlpha(self,0.5f);//设置背景半透明
            int[] location2 = new int[2];
            view.getLocationInWindow(location2);//获取在当前窗体内的绝对坐标
            // The x offset moves the popup left of the tapped button by the dp_40 dimension,
            // converted through Dimens.
            popupWindow.showAtLocation(view1, Gravity.NO_GRAVITY,location2[0]-Dimens.dp2px(Dimens.getDp(self,R.dimen.dp_40)),location[1]+Dimens.dp2px(y));//显示在标题栏下方
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                PopUtil.backgroundAlpha(self,1f);//恢复背景不透明
            }
        });

        // Each option assigns status inside the call before requesting page 1, so later requests
        // keep that filter: all sets 0, ask-leave sets 6 and missing-class sets 3.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getCourseRecordList(status=0, pageNumber = 1, pageSize);
            }
        });

        ll_ask_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getCourseRecordList(status=6, pageNumber = 1, pageSize);
            }
        });

        ll_missing_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getCourseRecordList(status=3, pageNumber = 1, pageSize);
            }
        });



    }

    @Override
    public ClassroomRecordPresenter createPresenter() {
        return new ClassroomRecordPresenter();
    }

    @Override
    public void failure(String msg) {
        // A failed refresh switches the whole page to the error view. A failed load-more keeps the
        // shown rows.
        dismissLoading();
        toast(msg);
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            pageNumber--;
        }
    }

    @Override
    public void getCourseRecordListSuccess(SCourseRecordListResult result) {
        // A null result leaves the current view state unchanged.
        if (result != null) {
            msvStatusView.showContent();
            tlToolbar.setTitle(String.format(getResources().getString(R.string.classroom_record_1, result.getTotal())));
            List<SCourseRecordListResult.ListBean> list = result.getList();
            if (isRefresh) {
                // An empty first page shows the empty view and returns without clearing the
                // adapter, so earlier rows stay behind that view.
                if(list == null || list.isEmpty()) {
                    msvStatusView.showEmpty();
                    return;
                }

                msvStatusView.showContent();
                classroomRecordAdapter.clear();
                classroomRecordAdapter.addAll(list);
            } else {
                msvStatusView.showContent();
                // Load-more appends at the current item count. For example, with 20 rows shown,
                // the new page is inserted from position 20.
                classroomRecordAdapter.addAllAt(classroomRecordAdapter.getItemCount(), list);
            }
        }
    }

    @Override
    public void complete() {
        // Runs after both success and failure, and stops whichever indicator the last request
        // started, as recorded in isRefresh.
        if (isRefresh){
            srlRefreshLayout.finishRefresh();
        }else{
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is incremented before the request and a failure rolls it back, so the
        // next load-more asks for the page that failed again.
        isRefresh = false;
        mPresenter.getCourseRecordList(status, ++pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with the current filter and skips the loading view, since
        // the refresh header already shows progress.
        isRefresh = true;
        mPresenter.getCourseRecordList(status, pageNumber = 1, pageSize);
    }
}
