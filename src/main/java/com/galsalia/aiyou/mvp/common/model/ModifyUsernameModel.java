/*
 * Updates the profile fields through CPersonalCenterApi.modifyUserInfo.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.ModifyUsernameContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyUsernameModel implements ModifyUsernameContract.Model {

    @Override
    public Observable<HttpResult> modifyUserInfo(String name, String age, String sex, String imgUrl,
                                                 String signature, String wechat, String language) {
        // Every field, age and sex included, is passed as a String in the declared order, so
        // changing only the name still takes all seven arguments.
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyUserInfo(name,age,sex,imgUrl,signature,wechat,language);
    }

}
