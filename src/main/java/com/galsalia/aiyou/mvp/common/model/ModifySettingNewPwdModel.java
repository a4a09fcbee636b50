/*
 * Sends the old password, the new password and its repeat to CPersonalCenterApi.modifyPwdTwo.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.ModifySettingNewPwdContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifySettingNewPwdModel implements ModifySettingNewPwdContract.Model {
    @Override
    public Observable<HttpResult> modifyPwd(String oldPwd, String newPwd, String rePwd) {
        // Whether newPwd and rePwd match is not checked here; all three strings are forwarded in
        // order.
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyPwdTwo(oldPwd, newPwd, rePwd);
    }
}
