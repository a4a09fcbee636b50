/*
 * Fetches one page of classroom records for ClassroomRecordActivity through ClassroomRecordModel.
 * It hands the SCourseRecordListResult to the view, or the failure message if the request fails.
 * The request is wrapped with RxUtil.translate and the current view before subscribing.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SCourseRecordListResult;
import com.galsalia.aiyou.mvp.student.contract.ClassroomRecordContract;
import com.galsalia.aiyou.mvp.student.model.ClassroomRecordModel;
import com.galsalia.aiyou.mvp.student.view.ClassroomRecordActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class ClassroomRecordPresenter extends BasePresenter<ClassroomRecordActivity, ClassroomRecordModel> implements ClassroomRecordContract.Presenter {
    @Override
    protected ClassroomRecordModel crateModel() {
        return new ClassroomRecordModel();
    }

    /**
     * page, pageSize and status are forwarded unchanged. Unlike getBookList or getServiceList,
     * this observer has no complete override, so the view gets no separate end-of-request call.
     */
    @Override
    public void getCourseRecordList(int page, int pageSize, int status) {
        getModel().getCourseRecordList(page, pageSize, status)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SCourseRecordListResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SCourseRecordListResult result) {
                        getView().getCourseRecordListSuccess(result);
                    }
                });
    }
}
