/*
 * Looks up a translation for a word through the model and shows it in the word details fragment,
 * or shows the error message through failure().
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.TranslationResult;
import com.galsalia.aiyou.mvp.common.contract.WordDetailsContract;
import com.galsalia.aiyou.mvp.common.model.WordDetailsModel;
import com.galsalia.aiyou.mvp.common.view.WordDetailsFragment;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class WordDetailsPresenter extends BasePresenter<WordDetailsFragment, WordDetailsModel> implements WordDetailsContract.Presenter {

    @Override
    protected WordDetailsModel crateModel() {
        return new WordDetailsModel();
    }

    @Override
    public void getTranslation(String word) {
        // The observer is built without the view, and the response arrives as a bare HttpResult
        // whose object is cast below.
        getModel()
                .getTranslation(word)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        // A null HttpResult is ignored, so neither success nor failure reaches the
                        // view. Otherwise its object is cast to TranslationResult. If it holds
                        // another type, the ClassCastException is caught and its message goes to
                        // failure(), the same path as a request error.
                        if (data!=null) {
                            try {
                                getView().getTranslationSuccess((TranslationResult) data.getObject());
                            } catch (Exception e) {
                                e.printStackTrace();
                                getView().failure(e.getMessage());
                            }
                        }
                    }
                });
    }
}
