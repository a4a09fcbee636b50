/*
 * Loads the learning report for one study month for LearnReportActivity through LearnReportModel.
 * It forwards the SLearnReportResult to getLearnReportSuccess, or the failure message to failure.
 * The observable is passed through RxUtil.translate with the view before subscribing.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SLearnReportResult;
import com.galsalia.aiyou.mvp.student.contract.LearnReportContract;
import com.galsalia.aiyou.mvp.student.model.LearnReportModel;
import com.galsalia.aiyou.mvp.student.view.LearnReportActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class LearnReportPresenter extends BasePresenter<LearnReportActivity, LearnReportModel> implements LearnReportContract.Presenter {
    @Override
    protected LearnReportModel crateModel() {
        return new LearnReportModel();
    }

    /**
     * studyYearMonth goes to the model as the caller's string; no format check is made here.
     */
    @Override
    public void getLearnReport(String studyYearMonth) {
        getModel().getLearnReport(studyYearMonth)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SLearnReportResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SLearnReportResult result) {
                        getView().getLearnReportSuccess(result);
                    }
                });
    }
}
