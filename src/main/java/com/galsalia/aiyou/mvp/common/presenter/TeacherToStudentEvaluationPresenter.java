/*
 * Loads a class's student list and posts a teacher's comment through the model, forwarding results
 * or error messages to the evaluation activity. Both requests are composed with RxUtil.translate
 * for the view and observed by observers built with the view. Error codes are dropped, so the view
 * only ever sees message text.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.teacher.TOnlinePusherStudentListResult;
import com.galsalia.aiyou.mvp.common.contract.TeacherToStudentEvaluationContract;
import com.galsalia.aiyou.mvp.common.model.TeacherToStudentEvaluationModel;
import com.galsalia.aiyou.mvp.common.view.TeacherToStudentEvaluationActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class TeacherToStudentEvaluationPresenter extends BasePresenter<TeacherToStudentEvaluationActivity, TeacherToStudentEvaluationModel> implements TeacherToStudentEvaluationContract.Presenter {
    @Override
    protected TeacherToStudentEvaluationModel crateModel() {
        return new TeacherToStudentEvaluationModel();
    }

    @Override
    public void getStudentList(String classId) {
        // The view gets the student list exactly as the model's stream emits it. A failure reaches
        // the same error() callback that commentToStudent uses.
        getModel()
                .getStudentList(classId)
                .compose(RxUtil.<List<TOnlinePusherStudentListResult>>translate(getView()))
                .subscribe(new RxObserver<List<TOnlinePusherStudentListResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(List<TOnlinePusherStudentListResult> data) {
                        getView().getStudentListSuccess(data);
                    }
                });
    }

    @Override
    public void commentToStudent(String content) {
        // RxObserver1 is used without a type argument and receives the bare HttpResult. On
        // success, the view gets only the server's message text from it, not the result object.
        getModel()
                .commentToStudent(content)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        getView().commentToStudentSuccess(data.getMessage());

                    }
                });

    }


}
