/*
 * Fetches the student's personal hours for the honor page from CPersonalCenterApi and returns them
 * as an Observable, with no local state.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CPersonalHourResult;
import com.galsalia.aiyou.mvp.student.contract.WeHonorContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：我的荣誉MODEL层实现
 */
public class WeHonorModel implements WeHonorContract.Model {

    /**
     * Takes no arguments and adds none to the request.
     */
    @Override
    public Observable<HttpResult<CPersonalHourResult>> getHour() {
        return Http.get().apiService(CPersonalCenterApi.class).getPersonalHour();
    }
}
