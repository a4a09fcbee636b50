/*
 * Backs the recording-show list: it fetches a language-tagged paged share list and the unread
 * comment count, likes a recording, marks items as reviewed and loads one recording's details.
 * Language codes are derived from MultiLanguageUtil on every call in the same way as in
 * StudentRecordingShowDetailsModel, and every request goes through SVoiceApi.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.aiyou.mvp.student.contract.StudentRecordingShowContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：有声录制展示MODEL层实现
 */
public class StudentRecordingShowModel implements StudentRecordingShowContract.Model {

    @Override
    public Observable<HttpResult<List<SRecordingShowListResult>>> getShareList(int type, int pageIndex, int pageSize) {
        // Language type 1 gives the code "1" and any other type gives "2"; the type is read fresh
        // on each call, so a language switch applies to the next page request.
        String language;
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            language = "1";
        } else {
            language = "2";
        }
        return Http.get().apiService(SVoiceApi.class).shareList(language, type, pageIndex, pageSize);
    }

    @Override
    public Observable<HttpResult> getUnreadCommentCount() {
        return Http.get().apiService(SVoiceApi.class).getRecordingUnreadComment();
    }

    @Override
    public Observable<HttpResult> like(String recordingId) {
        return Http.get().apiService(SVoiceApi.class).like(recordingId);
    }

    /**
     * id, type and isRead are forwarded in order with no checks.
     */
    @Override
    public Observable<HttpResult> review(String id, int type, int isRead) {
        return Http.get().apiService(SVoiceApi.class).review(id, type, isRead);
    }

    @Override
    public Observable<HttpResult<SRecordingShowDetailsResult>> getDetails(String recordId) {
        // Repeats StudentRecordingShowDetailsModel.getDetails, including its language mapping.
        String language;
        if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
            language = "1";
        } else {
            language = "2";
        }
        return Http.get().apiService(SVoiceApi.class).recordingDetails(language, recordId);
    }
}
