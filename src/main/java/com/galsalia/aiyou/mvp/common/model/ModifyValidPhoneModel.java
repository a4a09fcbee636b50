/*
 * Requests a code for a phone through modifyPhotoOne and submits the phone with a code through
 * modifyPhoneTwo, both on CPersonalCenterApi.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.ModifyValidPhoneContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyValidPhoneModel implements ModifyValidPhoneContract.Model {
    @Override
    public Observable<HttpResult> getCode(String phone) {
        // Keeps no state between calls, so validCode needs the same phone passed in again; any
        // order between the two calls is left to the caller.
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyPhotoOne(phone);
    }

    @Override
    public Observable<HttpResult> validCode(String phone, String code) {
        return Http.get().apiService(CPersonalCenterApi.class)
                .modifyPhoneTwo(phone, code);
    }
}
