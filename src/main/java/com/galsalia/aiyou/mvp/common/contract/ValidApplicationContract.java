/*
 * Declares the MVP roles for sending a friend request: the presenter passes a user id and an info
 * string to the model. The view's addFriendSuccess gets no data, as the model returns an
 * HttpResult with no payload type.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ValidApplicationContract {
    public interface View extends IView {
        /**
         * 添加好友成功
         */
        void addFriendSuccess();
    }

    public interface Presenter {
        /**
         * 添加好友
         *
         * @param userId
         * @param info
         */
        void addFriend(String userId, String info);
    }

    public interface Model extends IModel {
        /**
         * 添加好友
         *
         * @param userId
         * @param info
         */
        Observable<HttpResult> addFriend(String userId, String info);

    }
}
