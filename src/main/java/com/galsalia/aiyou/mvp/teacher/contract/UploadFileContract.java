/*
 * Declares the roles for browsing and adding to a cloud file list. There are three operations: a
 * paged listing, a listing of the entries under one parentId, and a call that records a file by
 * name and URL. Model methods return Observables and Presenter methods are void. The View receives
 * the two lists, an upload key, a completion signal and an error message through its callbacks.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class UploadFileContract {

    public interface View extends IView{
        void getCouldDataSuccess(List<TUploadTeacherCloudResult> result);
        void getTreeCloudDataSuccess(List<TUploadTeacherCloudResult> result);
        void uploadCloudDataSuccess(String uploadKey);
        void complete();
        void error(String msg);

    }

    public interface Presenter{
        void getCouldData(int page,int pageSize);

        void getTreeCloudData(String parentId);

        void uploadCloudData(String fileName,String uplodFileUrl);
    }

    public interface Model extends IModel{
        Observable<HttpResult<List<TUploadTeacherCloudResult>>> getCouldData(int page,int pageSize);

        Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTreeCloudData(String parentId);

        Observable<HttpResult> uploadCloudData(String fileName,String uplodFileUrl);
    }

}
