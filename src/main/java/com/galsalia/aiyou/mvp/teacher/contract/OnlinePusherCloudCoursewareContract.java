/*
 * Declares a contract that loads a list of TUploadTeacherCloudResult entries under one parentId
 * through getCoursewar. The view gets the list in getCoursewarSuccess, an error message on
 * failure, and complete when loading ends.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePusherCloudCoursewareContract {
  public interface Model extends IModel {

    Observable<HttpResult<List<TUploadTeacherCloudResult>>> getCoursewar(String parentId);
  }

  public interface View extends IView {
    void getCoursewarSuccess(List<TUploadTeacherCloudResult> tUploadTeacherCloudResults);
    void complete();
    void error(String msg);
  }
  public interface Presenter {
    void getCoursewar(String parentId);
  }
}
