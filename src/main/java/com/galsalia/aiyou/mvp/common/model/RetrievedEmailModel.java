/*
 * Drives email-based account recovery through the login/register API. getCode asks for a code to
 * be sent to the account, and validation submits the account, code and scene for checking, each
 * passed unchanged.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.mvp.common.contract.RetrievedEmailContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RetrievedEmailModel implements RetrievedEmailContract.Model {
    @Override
    public Observable<HttpResult> getCode(String account, int type, int scene) {
        return Http.get().apiService(CLoginRegisterApi.class).getEmailCode(account, type, scene);
    }

    /**
     * This is the same validation endpoint the phone recovery model uses; the two flows differ
     * only in getCode.
     */
    @Override
    public Observable<HttpResult> validation(String account, String code, int scene) {
        return Http.get().apiService(CLoginRegisterApi.class).validation(account, code, scene);
    }
}
