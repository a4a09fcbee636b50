/*
 * Declares a paged list of teacher service entries. The presenter's pageSize and pageNumber pass
 * in the same order to the model, which yields a list of TTeacherServiceListResult. The view
 * receives that list, a complete callback, or an error message.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TTeacherServiceListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentServiceContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<TTeacherServiceListResult>>> getTeacherServiceList(int pageSize,int pageNumber);
    }

    public interface View extends IView {
        void getTeacherServiceListSuccess(List<TTeacherServiceListResult> tTeacherServiceListResults);
        void complete();
        void error(String errorMsg);
    }

    public interface Presenter {
        void getTeacherServiceList(int pageSize,int pageNumber);
    }
}
