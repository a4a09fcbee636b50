/*
 * Serves StudentListActivity with a paged student list for a class and a call that adds students
 * to that class. getStudentList and addStudent each compose a model stream with RxUtil.translate
 * for the activity; the list reports failure(message) and complete(), while the add reports
 * error(message) and addSuccess. The two requests share no state, so the activity itself decides
 * when to reload after an add.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.teacher.TStudentListResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentListContract;
import com.galsalia.aiyou.mvp.teacher.model.StudentListModel;
import com.galsalia.aiyou.mvp.teacher.view.StudentListActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * =======================
 * <p>
 * Description：学生列表的presenter
 */

public class StudentListPresenter extends BasePresenter<StudentListActivity, StudentListModel>
        implements StudentListContract.Presenter {
    @Override
    protected StudentListModel crateModel() {
        // Creates a new model on each call; both requests reach it through getModel().
        return new StudentListModel();
    }

    /**
     * 获取存在的学生列表
     * @param classId 班级id
     * @param pageIndex 当前页
     * @param pageSize 每页显示
     */
    @Override
    public void getStudentList(String classId, int pageIndex, int pageSize) {
        // Class id, page index and page size go to the model unchanged.
        getModel().getStudentList(classId, pageIndex, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<TStudentListResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        // List errors go to failure while add errors go to error, so the activity
                        // handles the two through different methods.
                        getView().failure(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(List<TStudentListResult> resultList) {
                        getView().getStudentListSuccess(resultList);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        // Base completion runs before the activity's complete().
                        getView().complete();
                    }
                });
    }

    /**
     * 班级添加成员
     * @param classId 班级id
     * @param studentIds 学生数组
     */
    @Override
    public void addStudent(String classId, String studentIds) {
        // studentIds is one string rather than a collection; the presenter sends it as given, so
        // any joining of several ids must happen before this call.
        getModel().addStudent(classId, studentIds)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);  //错误是弹出个统一的message
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // Only the fact of success reaches the view; the response body is ignored.
                        getView().addSuccess();
                    }
                });
    }

}
