/*
 * Requests a code for a phone or email through CLoginRegisterApi.getEmailCode and checks a
 * submitted code through CLoginRegisterApi.validation.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.mvp.common.contract.RegisterEmailContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterEmailModel implements RegisterEmailContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phoneOrEmail, int flag, int langType) {
        // flag and langType are forwarded as given; this class does not read MultiLanguageUtil, so
        // the caller supplies the language.
        return Http.get().apiService(CLoginRegisterApi.class)
                .getEmailCode(phoneOrEmail, flag, langType);
    }

    @Override
    public Observable<HttpResult> validation(String phoneOrEmail, String code, int languType) {
        // Makes the same validation call that RegisterPhoneModel uses.
        return Http.get().apiService(CLoginRegisterApi.class)
                .validation(phoneOrEmail, code, languType);
    }
}
