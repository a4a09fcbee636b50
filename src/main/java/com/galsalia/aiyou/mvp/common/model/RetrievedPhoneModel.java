/*
 * Drives phone-based account recovery through the login/register API. getCode requests a code for
 * the account, then validation sends back the account, the received code and the scene, all
 * unchanged.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.mvp.common.contract.RetrievedPhoneContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RetrievedPhoneModel implements RetrievedPhoneContract.Model {
    /**
     * This calls getCode, where the email flow calls getEmailCode; the validation step is shared
     * by both flows.
     */
    @Override
    public Observable<HttpResult> getCode(String account, int type, int scene) {
        return Http.get().apiService(CLoginRegisterApi.class).getCode(account, type, scene);
    }

    @Override
    public Observable<HttpResult> validation(String account, String code, int scene) {
        return Http.get().apiService(CLoginRegisterApi.class).validation(account, code, scene);
    }
}
