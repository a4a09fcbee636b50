/*
 * Logs in with a phone number and password for account switching through CLoginRegisterApi and
 * returns an Observable of the registration-success result.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CLoginRegisterApi;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.mvp.student.contract.SwitchAccountContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：切换账号MODEL层实现类
 */
public class SwitchAccountModel implements SwitchAccountContract.Model {

    /**
     * A fixed third argument of 2 is added to every login request made here.
     */
    @Override
    public Observable<HttpResult<CRegisterSuccessResult>> login(String phoneNum, String password) {
        return Http.get().apiService(CLoginRegisterApi.class).login(phoneNum, password, 2);
    }
}
