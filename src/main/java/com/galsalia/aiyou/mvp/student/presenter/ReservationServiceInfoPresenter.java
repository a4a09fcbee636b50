/*
 * Loads one service's details for ReservationServiceInfoActivity through
 * ReservationServiceInfoModel. It passes the SReservationServiceDetailsResult to the view's
 * getServiceDetails, or the message to error. The request is wrapped with RxUtil.translate and the
 * view before subscribing.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SReservationServiceDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceInfoContract;
import com.galsalia.aiyou.mvp.student.model.ReservationServiceInfoModel;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceInfoActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class ReservationServiceInfoPresenter extends BasePresenter<ReservationServiceInfoActivity, ReservationServiceInfoModel> implements ReservationServiceInfoContract.Presenter {
    @Override
    protected ReservationServiceInfoModel crateModel() {
        return new ReservationServiceInfoModel();
    }

    /**
     * Here the RxObserver is built with the view as a constructor argument. It is the only
     * observer in these presenters created that way; every other one uses the no-argument form.
     */
    @Override
    public void getServiceDetails(String serviceId) {
        getModel().getServiceDetails(serviceId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SReservationServiceDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(SReservationServiceDetailsResult result) {
                        getView().getServiceDetails(result);
                    }
                });
    }
}
