/*
 * Fetches the learning report for one lesson from SCourseApi's learningReport endpoint and returns
 * it as an Observable, keeping no state of its own.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SCourseApi;
import com.galsalia.aiyou.entity.student.SLearnReportResult;
import com.galsalia.aiyou.mvp.student.contract.LearnReportContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：学习报告MODEL层实现类
 */
public class LearnReportModel implements LearnReportContract.Model {

    /**
     * lessonId is passed on unchanged, with no null check here.
     */
    @Override
    public Observable<HttpResult<SLearnReportResult>> getLearnReport(String lessonId) {
        return Http.get().apiService(SCourseApi.class).learningReport(lessonId);
    }
}
