/*
 * Declares the view, presenter and model roles for a picture book lesson, where startLearn and
 * getPictureList both take a lessonId. Only the list call returns data, an SPictureBookListResult.
 * Besides its success callbacks, the view has permissionDenied and error.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.student.SPictureBookListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class PictureBookContract {
    public interface View extends IView {
        void startLearnSuccess();
        void getPictureBookListSuccess(SPictureBookListResult result);

        void permissionDenied();
        void error(String error);
    }

    public interface Presenter {
        void startLearn(String lessonId);
        void getPictureList(String lessonId);
    }

    public interface Model extends IModel {
        Observable<HttpResult> startLearn(String lessonId);
        Observable<HttpResult<SPictureBookListResult>> getPictureList(String lessonId);
    }
}
