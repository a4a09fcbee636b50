/*
 * Shows one day's offline class records and lets the teacher enter a score and comment for a
 * student. The day in view is curDate, which starts at today; onResume loads it each time the
 * screen comes back, and onNextDay and OnProDay shift it by a day offset kept in countDay and
 * reload. The presenter answers through getOfflineClassListSuccess, saveCommentSuccess, failure
 * and error. Tapping a child row opens OfflineClassScoreDialog, whose confirm button saves the
 * comment and, on success, reloads the current day.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.OffLineClassVAdapter;
import com.galsalia.aiyou.dialog.OfflineClassScoreDialog;
import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OffLineClassInfoContract;
import com.galsalia.aiyou.mvp.teacher.presenter.OffLineClassInfoPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.DateUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 线下班级详情
 */
public class OffLineClassInfoActivity extends BaseMvpActivity<OffLineClassInfoPresenter> implements OffLineClassInfoContract.View {

    Toolbar tlToolbar;
    TextView tvCurDate;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    ImageView ivProDay;
    ImageView ivNextDay;

    private OffLineClassInfoActivity self = this;

    private OffLineClassVAdapter offLineClassVAdapter;
    /**
     * Date string currently shown. It is first taken from DateUtil.getCurDate(), then replaced by
     * each day step, and used for every reload and retry.
     */
    private String curDate;
    /**
     * Day offset from the starting day, 0 at start. The whole offset, not a one-step change, is
     * passed to DateUtil. Example: two onNextDay calls and then one OnProDay leave it at 1.
     */
    private int countDay = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the status and navigation bars white with dark status icons, fits system windows
        // and enables keyboard handling.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        offLineClassVAdapter = new OffLineClassVAdapter(self, new ArrayList<>(), R.layout.item_off_line_class_student_v);
        rvRecyclerView.setAdapter(offLineClassVAdapter);

        curDate = DateUtil.getCurDate();
    }

    /**
     * No load happens here. The first load comes from onResume, which also runs right after
     * creation.
     */
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Shows the date, shows the loading indicator and requests that day's list. Used after day
     * changes and after a saved comment.
     */
    private void refreshData(String date) {
        tvCurDate.setText(date);
        showLoading();
        mPresenter.getOfflineClassList(date);
    }

    /**
     * Reloads the current day each time the activity resumes, for example on returning from
     * another screen, without showing the loading indicator.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvCurDate.setText(curDate);
        mPresenter.getOfflineClassList(curDate);
    }

    @Override
    public void initListener() {
        super.initListener();
        offLineClassVAdapter.setOnChildItemClickListener(new OffLineClassVAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(TOfflineClassListResult.ListBean model) {
                // A row without a model opens no dialog.
                if (model != null) {
                    showScoreDialog(model);
                }
            }
        });

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The error and empty views retry the same day, switching the status view to loading
        // first.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getOfflineClassList(curDate);
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getOfflineClassList(curDate);
            }
        });
    }

    /**
     * 显示评语输入框
     */
    private void showScoreDialog(TOfflineClassListResult.ListBean model) {
        // Builds the score dialog for one student. Confirm hides the keyboard and saves classScore
        // and content with the class and student ids turned into strings. The date sent is
        // DateUtil.getCurDate() at the moment of confirming. Dismissal also hides the keyboard.
        final OfflineClassScoreDialog offlineClassScoreDialog = new OfflineClassScoreDialog(self);
        offlineClassScoreDialog.setOnDetermineClickListener(new OfflineClassScoreDialog.OnDetermineClickListener() {
            @Override
            public void onDetermine(String classScore, String content) {
                hideInputMethod();
                mPresenter.saveComment(model.getClassId() + "", model.getStudentId() + "", classScore, content, DateUtil.getCurDate() + "");
            }
        });
        offlineClassScoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideInputMethod();
            }
        });
        offlineClassScoreDialog.show();
        // The title is set after show() and joins the student label resource, the nickname and the
        // performance label resource.
        offlineClassScoreDialog.setTitle(getResources().getString(R.string.student) + model.getStuNickName() + getResources().getString(R.string.overall_score_performance));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_off_line_class_info;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public OffLineClassInfoPresenter createPresenter() {
        return new OffLineClassInfoPresenter();
    }

    /**
     * Switches to the error view, whose click retries curDate.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        msvStatusView.showError();
    }

    @Override
    public void complete() {

    }

    /**
     * Unlike failure, this only dismisses loading and shows the message, leaving the status view
     * as it is.
     */
    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * A null or empty list shows the empty view and leaves the adapter's old rows untouched.
     * Otherwise the adapter is cleared and refilled with the new models.
     */
    @Override
    public void getOfflineClassListSuccess(List<TOfflineClassListResult> models) {
        dismissLoading();
        if (models == null || models.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        offLineClassVAdapter.clear();
        offLineClassVAdapter.addAll(models);
    }

    @Override
    public void saveCommentSuccess() {
        // After a successful save, the same day is reloaded with the loading indicator.
        refreshData(curDate);
    }

    /**
     * Moves forward a day: countDay goes up by one, and the whole offset is passed to
     * DateUtil.nextDay to get the new date. Example: from the start, two calls pass 1 and then 2.
     */
    public void onNextDay() {
        countDay++;
        curDate = DateUtil.nextDay(countDay);
        refreshData(curDate);
    }

    /**
     * Moves back a day: countDay goes down by one and is passed to DateUtil.proDay. After one
     * onNextDay and one OnProDay the offset is 0 again.
     */
    public void OnProDay() {
        countDay--;
        curDate = DateUtil.proDay(countDay);
        refreshData(curDate);
    }
}
