/*
 * Backs viewing and editing a profile with calls on two API services. Personal data and profile
 * updates go through the personal-center API, and the token comes from the common API's
 * getQNToken. Each method forwards its arguments and returns the Observable without subscribing.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherUserInfoContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherUserInfoModel implements TeacherUserInfoContract.Model{

    @Override
    public Observable<HttpResult<CPersonalDataResult>> getPersonalData() {
        return Http.get().apiService(CPersonalCenterApi.class).getPersonalData();
    }

    /**
     * The seven Strings are passed by position in the same order as the contract. Because they
     * share one type, the compiler cannot catch a swapped pair.
     */
    @Override
    public Observable<HttpResult> modifyUserInfo(String realName, String nickname, String sex,
                                                 String birthday, String portraitUrl, String passportUrls,
                                                 String address) {
        return Http.get().apiService(CPersonalCenterApi.class).modifyUserInfo(realName, nickname,
                sex, birthday, portraitUrl, passportUrls, address);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }
}
