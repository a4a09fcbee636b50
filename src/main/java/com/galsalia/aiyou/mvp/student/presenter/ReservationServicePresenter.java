/*
 * Lists reservable services one page at a time for ReservationServiceActivity through
 * ReservationServiceModel. Each page of SReservationServiceListResult goes to
 * getReservationServiceListSuccess, and failures send the message to error. The view's complete is
 * called when the request completes. The observable passes through RxUtil.translate with the view
 * before subscribing.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SReservationServiceListResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceContract;
import com.galsalia.aiyou.mvp.student.model.ReservationServiceModel;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class ReservationServicePresenter extends BasePresenter<ReservationServiceActivity, ReservationServiceModel> implements ReservationServiceContract.Presenter {
    @Override
    protected ReservationServiceModel crateModel() {
        return new ReservationServiceModel();
    }

    @Override
    public void getReservationServiceList(int page, int pageSize) {
        getModel().getReservationServiceList(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SReservationServiceListResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(List<SReservationServiceListResult> results) {
                        getView().getReservationServiceListSuccess(results);
                    }

                    // The base class's complete runs first. Then the view is told, separately from
                    // success and error, that this page request has ended.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
