/*
 * Fetches the details of one offered service by serviceId from SReservationServiceApi and returns
 * them as an Observable; the class holds no state.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SReservationServiceApi;
import com.galsalia.aiyou.entity.student.SReservationServiceDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceInfoContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：服务详情MODEL层实现
 */
public class ReservationServiceInfoModel implements ReservationServiceInfoContract.Model {

    /**
     * MyReservationDetailsModel differs from this method because it looks up a booked appointment
     * by appointmentId rather than a service.
     */
    @Override
    public Observable<HttpResult<SReservationServiceDetailsResult>> getServiceDetails(String serviceId) {
        return Http.get().apiService(SReservationServiceApi.class).getReservationServiceDetails(serviceId);
    }
}
