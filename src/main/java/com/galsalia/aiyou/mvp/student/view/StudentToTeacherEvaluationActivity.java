/*
 * Lets a student rate a teacher for one lesson with stars and a text comment. The lesson id is
 * read from the launching intent, the input is checked, and a comment request is sent through
 * StudentToTeacherEvaluationPresenter. The screen closes when the presenter reports success.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.student.contract.StudentToTeacherEvaluationContract;
import com.galsalia.aiyou.mvp.student.presenter.StudentToTeacherEvaluationPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：学生给老师评论界面
 */
public class StudentToTeacherEvaluationActivity extends BaseMvpActivity<StudentToTeacherEvaluationPresenter> implements StudentToTeacherEvaluationContract.View {

    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;

    /**
     * Stays null if the intent had no extras or no "lesson_id" entry; it is passed to the
     * presenter as is.
     */
    private String lessonId;//课程id

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_to_teacher_evaluation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            lessonId = extras.getString("lesson_id");//获取上级页面传递过来的课程id
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onReturn() {//取消
        finish();
    }

    @OnClick(R.id.tv_release)
    public void onRelease() {//发布
        // Only empty text is rejected; text made only of spaces passes this check.
        String evaluation = etEvaluation.getText().toString();
        if(TextUtils.isEmpty(evaluation)) {
            toast(getResources().getString(R.string.please_enter_a_rating));
            return;
        }
        showLoading();
        // The rating is truncated to a whole number and sent as a string, so 3.5 stars is sent as
        // "3".
        float stars = rbStar.getRating();//评分
        mPresenter.comment(lessonId, "" + (int) stars, evaluation);
    }

    @Override
    public StudentToTeacherEvaluationPresenter createPresenter() {
        return new StudentToTeacherEvaluationPresenter();
    }

    @Override
    public void failure(String failureMsg) {
        // The loading box is closed and the screen stays open, so the user can try again.
        toast(failureMsg);
        dismissLoading();
    }

    @Override
    public void getCommentSuccess(String successMsg) {//评论成功
        // After success the message is shown and the screen closes.
        dismissLoading();
        toast(successMsg);
        finish();
    }


}
