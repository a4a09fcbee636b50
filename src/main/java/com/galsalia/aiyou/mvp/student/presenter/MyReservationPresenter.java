/*
 * Loads the student's bookings one page at a time for MyReservationActivity through
 * MyReservationModel. A page of SMyReservationServiceListResult goes to getServiceListSuccess and
 * a failure message goes to error. Completion of the request is signalled through the view's
 * complete, after the base handling.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SMyReservationServiceListResult;
import com.galsalia.aiyou.mvp.student.contract.MyReservationContract;
import com.galsalia.aiyou.mvp.student.model.MyReservationModel;
import com.galsalia.aiyou.mvp.student.view.MyReservationActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class MyReservationPresenter extends BasePresenter<MyReservationActivity, MyReservationModel> implements MyReservationContract.Presenter {
    @Override
    protected MyReservationModel crateModel() {
        return new MyReservationModel();
    }

    /**
     * page and pageSize are forwarded unchanged. Whatever list the model emits, empty or not,
     * reaches the view without any check here.
     */
    @Override
    public void getServiceList(int page, int pageSize) {
        getModel().getServiceList(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SMyReservationServiceListResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(List<SMyReservationServiceListResult> results) {
                        getView().getServiceListSuccess(results);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
