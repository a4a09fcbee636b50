/*
 * Logs a student in either with a phone and password or with a social openid, forwarding to the
 * login/register API's login or socialLogin endpoint. The calls match TeacherLoginModel exactly;
 * the two classes differ only in the contract they implement.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.StudentLoginContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class StudentLoginModel implements StudentLoginContract.Model {
    /**
     * Password login returns a CRegisterSuccessResult wrapper, the same type that registration
     * returns.
     */
    @Override
    public Observable<HttpResult<CRegisterSuccessResult>> login(String phone, String password, int type) {
        return Http.get().apiService(CLoginRegisterApi.class).login(phone, password, type);
    }

    /**
     * Social login takes only the openid plus two ints and yields a CSocialLoginSuccessResult.
     */
    @Override
    public Observable<HttpResult<CSocialLoginSuccessResult>> socialLogin(String openid, int type, int source) {
        return Http.get().apiService(CLoginRegisterApi.class).socialLogin(openid, type, source);
    }
}
