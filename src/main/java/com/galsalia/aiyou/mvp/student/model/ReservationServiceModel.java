/*
 * Fetches one page of the reservable-service list from SReservationServiceApi and returns it to
 * the presenter as an Observable of a list.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SReservationServiceApi;
import com.galsalia.aiyou.entity.student.SReservationServiceListResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：预约服务MODEL层实现
 */
public class ReservationServiceModel implements ReservationServiceContract.Model {

    /**
     * pageIndex and pageSize pass through unchanged, so any bounds check belongs to the caller.
     */
    @Override
    public Observable<HttpResult<List<SReservationServiceListResult>>> getReservationServiceList(int pageIndex, int pageSize) {
        return Http.get().apiService(SReservationServiceApi.class).getReservationServiceList(pageIndex, pageSize);
    }
}
