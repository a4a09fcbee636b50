/*
 * Fetches the personal data record from CPersonalCenterApi for the QR screen.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.common.contract.QRContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class QRModel implements QRContract.Model {
    @Override
    public Observable<HttpResult<CPersonalDataResult>> getUseInfo() {
        // No user id is sent, because getPersonalData takes no arguments.
        return Http.get().apiService(CPersonalCenterApi.class)
                .getPersonalData();
    }
}
