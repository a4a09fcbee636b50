/*
 * Declares a contract whose model, view and presenter methods fetch a page of TWeClassListResult
 * items by pageNumber alone, with no page size. The view receives the list through
 * getOnlineClassListSuccess and is told when loading ends through complete.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OffLineClassContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<TWeClassListResult>>> getOnlineClassList(int pageNumber);
    }

    public interface View extends IView {
        void getOnlineClassListSuccess(List<TWeClassListResult> tclassListResults);
        void complete();
    }

    public interface Presenter {
        void getOnlineClassList(int pageNumber);
    }
}
