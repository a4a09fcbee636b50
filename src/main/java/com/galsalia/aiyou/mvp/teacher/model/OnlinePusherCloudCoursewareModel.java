/*
 * Fetches the courseware for one lesson through the course API's getCourseware. The method name
 * getCoursewar is fixed by its contract and must stay as it is for the override to compile. The
 * Observable is returned unsubscribed.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherCloudCoursewareContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePusherCloudCoursewareModel implements OnlinePusherCloudCoursewareContract.Model {

    @Override
    public Observable<HttpResult<List<TUploadTeacherCloudResult>>> getCoursewar(String lessonId) {
        return Http.get().apiService(TCourseApi.class).getCourseware(lessonId);
    }

}
