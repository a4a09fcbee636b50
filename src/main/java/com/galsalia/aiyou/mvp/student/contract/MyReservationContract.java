/*
 * Declares the contract for a paged list of the student's reserved services. The Model call takes
 * a page and a page size and returns an Observable of HttpResult wrapping a list. The View
 * receives the list, an error message or a complete signal.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SMyReservationServiceListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MyReservationContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<SMyReservationServiceListResult>>> getServiceList(int page, int pageSize);
    }

    public interface View extends IView {

        void getServiceListSuccess(List<SMyReservationServiceListResult> results);

        void error(String errMsg);

        void complete();
    }

    public interface Presenter {

        void getServiceList(int page, int pageSize);
    }
}
