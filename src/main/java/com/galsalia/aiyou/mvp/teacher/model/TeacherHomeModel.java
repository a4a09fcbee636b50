/*
 * Fetches the teacher home info from the home API in a single parameterless call. The Observable
 * is returned for the presenter to subscribe to.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.THomeInfoResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherHomeContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherHomeModel implements TeacherHomeContract.Model {

    @Override
    public Observable<HttpResult<THomeInfoResult>> getTeacherHomeInfo() {
        return Http.get().apiService(THomeApi.class).getTeacherHomeInfo();
    }

}
