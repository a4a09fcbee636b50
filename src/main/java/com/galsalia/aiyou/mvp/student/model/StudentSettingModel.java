/*
 * Reads the student's settings from CPersonalCenterApi and writes a single setting through
 * CCommonApi's update, returning each request as an Observable.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.mvp.student.contract.StudentSettingContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：设置MODEL层实现
 */
public class StudentSettingModel implements StudentSettingContract.Model {

    /**
     * 获取个人设置
     */
    @Override
    public Observable<HttpResult<CSettingResult>> getSetting() {
        return Http.get().apiService(CPersonalCenterApi.class).getSetting();
    }

    /**
     * 修改设置
     */
    @Override
    public Observable<HttpResult> update(int id, String data) {
        // Writes go through CCommonApi, while getSetting reads through CPersonalCenterApi; the id
        // and data string are forwarded unchanged.
        return Http.get().apiService(CCommonApi.class).update(id, data);
    }
}
