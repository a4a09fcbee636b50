/*
 * Fetches a page of recording messages from SVoiceApi, adding a language code from the app
 * setting.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.aiyou.mvp.common.contract.RecordingShowMsgContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

import io.reactivex.Observable;

import java.util.List;

public class RecordingShowMsgModel implements RecordingShowMsgContract.Model {
    @Override
    public Observable<HttpResult<List<CRecordingMsgListResult>>> getMsgList(int pageNum, int pageSize) {
        // Language type 1 sends "1", and any other type, such as 2, sends "2"; the setting is read
        // from MultiLanguageUtil on each call.
        return Http.get().apiService(SVoiceApi.class)
                .getRecordingMsgList(MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "1" : "2", pageNum, pageSize);
    }
}
