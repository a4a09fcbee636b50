/*
 * Links a social-login identity to a phone number. getCode asks the login/register API's
 * bindingMsg endpoint for a code. bindAccount then sends the social profile fields, account and
 * code to socialBindPhone and returns the login result.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.SocialBindPhoneContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class SocialBindPhoneModel implements SocialBindPhoneContract.Model {
    /**
     * type and scene are passed through as given; their meaning is set by the caller and the API.
     */
    @Override
    public Observable<HttpResult> getCode(String phone, int type, int scene) {
        return Http.get().apiService(CLoginRegisterApi.class).bindingMsg(phone, type, scene);
    }

    /**
     * Six of the eight arguments are Strings forwarded by position, so a swapped pair would still
     * compile.
     */
    @Override
    public Observable<HttpResult<CSocialLoginSuccessResult>> bindAccount(String openid, String union_id, String avatar_url, String nickname, int gender, int account_type, String account, String code) {
        return Http.get().apiService(CLoginRegisterApi.class).socialBindPhone(openid, union_id, avatar_url, nickname, gender, account_type, account, code);
    }
}
