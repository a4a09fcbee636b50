/*
 * Saves the user's language choice on the server: updateLanguage sends the int code through
 * LanguageModel, composes the call with RxUtil.translate for the activity, and reports either
 * success or the error message.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.LanguageContract;
import com.galsalia.aiyou.mvp.common.model.LanguageModel;
import com.galsalia.aiyou.mvp.common.view.LanguageActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class LanguagePresenter extends BasePresenter<LanguageActivity, LanguageModel> implements LanguageContract.Presenter {

    @Override
    protected LanguageModel crateModel() {
        return new LanguageModel();
    }

    @Override
    public void updateLanguage(int language) {
        // The language value is forwarded without validation here.
        getModel().updateLanguage(language)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    // The HttpResult is not read, and success alone triggers
                    // updateLanguageSuccess.
                    @Override
                    protected void success(HttpResult result) {
                        getView().updateLanguageSuccess();
                    }
                });
    }
}
