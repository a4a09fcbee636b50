/*
 * Requests a code for a phone number and submits the phone with a code, both through
 * CPersonalCenterApi.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.ModifyBindNewPhoneContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyBindNewPhoneModel implements ModifyBindNewPhoneContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phone) {
        // The class stores nothing between calls, so validCode needs the same phone passed in
        // again.
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyPhoneThree(phone);
    }

    @Override
    public Observable<HttpResult> validCode(String phone, String code) {
        // Phone and code go in that order to modifyPhoneFour, and neither is checked for emptiness
        // here.
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyPhoneFour(phone, code);
    }
}
