/*
 * Declares the view, presenter and model roles for binding a new phone in two steps: getCode
 * requests a code for the phone, then validCode checks that phone together with the code. Each
 * step reports a tip String.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyBindNewPhoneContract {
    public interface View extends IView {
        void getCodeSuccess(String tip);
        void validCodeSuccess(String tip);

    }

    public interface Presenter {
        void getCode(String phone);
        void validCode(String phone, String code);
    }

    public interface Model extends IModel {
        Observable<HttpResult> getCode(String phone);
        Observable<HttpResult> validCode(String phone, String code);
    }
}
