/*
 * Backs a reply input with two calls. comments posts a comment through the voice API, passing all
 * eight arguments in order, and getToken fetches an upload token from the common API. Neither
 * method calls the other, so any order between them is up to the caller.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.contract.ReplyKeyboardContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ReplyKeyboardModel implements ReplyKeyboardContract.Model {
    /**
     * The comment call returns a raw HttpResult, so callers get no typed body back.
     */
    @Override
    public Observable<HttpResult> comments(int type, String id, String uid, String content, String pid, int atUid, String atNickname, String localVoiceUrl) {
        return Http.get().apiService(SVoiceApi.class).comments(type, id, uid, content, pid, atUid, atNickname, localVoiceUrl);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }
}
