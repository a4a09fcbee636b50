/*
 * Declares the roles for viewing and editing a user's profile. Presenter and Model mirror three
 * operations: loading personal data, fetching a token, and submitting modified fields. Each Model
 * method returns an Observable, while each Presenter method is void, so results can reach the
 * screen only through the three View success callbacks.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherUserInfoContract {

    public interface View extends IView {
        void getPersonalDataSuccess(CPersonalDataResult result);

        void getTokenSuccess(CQNTokenResult result);

        void modifyUserInfoSuccess();
    }

    public interface Presenter {
        void getPersonalData();

        void getToken();

        /**
         * The seven fields are all Strings, in the same order as Model.modifyUserInfo, so an
         * implementation can forward them one to one.
         */
        void modifyUserInfo(String realName, String nickname, String sex, String birthday,
                            String portraitUrl, String passportUrls, String address);
    }

    public interface Model extends IModel {
        Observable<HttpResult<CPersonalDataResult>> getPersonalData();

        Observable<HttpResult<CQNTokenResult>> getToken();

        /**
         * Returns an HttpResult with no payload type, matching the View's modifyUserInfoSuccess,
         * which takes no argument.
         */
        Observable<HttpResult> modifyUserInfo(String realName, String nickname, String sex, String  birthday,
                                              String portraitUrl, String passportUrls, String address);
    }

}
