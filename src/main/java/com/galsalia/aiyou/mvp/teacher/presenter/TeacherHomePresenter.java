/*
 * Requests the teacher home-page data and forwards it to the home fragment. The observer passes
 * the result to getTeacherHomeInfoSuccess and the error message to failure. When completion fires,
 * it runs the base completion and then calls refreshTeacherHomeInfoSuccess. The data and the end
 * of the refresh therefore reach the view through two separate methods.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.THomeInfoResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherHomeContract;
import com.galsalia.aiyou.mvp.teacher.model.TeacherHomeModel;
import com.galsalia.aiyou.mvp.teacher.view.TeacherHomeFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class TeacherHomePresenter extends BasePresenter<TeacherHomeFragment, TeacherHomeModel> implements TeacherHomeContract.Presenter {
    @Override
    protected TeacherHomeModel crateModel() {
        return new TeacherHomeModel();
    }

    @Override
    public void getTeacherHomeInfo() {
        getModel().getTeacherHomeInfo().compose(RxUtil.translate(getView())).subscribe(new RxObserver<THomeInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(THomeInfoResult result) {
                getView().getTeacherHomeInfoSuccess(result);
            }

            @Override
            protected void complete() {
                // The completion hook calls the refresh method instead of a plain complete(), and
                // it does so after the base completion has run.
                super.complete();
                getView().refreshTeacherHomeInfoSuccess();
            }
        });
    }
}
