/*
 * Loads the student's personal data for the mine page from CPersonalCenterApi and returns it as an
 * Observable; UserInfoModel calls the same endpoint.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.student.contract.MineStudentContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：我的MODEL层实现
 */
public class MineStudentModel implements MineStudentContract.Model {

    /**
     * Returns the API Observable unchanged, with no mapping or error handling.
     */
    @Override
    public Observable<HttpResult<CPersonalDataResult>> getPersonalData() {
        return Http.get().apiService(CPersonalCenterApi.class).getPersonalData();
    }
}
