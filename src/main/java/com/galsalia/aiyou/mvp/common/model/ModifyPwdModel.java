/*
 * Sends the old password to CPersonalCenterApi.modifyPwdOne and returns the raw HttpResult.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.ModifyPwdContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyPwdModel implements ModifyPwdContract.Model {
    @Override
    public Observable<HttpResult> validPwd(String oldPassword) {
        // The password is forwarded as given; no trimming or hashing happens here.
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyPwdOne(oldPassword);
    }
}
