/*
 * Shares a voice recording in two calls on the voice API. getShareData queries share data for a
 * voice id and user id, and share posts the voice to a target. Both pass their arguments through
 * unchanged.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.CVoiceQueryShareResult;
import com.galsalia.aiyou.mvp.common.contract.ShareRecordingContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ShareRecordingModel implements ShareRecordingContract.Model {
    @Override
    public Observable<HttpResult<CVoiceQueryShareResult>> getShareData(String voiceId, String uid) {
        return Http.get().apiService(SVoiceApi.class).voiceQueryShare(voiceId, uid);
    }

    /**
     * target and targetId are forwarded as given, and nothing here checks that they are set.
     */
    @Override
    public Observable<HttpResult> share(String voiceId, String uid, String target, String targetId) {
        return Http.get().apiService(SVoiceApi.class).voiceShare(voiceId, uid, target, targetId);
    }
}
