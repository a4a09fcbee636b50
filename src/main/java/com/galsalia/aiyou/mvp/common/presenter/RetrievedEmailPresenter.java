/*
 * Covers the email step of account retrieval: getCode requests a verification code for the
 * account, and validation submits the code the user entered. Each call builds the request in the
 * model, adapts it with RxUtil.translate and the view, and subscribes an RxObserver1 constructed
 * with the view. Results return only by view callbacks: failure gets the message, getCodeSuccess
 * the server's message text, validationSuccess nothing.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.RetrievedEmailContract;
import com.galsalia.aiyou.mvp.common.model.RetrievedEmailModel;
import com.galsalia.aiyou.mvp.common.view.RetrievedEmailFragment;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class RetrievedEmailPresenter extends BasePresenter<RetrievedEmailFragment, RetrievedEmailModel> implements RetrievedEmailContract.Presenter {

    @Override
    protected RetrievedEmailModel crateModel() {
        return new RetrievedEmailModel();
    }

    @Override
    public void getCode(String account, int type, int scene) {
        getModel().getCode(account, type, scene)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().getCodeSuccess(entry.getMessage());
                    }
                });
    }

    @Override
    public void validation(String account, String code, int type) {
        getModel().validation(account, code, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().validationSuccess();
                    }
                });
    }

}
