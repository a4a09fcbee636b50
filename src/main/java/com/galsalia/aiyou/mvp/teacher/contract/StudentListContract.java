/*
 * Declares a paged student search by name plus adding a student. The list call takes stuName,
 * pageSize and pageNumber and yields a list of TStudentListResult. addStudent returns an untyped
 * HttpResult, so the view only hears addSuccess or an error message.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TStudentListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentListContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<TStudentListResult>>> getStudentList(String stuName, int pageSize, int pageNumber);
        /**
         * The phone number comes before the name in both the model and presenter signatures.
         */
        Observable<HttpResult> addStudent(String stuPhone, String stuName);
    }

    public interface View extends IView {
        void getStudentListSuccess(List<TStudentListResult> tStudentListResults);
        void addSuccess();
        void complete();
        void error(String errorMsg);
    }

    public interface Presenter {
        void getStudentList(String stuName, int pageSize, int pageNumber);
        void addStudent(String stuPhone, String stuName);
    }
}
