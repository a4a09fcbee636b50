/*
 * Sends a feedback message to CPersonalCenterApi and hands back the raw HttpResult.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.FeedbackContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class FeedbackModel implements FeedbackContract.Model {
    @Override
    public Observable<HttpResult> feedback(String content) {
        // The content string is forwarded unchanged; its length or emptiness is not checked here.
        return Http.get().apiService(CPersonalCenterApi.class)
                .feedback(content);
    }
}
