/*
 * Lists the students of one lesson so the teacher can write comments and publish them together.
 * initData asks the presenter for the students of the lesson_id extra. getStudentListSuccess fills
 * the adapter or shows the empty state, and tapping the empty or error state retries the same
 * request. onRelease takes the comments the adapter holds, turns them into JSON with Gson and
 * sends that string through commentToStudent. On success the screen closes.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.TeacherToStudentEvaluationAdapter;
import com.galsalia.aiyou.entity.teacher.TOnlinePusherCommentEntity;
import com.galsalia.aiyou.entity.teacher.TOnlinePusherStudentListResult;
import com.galsalia.aiyou.mvp.common.contract.TeacherToStudentEvaluationContract;
import com.galsalia.aiyou.mvp.common.presenter.TeacherToStudentEvaluationPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：老师评语
 */
public class TeacherToStudentEvaluationActivity extends BaseMvpActivity<TeacherToStudentEvaluationPresenter> implements TeacherToStudentEvaluationContract.View {


    @BindView(R.id.srl_refresh_layout)  SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)     MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)    RecyclerView rvRecyclerView;


    private TeacherToStudentEvaluationActivity self = this;
    private String lessonId;
    private TeacherToStudentEvaluationAdapter evaluationAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lessonId = extras.getString("lesson_id");
        }

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list, and getStudentListSuccess replaces its contents.
        evaluationAdapter = new TeacherToStudentEvaluationAdapter(self, new ArrayList<>(), R.layout.item_teacher_to_student_evaluation);
        rvRecyclerView.setAdapter(evaluationAdapter);
    }

    @OnClick({R.id.tv_cancel})
    public void onCancel(){
        finish();
    }

    @OnClick({R.id.tv_release})
    public void onRelease(){

        // A null or empty comment list ends with a toast and sends no request.
        List<TOnlinePusherCommentEntity> list = evaluationAdapter.getComments();
        if(list != null && !list.isEmpty()){

            String str = "";
            // If Gson throws, str stays empty, and that empty string is still logged and passed to
            // commentToStudent.
            try {
                str = new Gson().toJson(list);
            } catch (Exception e){
                e.printStackTrace();
            }
            Logger.get().d(str);

            hideInputMethod();
            showLoading();
            mPresenter.commentToStudent(str);
        } else {
            toast(getResources().getString(R.string.no_evaluable_students));
        }

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getStudentList(lessonId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh and load-more are both off, so after initData the status view's retry
        // clicks are the only way to reload the list.
        srlRefreshLayout.setEnableRefresh(false);
        srlRefreshLayout.setEnableLoadMore(false);
        msvStatusView.setEmptyClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getStudentList(lessonId);
        });
        msvStatusView.setErrorClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getStudentList(lessonId);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teacher_to_student_evaluation;
    }

    @Override
    public TeacherToStudentEvaluationPresenter createPresenter() {
        return new TeacherToStudentEvaluationPresenter();
    }

    /**
     * failure switches the status view to its error state, while error only dismisses loading and
     * shows a toast. Which one the presenter calls decides whether the list stays visible.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getStudentListSuccess(List<TOnlinePusherStudentListResult> studentListResults) {

        // clear runs before addAll, so a retry replaces the earlier rows instead of appending to
        // them.
        if(studentListResults != null && !studentListResults.isEmpty()){
            msvStatusView.showContent();
            evaluationAdapter.clear();
            evaluationAdapter.addAll(studentListResults);
        } else {
            msvStatusView.showEmpty();
        }
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void commentToStudentSuccess(String msg) {
        // The screen closes as soon as the comments are accepted.
        dismissLoading();
        toast(msg);
        finish();
    }
}
