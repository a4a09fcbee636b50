/*
 * Declares the view, presenter and model roles for fetching the class list in one request.
 * getClassList takes no paging or filter arguments, and the whole list reaches
 * View.getClassListSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ClassListContract {
    public interface View extends IView {
        void getClassListSuccess(List<CClassListResult> list);
    }

    public interface Presenter {
        void getClassList();
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CClassListResult>>> getClassList();
    }
}
