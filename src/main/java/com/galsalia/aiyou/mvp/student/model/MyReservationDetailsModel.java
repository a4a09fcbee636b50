/*
 * Fetches the details of one of the student's own reservations by appointmentId from
 * SReservationServiceApi and returns them as an Observable; ReservationServiceInfoModel looks up a
 * service by serviceId instead.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SReservationServiceApi;
import com.galsalia.aiyou.entity.student.SMyReservationServiceDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.MyReservationDetailsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：我的预约详情MODEL层实现
 */
public class MyReservationDetailsModel implements MyReservationDetailsContract.Model {

    /**
     * appointmentId is forwarded as is.
     */
    @Override
    public Observable<HttpResult<SMyReservationServiceDetailsResult>> getServiceDetails(String appointmentId) {
        return Http.get().apiService(SReservationServiceApi.class).getMyReservationServiceDetails(appointmentId);
    }
}
