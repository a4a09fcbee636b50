/*
 * Fetches one page of the teacher's service list and hands the outcome back to the activity. Each
 * call subscribes a new observer that delivers the list on success and the message on error. When
 * the stream completes, the observer runs the base completion logic and then calls the view's
 * complete().
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TTeacherServiceListResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentServiceContract;
import com.galsalia.aiyou.mvp.teacher.model.StudentServiceModel;
import com.galsalia.aiyou.mvp.teacher.view.StudentServiceActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class StudentServicePresenter extends BasePresenter<StudentServiceActivity, StudentServiceModel> implements StudentServiceContract.Presenter {
    @Override
    protected StudentServiceModel crateModel() {
        return new StudentServiceModel();
    }

    @Override
    public void getTeacherServiceList(int pageNum, int pageSize) {
        // The page arguments go to the model unchanged. The view is passed both to the transformer
        // that wraps the model's stream and to the observer.
        getModel().getTeacherServiceList(pageNum, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<TTeacherServiceListResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(List<TTeacherServiceListResult> result) {
                getView().getTeacherServiceListSuccess(result);
            }

            @Override
            protected void complete() {
                // The base completion handling runs first, and only then is the view told that the
                // load has ended.
                super.complete();
                getView().complete();
            }
        });
    }
}
