/*
 * Fetches one page of the teacher service list from the reservation-service API. pageNum and
 * pageSize are forwarded unchanged, and the Observable is returned for the presenter to subscribe
 * to.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TReservationServiceApi;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceListResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentServiceContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentServiceModel implements StudentServiceContract.Model {
    @Override
    public Observable<HttpResult<List<TTeacherServiceListResult>>> getTeacherServiceList(int pageNum, int pageSize) {
        return Http.get().apiService(TReservationServiceApi.class).getTeacherServiceList(pageNum, pageSize);
    }

}
