/*
 * Presenter that sends a student's comment and rating for a teacher through
 * StudentToTeacherEvaluationModel and reports the outcome to StudentToTeacherEvaluationActivity.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.mvp.student.contract.StudentToTeacherEvaluationContract;
import com.galsalia.aiyou.mvp.student.model.StudentToTeacherEvaluationModel;
import com.galsalia.aiyou.mvp.student.view.StudentToTeacherEvaluationActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 学生给老师 评论 评价
 */

public class StudentToTeacherEvaluationPresenter extends BasePresenter<StudentToTeacherEvaluationActivity, StudentToTeacherEvaluationModel>
        implements StudentToTeacherEvaluationContract.Presenter {
    @Override
    protected StudentToTeacherEvaluationModel crateModel() {
        return new StudentToTeacherEvaluationModel();
    }

    /**
     * id, remark and rate go to the model unchanged. rate is a String here, so a numeric rating is
     * formatted by the caller.
     */
    @Override
    public void comment(String id, String remark, String rate) {
        getModel().comment(id, remark, rate)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // Success hands the view the response's message text, not its object, so
                        // the confirmation shown comes from the server reply. Errors go to failure
                        // with the code dropped.
                        getView().getCommentSuccess(httpResult.getMessage());
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
