/*
 * Uploads the chosen language type to CPersonalCenterApi.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.contract.LanguageContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class LanguageModel implements LanguageContract.Model {
    @Override
    public Observable<HttpResult> updateLanguage(int languageType) {
        // The int is sent as given; this method only reports the value and does not change the
        // local language setting.
        return Http.get().apiService(CPersonalCenterApi.class)
                .uploadLanguage(languageType);
    }
}
