/*
 * Backs the student profile editor: it loads personal data, submits edited profile fields and
 * fetches an upload token. The profile calls use CPersonalCenterApi and the token call uses
 * CCommonApi, and each call returns the API Observable unchanged.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.student.contract.StudentUserInfoContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：个人信息MODEL层类
 */
public class UserInfoModel implements StudentUserInfoContract.Model {

    /**
     * 获取个人数据
     */
    @Override
    public Observable<HttpResult<CPersonalDataResult>> getPersonalData() {
        return Http.get().apiService(CPersonalCenterApi.class).getPersonalData();
    }

    /**
     * All seven profile values, including sex and birthday, are forwarded as strings in order,
     * with no formatting or validation here.
     */
    @Override
    public Observable<HttpResult> modifyUserInfo(String nickName, String avatarAddress, String sex, String birthday, String province, String city, String introduction) {
        return Http.get().apiService(CPersonalCenterApi.class).modifyUserInfo(nickName, avatarAddress, sex, birthday, province, city, introduction);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }
}
