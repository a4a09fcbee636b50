/*
 * Changes a password by forwarding the account, old password, new password, code and scene to the
 * login/register API's updatePwd endpoint.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.mvp.common.contract.SettingPwdContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class SettingPwdModel implements SettingPwdContract.Model {
    /**
     * The four Strings are passed by position, so swapping two of them would still compile.
     */
    @Override
    public Observable<HttpResult> updatePwd(String account, String oldPassword, String password, String code, int scene) {
        return Http.get().apiService(CLoginRegisterApi.class).updatePwd(account, oldPassword, password, code, scene);
    }
}
