/*
 * Declares the contract for viewing and editing the student's profile: getting an upload token,
 * loading personal data and saving changed fields. Model methods return Observables of HttpResult,
 * and modifyUserInfo returns a raw one with a bare success callback.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class StudentUserInfoContract {

    public interface Model extends IModel {

        Observable<HttpResult<CQNTokenResult>> getToken();

        Observable<HttpResult<CPersonalDataResult>> getPersonalData();

        Observable<HttpResult> modifyUserInfo(String nickName, String headImg, String birthday, String location, String sex, String province, String city);
    }

    public interface View extends IView {

        void getTokenSuccess(CQNTokenResult cqnTokenResult);

        void getPersonalDataSuccess(CPersonalDataResult cPersonalDataResult);

        void modifyUserInfoSuccess();
    }

    public interface Presenter {

        void getToken();

        void getPersonalData();

        /**
         * The parameters differ from Model.modifyUserInfo: here a key comes first and there is no
         * location. Implementations therefore have to map each field by name, not by position.
         */
        void modifyUserInfo(String key, String nickname, String icon, String birthday, String sex, String province, String city);
    }
}
