/*
 * Backs a reply input screen with two requests: getToken fetches a CQNTokenResult, and comments
 * posts a reply that takes a token among its arguments. getToken does not post anything itself. It
 * returns the token to the view together with the content and voice duration it was given. Both
 * requests pass through RxUtil.translate with the view, and failures from either go to the same
 * failure callback.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.contract.ReplyKeyboardContract;
import com.galsalia.aiyou.mvp.common.model.ReplyKeyboardModel;
import com.galsalia.aiyou.mvp.common.view.ReplyKeyboardActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ReplyKeyboardPresenter extends BasePresenter<ReplyKeyboardActivity, ReplyKeyboardModel> implements ReplyKeyboardContract.Presenter {

    @Override
    protected ReplyKeyboardModel crateModel() {
        return new ReplyKeyboardModel();
    }

    @Override
    public void comments(int topicID, String commentID, String commentNickName, String commentLevel, String token, int type, String content, String voiceDuration) {
        getModel().comments(topicID, commentID, commentNickName, commentLevel, token, type, content, voiceDuration)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().commentSuccess();
                    }
                });
    }

    @Override
    public void getToken(String content, String voiceDuration) {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CQNTokenResult>() {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CQNTokenResult entry) {
                        getView().getTokenSuccess(entry, content, voiceDuration);
                    }
                });
    }

}
