/*
 * Declares the view, presenter and model roles for new friend requests: fetching the list and
 * accepting one by its userDeviceId. Accepting returns no data, so the view learns only
 * acceptSuccess or an error message.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CNewFriendResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class NewFriendsContract {
    public interface View extends IView {
        void getNewFriendListSuccess(List<CNewFriendResult> newFriendList);
        void acceptSuccess();
        void error(String msg);
    }

    public interface Presenter {
        void getNewFriendList();
        void accept(String userDeviceId);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CNewFriendResult>>> getNewFriendList();
        Observable<HttpResult> accept(String userDeviceId);
    }
}
