/*
 * Registers a new account with a password, by phone or by email, passing the arguments unchanged
 * to the login/register API service. Each method returns that service's Observable of the
 * registration result without subscribing to it.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.RegisterSetPwdContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterSetPwdModel implements RegisterSetPwdContract.Model {
    @Override
    public Observable<HttpResult<CRegisterSuccessResult>> registerByPhone(String phone, String password) {
        return Http.get().apiService(CLoginRegisterApi.class).registerByPhone(phone,password);
    }

    /**
     * The email path differs from the phone path only in the endpoint it calls; both return a
     * CRegisterSuccessResult wrapper.
     */
    @Override
    public Observable<HttpResult<CRegisterSuccessResult>> registerByEmail(String email, String password) {
        return Http.get().apiService(CLoginRegisterApi.class).registerByEmail(email,password);
    }
}
