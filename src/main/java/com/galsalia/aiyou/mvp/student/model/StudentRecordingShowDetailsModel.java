/*
 * Serves the recording-detail screen: it loads a recording and its paged comments, likes a comment
 * or the recording itself, posts a comment and fetches an upload token. Detail and comment reads
 * add a language code taken from MultiLanguageUtil at call time, so a change of app language
 * affects the next request. The voice calls use SVoiceApi, and the token comes from CCommonApi.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsCommentResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.StudentRecordingShowDetailsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：有声录制展示详情MODEL层实现类
 */
public class StudentRecordingShowDetailsModel implements StudentRecordingShowDetailsContract.Model {

    @Override
    public Observable<HttpResult<SRecordingShowDetailsResult>> getDetails(String recordId) {
        // Maps the current language type to the code sent to the API: type 1 sends "1", and any
        // other value, for example 0 or 3, sends "2".
        String language;
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            language = "1";
        } else {
            language = "2";
        }
        return Http.get().apiService(SVoiceApi.class).recordingDetails(language, recordId);
    }

    @Override
    public Observable<HttpResult<List<SRecordingShowDetailsCommentResult>>> getDetailsComments(String recordId, int pageIndex, int pageSize) {
        // Uses the same language mapping as getDetails, so both reads send matching codes.
        String language;
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            language = "1";
        } else {
            language = "2";
        }
        return Http.get().apiService(SVoiceApi.class).recordingDetailsComments(language, recordId, pageIndex, pageSize);
    }

    /**
     * like targets a comment through giveCommentsLike, while likeRecording targets the recording
     * itself through SVoiceApi.like.
     */
    @Override
    public Observable<HttpResult> like(String commentId) {
        return Http.get().apiService(SVoiceApi.class).giveCommentsLike(commentId);
    }

    @Override
    public Observable<HttpResult> likeRecording(String recordingId) {
        return Http.get().apiService(SVoiceApi.class).like(recordingId);
    }

    /**
     * All eight values are forwarded in order with no checks, whatever type is given.
     */
    @Override
    public Observable<HttpResult> comments(int type, String recordId, String content, String audioUrl, String imgUrl, int audioTime, String audioId, String fileName) {
        return Http.get().apiService(SVoiceApi.class).comments(type, recordId, content, audioUrl, imgUrl, audioTime, audioId, fileName);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }
}
