/*
 * Declares the view, presenter and model roles for loading the mall. The view receives a url
 * String even though the model's HttpResult has no type argument.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class MallContract {
    public interface View extends IView {
        void getMallSuccess(String url);
    }

    public interface Presenter {
        void getMall();
    }

    public interface Model extends IModel {
        Observable<HttpResult> getMall();
    }
}
