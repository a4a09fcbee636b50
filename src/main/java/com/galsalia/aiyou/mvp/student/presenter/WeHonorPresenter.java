/*
 * Presenter with a single request: getHour loads a CPersonalHourResult from WeHonorModel, composes
 * it with RxUtil.translate on the view, and passes it to WeHonorActivity, or passes the error
 * message to failure.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CPersonalHourResult;
import com.galsalia.aiyou.mvp.student.contract.WeHonorContract;
import com.galsalia.aiyou.mvp.student.model.WeHonorModel;
import com.galsalia.aiyou.mvp.student.view.WeHonorActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class WeHonorPresenter extends BasePresenter<WeHonorActivity, WeHonorModel>
        implements WeHonorContract.Presenter {

    @Override
    protected WeHonorModel crateModel() {
        return new WeHonorModel();
    }

    /**
     * No arguments are sent. The result object is handed to getHourSuccess unchanged, and on error
     * the code is dropped.
     */
    @Override
    public void getHour() {
        getModel().getHour()
                .compose(RxUtil.<CPersonalHourResult>translate(getView()))
                .subscribe(new RxObserver<CPersonalHourResult>() {
                    @Override
                    protected void success(CPersonalHourResult cPersonalHourResult) {
                        getView().getHourSuccess(cPersonalHourResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
