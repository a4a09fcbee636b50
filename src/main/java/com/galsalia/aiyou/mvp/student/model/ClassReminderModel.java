/*
 * Reads and updates the class-hour reminder settings through the CPersonalCenterApi service,
 * returning each request as an Observable of HttpResult for the presenter to subscribe to.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.student.SRemindResult;
import com.galsalia.aiyou.mvp.student.contract.ClassReminderContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：课时提醒MODEL层实现
 */
public class ClassReminderModel implements ClassReminderContract.Model {

    @Override
    public Observable<HttpResult<SRemindResult>> getRemind() {
        return Http.get().apiService(CPersonalCenterApi.class).getRemindData();
    }

    /**
     * Returns an untyped HttpResult with no declared body type, and forwards id, isOpen,
     * remindTime and remindText unchanged and in order.
     */
    @Override
    public Observable<HttpResult> modifyRemind(String id, int isOpen, int remindTime, String remindText) {
        return Http.get().apiService(CPersonalCenterApi.class).modifyRemind(id, isOpen, remindTime, remindText);
    }
}
