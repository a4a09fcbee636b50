/*
 * Loads the information for one class, chosen by the given ID, and reports it to the class-info
 * activity. The model's stream is composed with a transformer built from the view. The observer
 * forwards either the result or the error message. Completion is not overridden, so the view gets
 * no separate end-of-load call from this presenter.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TClassInfoResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherClassInfoContract;
import com.galsalia.aiyou.mvp.teacher.model.TeacherClassInfoModel;
import com.galsalia.aiyou.mvp.teacher.view.TeacherClassInfoActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class TeacherClassInfoPresenter extends BasePresenter<TeacherClassInfoActivity, TeacherClassInfoModel> implements TeacherClassInfoContract.Presenter {
    @Override
    protected TeacherClassInfoModel crateModel() {
        return new TeacherClassInfoModel();
    }

    @Override
    public void getClassInfo(String csID) {
        getModel().getClassInfo(csID).compose(RxUtil.translate(getView())).subscribe(new RxObserver<TClassInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(TClassInfoResult result) {
                getView().getClassInfoSuccess(result);
            }
        });
    }
}
