/*
 * Declares the contract for a paged classroom record list. The Model call takes a page, a page
 * size and an id and returns an Observable of HttpResult wrapping one SCourseRecordListResult. The
 * View receives that result and also has a complete callback.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SCourseRecordListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ClassroomRecordContract {

    public interface Model extends IModel {

        Observable<HttpResult<SCourseRecordListResult>> getCourseRecordList(
                int page, int pageSize, int id);
    }

    public interface View extends IView {

        void getCourseRecordListSuccess(SCourseRecordListResult sCourseRecordListResult);

        void complete();
    }

    public interface Presenter {

        void getCourseRecordList(int page, int pageSize
                , int loadMore);
    }
}
