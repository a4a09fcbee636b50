/*
 * Backs the offline class detail screen with two remote calls on different API services. The list
 * of offline classes for a lesson comes from the home API, and saving a comment goes through the
 * course API. Both methods only forward their arguments in order and return the Observable without
 * subscribing.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OffLineClassInfoContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OffLineClassInfoModel implements OffLineClassInfoContract.Model {
    @Override
    public Observable<HttpResult<List<TOfflineClassListResult>>> getOfflineClassList(String lessonId) {
        return Http.get().apiService(THomeApi.class).getOfflineClassList(lessonId);
    }

    @Override
    public Observable<HttpResult> saveComment(String lessonId, String studentId, String content, String parentId, String rankStar) {
        return Http.get().apiService(TCourseApi.class).saveComment(lessonId, studentId, content, parentId, rankStar);
    }
}
