/*
 * Declares the MVP roles for two requests behind a reply keyboard: fetching an upload token and
 * submitting a comment with its text, ids and media URLs, each reported to the view on success.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ReplyKeyboardContract {
    public interface View extends IView {
        /**
         * 获取七牛token成功
         *
         * @param result
         */
        void getTokenSuccess(CQNTokenResult result, String url, String force);

        /**
         * 提交评论成功
         */
        void commentSuccess();
    }

    /**
     * The model's getToken takes no arguments, yet url and force come back in the view's
     * getTokenSuccess, so the presenter must carry them through itself.
     */
    public interface Presenter {
        /**
         * 获取七牛token
         */
        void getToken(String url, String force);

        /**
         * 提交评论
         */
        void comments(int commentType,
                      String objectId,
                      String commentText,
                      String userId,
                      String userName,
                      int type,
                      String signalId,
                      String commentMediaUrls);
    }

    /**
     * comments returns an HttpResult with no payload type, so commentSuccess carries nothing, and
     * all media URLs travel as one String.
     */
    public interface Model extends IModel {
        /**
         * 获取七牛token
         */
        Observable<HttpResult<CQNTokenResult>> getToken();

        /**
         * 提交评论
         */
        Observable<HttpResult> comments(int commentType,
                                        String objectId,
                                        String commentText,
                                        String userId,
                                        String userName,
                                        int type,
                                        String signalId,
                                        String commentMediaUrls);
    }
}
