/*
 * Declares the view, presenter and model roles for updating the language, given as an int. Success
 * is reported through View.updateLanguageSuccess with no payload.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class LanguageContract {
    public interface View extends IView {
        void updateLanguageSuccess();
    }

    public interface Presenter {
        void updateLanguage(int language);
    }

    public interface Model extends IModel {
        Observable<HttpResult> updateLanguage(int language);
    }
}
