/*
 * Fetches the settings data for the teacher settings activity. The observer passes either the
 * result or the error message back to the view.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherSettingContract;
import com.galsalia.aiyou.mvp.teacher.model.TeacherSettingModel;
import com.galsalia.aiyou.mvp.teacher.view.TeacherSettingActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class TeacherSettingPresenter extends BasePresenter<TeacherSettingActivity, TeacherSettingModel> implements TeacherSettingContract.Presenter {
    @Override
    protected TeacherSettingModel crateModel() {
        return new TeacherSettingModel();
    }

    @Override
    public void getSetting() {
        // The observer here is constructed without the view, unlike most requests in these
        // presenters. The transformer still receives the view.
        getModel().getSetting().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CSettingResult>() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(CSettingResult result) {
                // The whole settings result is handed over in one call, and no completion hook is
                // overridden.
                getView().getSettingSuccess(result);
            }
        });
    }
}
