/*
 * Loads the current user's personal data for the teacher's "mine" fragment. On success the result
 * goes to getPersonalDataSuccess, and on error the message goes to failure. On completion the base
 * handling runs first and then the view's complete().
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherMineContract;
import com.galsalia.aiyou.mvp.teacher.model.TeacherMineModel;
import com.galsalia.aiyou.mvp.teacher.view.TeacherMineFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class TeacherMinePresenter extends BasePresenter<TeacherMineFragment, TeacherMineModel> implements TeacherMineContract.Presenter {
    @Override
    protected TeacherMineModel crateModel() {
        return new TeacherMineModel();
    }

    @Override
    public void getPersonalData() {
        // No arguments are sent. The model decides whose data is fetched.
        getModel().getPersonalData().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CPersonalDataResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(CPersonalDataResult result) {
                getView().getPersonalDataSuccess(result);
            }

            @Override
            protected void complete() {
                super.complete();
                // The view's complete() follows the base completion, so the view is not told the
                // load has ended before that base logic has run.
                getView().complete();
            }
        });
    }
}
