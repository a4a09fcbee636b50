/*
 * Declares the view, presenter and model roles for loading a CPersonalDataResult. getUseInfo takes
 * no argument, so the caller does not pick whose data is loaded, and the data arrives through
 * View.getUseInfoSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class QRContract {
    public interface View extends IView {
        void getUseInfoSuccess(CPersonalDataResult userInfo);
    }

    public interface Presenter {
        void getUseInfo();
    }

    public interface Model extends IModel {
        Observable<HttpResult<CPersonalDataResult>> getUseInfo();
    }
}
