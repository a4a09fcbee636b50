/*
 * Declares three reads for a teacher's course. These are a paged lesson list for a class, the date
 * info for that class, and the details of one lesson by lessonId. Each has its own success
 * callback on the view, while complete and error are shared. The presenter methods mirror the
 * model signatures one to one.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TCourseDateInfoResult;
import com.galsalia.aiyou.entity.teacher.TCourseLessonListResult;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class TeacherCourseContract {
    public interface Model extends IModel {

        /**
         * Unlike LibraryContract, pageSize comes before pageNumber here.
         */
        Observable<HttpResult<List<TCourseLessonListResult>>> getLessonList(String classId, int pageSize, int pageNumber);

        Observable<HttpResult<List<TCourseDateInfoResult>>> getDateInfo(String classId);

        Observable<HttpResult<TLessonDetailsResult>> getLessonDetails(String lessonId);
    }

    public interface View extends IView {
        void getLessonListSuccess(List<TCourseLessonListResult> tCourseLessonListResults);
        void getDateInfoSuccess(List<TCourseDateInfoResult> tCourseDateInfoResults);
        void getLessonDetailsSuccess(TLessonDetailsResult tLessonDetailsResults);
        void complete();
        void error(String msg);
    }

    public interface Presenter {
        void getLessonList(String classId, int pageSize, int pageNumber);
        void getDateInfo(String classId);
        void getLessonDetails(String lessonId);
    }
}
