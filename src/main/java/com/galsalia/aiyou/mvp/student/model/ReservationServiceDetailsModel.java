/*
 * Submits a reservation for a service from the service-details screen through
 * SReservationServiceApi and returns an Observable carrying the submit-success result.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SReservationServiceApi;
import com.galsalia.aiyou.entity.student.SubmitServiceSuccessResult;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceDetailsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：服务详情MODEL层实现
 */
public class ReservationServiceDetailsModel implements ReservationServiceDetailsContract.Model {

    /**
     * All seven strings are forwarded in declaration order with no validation here, so a swapped
     * date and time or an empty phone number is sent exactly as given.
     */
    @Override
    public Observable<HttpResult<SubmitServiceSuccessResult>> submitService(String serviceId, String serviceName, String phone, String serviceRequireDate, String serviceRequireTime,
                                                                            String serviceRequireAddress, String reservationContent) {
        return Http.get().apiService(SReservationServiceApi.class).submitService(serviceId, serviceName, phone, serviceRequireDate, serviceRequireTime,
                serviceRequireAddress, reservationContent);
    }
}
