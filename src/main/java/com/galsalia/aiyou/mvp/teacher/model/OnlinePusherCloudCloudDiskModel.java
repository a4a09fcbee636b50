/*
 * Provides the cloud disk listing in two forms, both from the course API: a paged list and the
 * entries under one parentId. UploadFileModel calls the same two endpoints, so a change to their
 * parameters must be made in both places.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherCloudCloudDiskContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePusherCloudCloudDiskModel implements OnlinePusherCloudCloudDiskContract.Model {

    @Override
    public Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTeacherCloud(int page, int pageSize) {
        return Http.get().apiService(TCourseApi.class).getTeacherCloud(page, pageSize);
    }

    @Override
    public Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTreeCloudData(String parentId) {
        return Http.get().apiService(TCourseApi.class).getTeacherCloudTree(parentId);
    }

}
