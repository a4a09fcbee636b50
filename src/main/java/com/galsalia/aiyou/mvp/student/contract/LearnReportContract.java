/*
 * Declares the contract for loading one learning report by id. The Model returns an Observable of
 * HttpResult wrapping SLearnReportResult, and the View receives the unwrapped result through
 * getLearnReportSuccess.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SLearnReportResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 类描述：成长日记课程报告
 */

public class LearnReportContract {

    public interface Model extends IModel {

        Observable<HttpResult<SLearnReportResult>> getLearnReport(String id);
    }

    public interface View extends IView {

        void getLearnReportSuccess(SLearnReportResult result);
    }

    public interface Presenter {

        void getLearnReport(String id);
    }
}
