/*
 * Declares the paged list of the teacher's own service orders. The parameters are pageSize then
 * pageNumber, and the result is a list of TServiceMyOrderResult. The view receives it along with
 * complete and error callbacks.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TServiceMyOrderResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentServiceMyOrderContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<TServiceMyOrderResult>>> getMyOrderList(int pageSize, int pageNumber);
    }

    public interface View extends IView {
        void getMyOrderListSuccess(List<TServiceMyOrderResult> tServiceMyOrderResults);
        void complete();
        void error(String errorMsg);
    }

    public interface Presenter {
        void getMyOrderList(int pageSize, int pageNumber);
    }
}
