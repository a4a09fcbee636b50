/*
 * Loads personal data from the personal-center API. TeacherUserInfoModel makes the identical call,
 * so both screens depend on the same endpoint and result type.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherMineContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherMineModel implements TeacherMineContract.Model {


    @Override
    public Observable<HttpResult<CPersonalDataResult>> getPersonalData() {
        return Http.get().apiService(CPersonalCenterApi.class).getPersonalData();
    }
}
