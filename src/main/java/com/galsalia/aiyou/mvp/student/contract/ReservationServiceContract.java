/*
 * Declares the contract for a paged list of services open for reservation. The Model call takes a
 * page number and a page size and returns an Observable of HttpResult wrapping a list. The View
 * receives that list and also has error and complete callbacks.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SReservationServiceListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ReservationServiceContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<SReservationServiceListResult>>> getReservationServiceList(
                int pageNumber, int pageSize);
    }

    public interface View extends IView {

        void getReservationServiceListSuccess(List<SReservationServiceListResult> sReservationServiceListResults);

        void error(String errMsg);

        void complete();
    }

    public interface Presenter {

        void getReservationServiceList(int pageNumber, int pageSize);
    }
}
