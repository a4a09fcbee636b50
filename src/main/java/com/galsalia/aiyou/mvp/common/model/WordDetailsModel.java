/*
 * Looks up a translation for one word through the voice API's translation endpoint and returns the
 * Observable untouched. The word is not trimmed or checked here.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.TranslationResult;
import com.galsalia.aiyou.mvp.common.contract.WordDetailsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WordDetailsModel implements WordDetailsContract.Model {
    @Override
    public Observable<HttpResult<TranslationResult>> getTranslation(String word) {
        return Http.get().apiService(SVoiceApi.class).translation(word);
    }
}
