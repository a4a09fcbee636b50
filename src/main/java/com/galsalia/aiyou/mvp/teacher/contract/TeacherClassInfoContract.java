/*
 * Declares a single lookup: class details by classId, returned as one TClassInfoResult. The view
 * has only a success callback in this contract.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TClassInfoResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherClassInfoContract {
    public interface Model extends IModel {
        Observable<HttpResult<TClassInfoResult>> getClassInfo(String classId);
    }

    public interface View extends IView {
        void getClassInfoSuccess(TClassInfoResult tClassInfoResult);
    }

    public interface Presenter {
        void getClassInfo(String classId);
    }
}
