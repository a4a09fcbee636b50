/*
 * Fetches two unread counters for the voice-recording list, unread messages and unread recording
 * comments, from SVoiceApi, each as an Observable of an untyped HttpResult.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.mvp.student.contract.VoiceContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：有声录制列表MODEL层实现
 */
public class VoiceModel implements VoiceContract.Model {

    @Override
    public Observable<HttpResult> getUnreadMsg() {
        return Http.get().apiService(SVoiceApi.class).getUnreadMsg();
    }

    /**
     * Calls the same endpoint as StudentRecordingShowModel.getUnreadCommentCount.
     */
    @Override
    public Observable<HttpResult> getUnreadComment() {
        return Http.get().apiService(SVoiceApi.class).getRecordingUnreadComment();
    }
}
