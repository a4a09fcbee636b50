/*
 * Backs the teacher course fragment with three separate requests: course information for a date
 * string, a paged lesson list for a class ID, and the details of a single lesson. Each request
 * composes the model's stream with a transformer built from the view and maps the observer's
 * callbacks onto view methods. Only the lesson-list request overrides completion, calling the
 * view's complete() after the base handling.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TCourseDateInfoResult;
import com.galsalia.aiyou.entity.teacher.TCourseLessonListResult;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherCourseContract;
import com.galsalia.aiyou.mvp.teacher.model.TeacherCourseModel;
import com.galsalia.aiyou.mvp.teacher.view.TeacherCourseFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class TeacherCoursePresenter extends BasePresenter<TeacherCourseFragment, TeacherCourseModel> implements TeacherCourseContract.Presenter {
    @Override
    protected TeacherCourseModel crateModel() {
        return new TeacherCourseModel();
    }

    @Override
    public void getDateInfo(String dateStr) {
        // The date string is passed through as given. The result arrives as a list of date
        // entries, not as a single object.
        getModel().getDateInfo(dateStr).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<TCourseDateInfoResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<TCourseDateInfoResult> result) {
                getView().getDateInfoSuccess(result);
            }
        });
    }

    @Override
    public void getLessonList(String csID, int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged, so this class applies no paging rule of
        // its own, such as where numbering starts.
        getModel().getLessonList(csID, pageNum, pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<TCourseLessonListResult>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(List<TCourseLessonListResult> list) {
                getView().getLessonListSuccess(list);
            }

            @Override
            protected void complete() {
                // The base completion runs before the view's complete hook, in the same order as
                // the other paged loads in these presenters.
                super.complete();
                getView().complete();
            }
        });
    }

    @Override
    public void getLessonDetails(String laID) {
        getModel().getLessonDetails(laID).compose(RxUtil.translate(getView())).subscribe(new RxObserver<TLessonDetailsResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                // Unlike the other two requests in this class, a lesson-details failure goes to
                // the view's error() rather than failure().
                getView().error(message);
            }

            @Override
            protected void success(TLessonDetailsResult result) {
                getView().getLessonDetailsSuccess(result);
            }
        });
    }
}
