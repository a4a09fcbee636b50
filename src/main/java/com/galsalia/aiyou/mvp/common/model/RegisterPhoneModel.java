/*
 * Requests a code for a phone through CLoginRegisterApi.getCode and checks a phone or email with a
 * code through the shared validation call.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.mvp.common.contract.RegisterPhoneContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterPhoneModel implements RegisterPhoneContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phone, int flag, int langType) {
        // Differs from RegisterEmailModel only in calling getCode instead of getEmailCode; the
        // flag and language arguments pass through unchanged.
        return Http.get().apiService(CLoginRegisterApi.class)
                .getCode(phone, flag, langType);
    }

    @Override
    public Observable<HttpResult> validation(String phoneOrEmail, String code, int languType) {
        return Http.get().apiService(CLoginRegisterApi.class)
                .validation(phoneOrEmail, code, languType);
    }
}
