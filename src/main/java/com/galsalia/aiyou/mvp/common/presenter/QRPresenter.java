/*
 * Fetches user data from the model, with no arguments, as a CPersonalDataResult. The result goes
 * to the view on success, and only the error text goes to failure.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.common.contract.QRContract;
import com.galsalia.aiyou.mvp.common.model.QRModel;
import com.galsalia.aiyou.mvp.common.view.QRActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class QRPresenter extends BasePresenter<QRActivity, QRModel> implements QRContract.Presenter {
    @Override
    protected QRModel crateModel() {
        return new QRModel();
    }

    @Override
    public void getUseInfo() {
        // No argument is sent, so which user's data comes back is settled by the model layer, not
        // here.
        getModel().getUseInfo().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CPersonalDataResult>() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(CPersonalDataResult object) {
                        getView().getUseInfoSuccess(object);
                    }
                });
    }
}
