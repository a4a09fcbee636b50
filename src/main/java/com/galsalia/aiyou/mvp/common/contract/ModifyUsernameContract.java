/*
 * Declares the view, presenter and model roles for updating a user profile in one request of seven
 * String fields. The fields have the same names and order in the presenter and the model.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyUsernameContract {
    public interface View extends IView {
        void modifyUserInfoSuccess();
    }

    public interface Presenter {
        /**
         * Each call takes all seven Strings, so a screen that edits only the name still passes
         * values for the other six.
         */
        void modifyUserInfo(String avatar,
                            String name,
                            String birthday,
                            String sign,
                            String nomework,
                            String room,
                            String class_ );
    }

    public interface Model extends IModel {
        Observable<HttpResult> modifyUserInfo(String avatar,
                                              String name,
                                              String birthday,
                                              String sign,
                                              String nomework,
                                              String room,
                                              String class_ );
    }
}
