/*
 * Declares two ways to list TUploadTeacherCloudResult items. One is paged by pageSize and
 * pageNumber, and the other loads the entries under a parent id. Each has its own success
 * callback, while complete and error are shared by both.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePusherCloudCloudDiskContract {
  public interface Model extends IModel {

    /**
     * The page size comes before the page number here, the reverse of the order LibraryContract
     * uses.
     */
    Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTeacherCloud(int pageSize,
        int pageNumber);
    Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTreeCloudData(String parentid);
  }

  public interface View extends IView {
    void getTeacherCloudSuccess(List<TUploadTeacherCloudResult> tUploadTeacherCloudResults);
    void getTreeCloudDataSuccess(List<TUploadTeacherCloudResult> tUploadTeacherCloudResults);
    void complete();
    void error(String msg);
  }
  public interface Presenter {
    void getTeacherCloud(int pageSize, int pageNumber);
    void getTreeCloudData(String parentid);
  }
}
