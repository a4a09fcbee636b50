/*
 * Fetches replay data for one voice id by passing the id straight to the student course API
 * service. The Observable is returned without subscribing, so the caller decides when and where
 * the request runs.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SCourseApi;
import com.galsalia.aiyou.entity.student.SReplayDataResult;
import com.galsalia.aiyou.mvp.common.contract.ReplayContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ReplayModel implements ReplayContract.Model {
    @Override
    public Observable<HttpResult<SReplayDataResult>> getReplay(String voiceId) {
        return Http.get().apiService(SCourseApi.class).getReplay(voiceId);
    }
}
