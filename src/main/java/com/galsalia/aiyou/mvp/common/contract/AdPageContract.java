/*
 * Declares the view, presenter and model roles for loading one CAdInfoResult. The presenter's
 * getAdInfo returns nothing, so its result can reach the screen only through
 * View.getAdInfoSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CAdInfoResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class AdPageContract {
    public interface View extends IView {
        void getAdInfoSuccess(CAdInfoResult adInfoResult);
    }

    public interface Presenter {
        void getAdInfo();
    }

    public interface Model extends IModel {
        Observable<HttpResult<CAdInfoResult>> getAdInfo();
    }
}
