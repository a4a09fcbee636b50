/*
 * Loads a voice checkpoint by id through the voice API's getVoiceCheckPoint endpoint. The practice
 * and read models make the same call, and the Observable is returned without subscribing.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoiceListenContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class VoiceListenModel implements VoiceListenContract.Model {
    @Override
    public Observable<HttpResult<SVoiceCheckpointResult>> getCheckPoint(String id) {
        return Http.get().apiService(SVoiceApi.class).getVoiceCheckPoint(id);
    }
}
