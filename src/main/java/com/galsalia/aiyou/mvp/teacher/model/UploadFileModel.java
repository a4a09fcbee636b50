/*
 * Implements the cloud file contract with three course API calls: a paged listing, the entries
 * under one parentId, and recording a file by name and URL. The listing and tree calls use the
 * same endpoints as OnlinePusherCloudCloudDiskModel. getCouldData maps to getTeacherCloud, and
 * every Observable is returned without subscribing.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.aiyou.mvp.teacher.contract.UploadFileContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class UploadFileModel implements UploadFileContract.Model {
    @Override
    public Observable<HttpResult<List<TUploadTeacherCloudResult>>> getCouldData(int page, int pageSize) {
        return Http.get().apiService(TCourseApi.class).getTeacherCloud(page, pageSize);
    }

    @Override
    public Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTreeCloudData(String parentId) {
        return Http.get().apiService(TCourseApi.class).getTeacherCloudTree(parentId);
    }

    @Override
    public Observable<HttpResult> uploadCloudData(String fileName, String uplodFileUrl) {
        return Http.get().apiService(TCourseApi.class).uploadCloudData( fileName, uplodFileUrl);
    }
}
