/*
 * Presenter for switching accounts: login sends a name and code through SwitchAccountModel and
 * passes the returned CRegisterSuccessResult to SwitchAccountActivity.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.mvp.student.contract.SwitchAccountContract;
import com.galsalia.aiyou.mvp.student.model.SwitchAccountModel;
import com.galsalia.aiyou.mvp.student.view.SwitchAccountActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 切换账号
 */

public class SwitchAccountPresenter extends BasePresenter<SwitchAccountActivity, SwitchAccountModel>
        implements SwitchAccountContract.Presenter {

    @Override
    protected SwitchAccountModel crateModel() {
        return new SwitchAccountModel();
    }

    /**
     * name and code go to the model unchanged. The result is passed whole to loginSuccess, and
     * this presenter keeps no copy of it.
     */
    @Override
    public void login(String name, String code) {
        getModel().login(name, code)
                .compose(RxUtil.<CRegisterSuccessResult>translate(getView()))
                .subscribe(new RxObserver<CRegisterSuccessResult>() {
                    @Override
                    protected void success(CRegisterSuccessResult cRegisterSuccessResult) {
                        // 切换账号成功
                        getView().loginSuccess(cRegisterSuccessResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        // Only the message is passed to failure. Inside this method the error's
                        // code parameter shadows login's code argument and is not used.
                        getView().failure(message);
                    }
                });
    }
}
