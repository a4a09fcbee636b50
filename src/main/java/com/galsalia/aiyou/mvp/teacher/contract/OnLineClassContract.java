/*
 * Declares a paged class list contract: getOnlineClassList takes only pageNumber. The model
 * returns an HttpResult wrapping a list of TWeClassListResult, which the view receives in
 * getOnlineClassListSuccess, followed by a complete callback.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnLineClassContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<TWeClassListResult>>> getOnlineClassList(int pageNumber);
    }

    public interface View extends IView {
        void getOnlineClassListSuccess(List<TWeClassListResult> tWeClassListResults);
        void complete();
    }

    public interface Presenter {
        void getOnlineClassList(int pageNumber);
    }
}
