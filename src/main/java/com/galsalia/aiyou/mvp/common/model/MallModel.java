/*
 * Calls CMallApi.mallAutoLogin and returns the raw HttpResult; no parameters are sent from here.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CMallApi;
import com.galsalia.aiyou.mvp.common.contract.MallContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class MallModel implements MallContract.Model {

    @Override
    public Observable<HttpResult> getMall() {
        return Http.get().apiService(CMallApi.class)
                .mallAutoLogin();
    }
}
