/*
 * Loads the details of one booking for MyReservationDetailsActivity through
 * MyReservationDetailsModel. It passes the SMyReservationServiceDetailsResult to
 * getServiceSuccess, or the message to failure on error. The request is wrapped with
 * RxUtil.translate and the view before it is subscribed.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SMyReservationServiceDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.MyReservationDetailsContract;
import com.galsalia.aiyou.mvp.student.model.MyReservationDetailsModel;
import com.galsalia.aiyou.mvp.student.view.MyReservationDetailsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class MyReservationDetailsPresenter extends BasePresenter<MyReservationDetailsActivity, MyReservationDetailsModel> implements MyReservationDetailsContract.Presenter {
    @Override
    protected MyReservationDetailsModel crateModel() {
        return new MyReservationDetailsModel();
    }

    /**
     * bespokeId is passed on unchanged. On failure the error code from the observer is dropped and
     * only the message reaches the view.
     */
    @Override
    public void getServiceDetails(String bespokeId) {
        getModel().getServiceDetails(bespokeId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SMyReservationServiceDetailsResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SMyReservationServiceDetailsResult result) {
                        getView().getServiceSuccess(result);
                    }
                });
    }
}
