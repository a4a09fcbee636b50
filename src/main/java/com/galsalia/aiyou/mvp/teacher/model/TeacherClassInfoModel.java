/*
 * Retrieves the details of one class by classesId from the home API. It returns the wrapped
 * TClassInfoResult as an Observable and leaves subscription and error handling to the presenter.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.TClassInfoResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherClassInfoContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherClassInfoModel implements TeacherClassInfoContract.Model{
    @Override
    public Observable<HttpResult<TClassInfoResult>> getClassInfo(String classesId) {
        return Http.get().apiService(THomeApi.class).getClassInfo(classesId);
    }
}
