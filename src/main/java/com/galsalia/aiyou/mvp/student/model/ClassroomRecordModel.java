/*
 * Fetches one page of the class attendance record list from the CPersonalCenterApi service and
 * returns it as an Observable, keeping no state of its own.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.student.SCourseRecordListResult;
import com.galsalia.aiyou.mvp.student.contract.ClassroomRecordContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：上课记录Model层实现
 */
public class ClassroomRecordModel implements ClassroomRecordContract.Model {

    /**
     * Arguments go through in the same order: pageIndex, pageSize, then type.
     */
    @Override
    public Observable<HttpResult<SCourseRecordListResult>> getCourseRecordList(int pageIndex, int pageSize, int type) {
        return Http.get().apiService(CPersonalCenterApi.class).getCourseRecordList(pageIndex, pageSize, type);
    }
}
