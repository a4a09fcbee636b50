/*
 * Fetches one page of the student's own reservation list from SReservationServiceApi and returns
 * it as an Observable of a list.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SReservationServiceApi;
import com.galsalia.aiyou.entity.student.SMyReservationServiceListResult;
import com.galsalia.aiyou.mvp.student.contract.MyReservationContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：我的预约MODEL层实现
 */
public class MyReservationModel implements MyReservationContract.Model {

    /**
     * Uses the same page parameters as ReservationServiceModel, but this endpoint lists the
     * student's own bookings rather than the services on offer.
     */
    @Override
    public Observable<HttpResult<List<SMyReservationServiceListResult>>> getServiceList(int pageIndex, int pageSize) {
        return Http.get().apiService(SReservationServiceApi.class).getMyReservationServiceList(pageIndex, pageSize);
    }
}
