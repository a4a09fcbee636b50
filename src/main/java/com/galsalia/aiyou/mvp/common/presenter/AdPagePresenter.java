/*
 * Fetches ad information for the ad page: getAdInfo asks AdPageModel for a stream, composes it
 * with RxUtil.translate bound to the view, and routes the outcome to the view as either the parsed
 * CAdInfoResult or the error message.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CAdInfoResult;
import com.galsalia.aiyou.mvp.common.contract.AdPageContract;
import com.galsalia.aiyou.mvp.common.launcher.AdPageActivity;
import com.galsalia.aiyou.mvp.common.model.AdPageModel;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class AdPagePresenter extends BasePresenter<AdPageActivity, AdPageModel> implements AdPageContract.Presenter {

    @Override
    protected AdPageModel crateModel() {
        return new AdPageModel();
    }

    @Override
    public void getAdInfo() {
        getModel().getAdInfo().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CAdInfoResult>(getView()) {
                    // The error code is ignored, and only errorMsg is shown through failure.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(CAdInfoResult result) {
                        getView().getAdInfoSuccess(result);
                    }
                });
    }
}
