/*
 * Presenter for the settings screen with two independent requests to StudentSettingModel.
 * getSetting loads the settings object for the view. update sends a type and version and reports
 * the answer as new-version information. Both streams are composed with RxUtil.translate on the
 * view before subscribing.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.mvp.student.contract.StudentSettingContract;
import com.galsalia.aiyou.mvp.student.model.StudentSettingModel;
import com.galsalia.aiyou.mvp.student.view.StudentSettingActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 学生设置
 */

public class StudentSettingPresenter extends BasePresenter<StudentSettingActivity, StudentSettingModel>
        implements StudentSettingContract.Presenter {

    @Override
    protected StudentSettingModel crateModel() {
        return new StudentSettingModel();
    }

    /**
     * The settings result goes to getSettingSuccess as it is; errors pass only the message to
     * failure.
     */
    @Override
    public void getSetting() {
        getModel().getSetting().compose(RxUtil.<CSettingResult>translate(getView()))
                .subscribe(new RxObserver<CSettingResult>() {
                    @Override
                    protected void success(CSettingResult cSettingResult) {
                        getView().getSettingSuccess(cSettingResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    @Override
    public void update(int type, String version) {
        getModel().update(type, version).compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        // The untyped object is cast to String. A null object reaches
                        // getNewVersionSuccess as null, and any non-String object throws
                        // ClassCastException.
                        getView().getNewVersionSuccess((String) httpResult.getObject());
                    }

                    // Failures call getNewVersionFailed with no arguments, so neither the code nor
                    // the message reaches the view.
                    @Override
                    protected void error(String code, String message) {
                        getView().getNewVersionFailed();
                    }
                });
    }
}
