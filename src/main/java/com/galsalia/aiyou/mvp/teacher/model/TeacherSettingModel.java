/*
 * Reads the settings data from the personal-center API with a parameterless call. It returns the
 * wrapped CSettingResult as an Observable and leaves subscription to the presenter.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherSettingContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherSettingModel implements TeacherSettingContract.Model {

    @Override
    public Observable<HttpResult<CSettingResult>> getSetting() {
        return Http.get().apiService(CPersonalCenterApi.class).getSetting();
    }
}
