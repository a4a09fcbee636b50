/*
 * Supports a practice checkpoint with three calls. getCheckPoint loads it from the voice API, and
 * getToken fetches an upload token from the common API. submitData posts the voice id, user id,
 * checkpoint id, url and user time to submitThroughData. None of these calls another, so the
 * caller sets their order.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoicePracticeContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class VoicePracticeModel implements VoicePracticeContract.Model {
    @Override
    public Observable<HttpResult<SVoiceCheckpointResult>> getCheckPoint(String id) {
        return Http.get().apiService(SVoiceApi.class).getVoiceCheckPoint(id);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }

    /**
     * url and userTime are Strings forwarded as given; nothing here checks their format.
     */
    @Override
    public Observable<HttpResult> submitData(String voiceId, String uid, String checkPointId, String url, String userTime) {
        return Http.get().apiService(SVoiceApi.class).submitThroughData(voiceId, uid, checkPointId, url, userTime);
    }
}
