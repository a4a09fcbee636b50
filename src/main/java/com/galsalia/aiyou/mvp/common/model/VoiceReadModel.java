package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoiceReadContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * Loads a voice checkpoint by id through the voice API's getVoiceCheckPoint endpoint, the same
 * call the listen and practice models make. The Observable is returned without subscribing.
 */
public class VoiceReadModel implements VoiceReadContract.Model {
    @Override
    public Observable<HttpResult<SVoiceCheckpointResult>> getCheckPoint(String id) {
        return Http.get().apiService(SVoiceApi.class).getVoiceCheckPoint(id);
    }
}
