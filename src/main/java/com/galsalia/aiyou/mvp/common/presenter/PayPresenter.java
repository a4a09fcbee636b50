/*
 * Starts a payment for an order and later asks whether it went through. payOrder forwards the pay
 * type and order id to the model, then hands the server's object, cast to String, to a view method
 * chosen by the pay type. isPaySuccess reduces the server's answer to a boolean for the view,
 * dropping any error text.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.PayContract;
import com.galsalia.aiyou.mvp.common.model.PayModel;
import com.galsalia.aiyou.mvp.common.view.PayActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class PayPresenter extends BasePresenter<PayActivity, PayModel> implements PayContract.Presenter {
    @Override
    protected PayModel crateModel() {
        return new PayModel();
    }

    @Override
    public void payOrder(int payType, String orderId) {
        // payType and orderId reach the model unchanged; the same payType is read again inside the
        // success callback below.
        getModel().payOrder(payType, orderId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The captured payType picks the callback: 1 goes to payOrderWxSuccess and
                        // 2 to payOrderAliSuccess. Any other value, for example 3, matches
                        // neither, so the view hears nothing even though the request succeeded.
                        if (payType == 1) {
                            // result.getObject() is cast to String and passed on as is; the
                            // presenter does not read or check its content.
                            getView().payOrderWxSuccess((String) result.getObject());
                        } else if (payType == 2) {
                            getView().payOrderAliSuccess((String) result.getObject());
                        }
                    }
                });
    }

    @Override
    public void isPaySuccess(int payType, String orderId) {
        getModel().isPaySuccess(payType, orderId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        // Any error, whatever its code, becomes false; neither the code nor the
                        // text is passed on.
                        getView().isPaySuccess(false);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // Any success reply becomes true without its contents being read.
                        getView().isPaySuccess(true);
                    }
                });
    }
}
