/*
 * Declares the library lookup contract. The presenter takes libraryType, pageNumber and pageSize
 * in the same order the model's request uses. The view gets one TLibraryResult per page, an error
 * message, or complete.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class LibraryContract {
    public interface Model extends IModel {

        Observable<HttpResult<TLibraryResult>> getLibrary(String libraryType, int pageNumber, int pageSize);
    }

    public interface View extends IView {
        void getLibrarySuccess(TLibraryResult tLibraryResult);
        void error(String msg);
        void complete();
    }

    public interface Presenter {
        void getLibrary(String libraryType, int pageNumber, int pageSize);
    }
}
