/*
 * Submits a service booking from ReservationServiceDetailsActivity through
 * ReservationServiceDetailsModel. The seven form values go to the model in order. The
 * SubmitServiceSuccessResult is handed to submitServiceSuccess, and a failure's message goes to
 * failure. The request runs through RxUtil.translate with the view before it is subscribed.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SubmitServiceSuccessResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceDetailsContract;
import com.galsalia.aiyou.mvp.student.model.ReservationServiceDetailsModel;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceDetailsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class ReservationServiceDetailsPresenter extends BasePresenter<ReservationServiceDetailsActivity, ReservationServiceDetailsModel> implements ReservationServiceDetailsContract.Presenter {
    @Override
    protected ReservationServiceDetailsModel crateModel() {
        return new ReservationServiceDetailsModel();
    }

    /**
     * Values such as reservationPhone and reservationTime are forwarded as the caller's strings.
     * Nothing is trimmed or validated here, so empty fields reach the model as they are.
     */
    @Override
    public void submitService(String serviceId, String reservationName, String reservationPhone, String area, String areaDetail, String reservationTime, String remark) {
        getModel().submitService(serviceId, reservationName, reservationPhone, area, areaDetail, reservationTime, remark)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SubmitServiceSuccessResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SubmitServiceSuccessResult result) {
                        getView().submitServiceSuccess(result);
                    }
                });
    }
}
