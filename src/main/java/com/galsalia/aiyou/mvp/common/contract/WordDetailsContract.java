/*
 * Declares the MVP roles for translating a single word: the presenter passes the word to the
 * model, whose Observable yields a TranslationResult wrapped in HttpResult. The view gets the bare
 * result in getTranslationSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.TranslationResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WordDetailsContract {
    public interface View extends IView {
        /**
         * 获取翻译成功
         *
         * @param result
         */
        void getTranslationSuccess(TranslationResult result);

    }

    public interface Presenter {
        /**
         * 获取翻译
         *
         * @param word
         */
        void getTranslation(String word);
    }

    public interface Model extends IModel {
        /**
         * 获取翻译
         *
         * @param word
         */
        Observable<HttpResult<TranslationResult>> getTranslation(String word);

    }
}
