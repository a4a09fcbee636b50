/*
 * Supports a recording detail screen: reads a record and its paged comments, likes the record or
 * one of its comments, posts comments, and fetches a token from CCommonApi. The two read calls
 * send the same language code taken from MultiLanguageUtil, and every method returns an Observable
 * that is not subscribed here.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CAddressBookApi;
import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsCommentResult;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.contract.HomepageRecordingShowDetailsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

import io.reactivex.Observable;

import java.util.List;

public class HomepageRecordingShowDetailsModel implements HomepageRecordingShowDetailsContract.Model {
    @Override
    public Observable<HttpResult<CHomepageRecordingDetailsResult>> getDetails(String recordId) {
        // Language type 1 sends "1", and every other type sends "2", so a newly added language
        // value falls back to "2".
        return Http.get().apiService(CAddressBookApi.class)
                .readRecordView(MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "1" : "2", recordId);
    }

    @Override
    public Observable<HttpResult<List<CHomepageRecordingDetailsCommentResult>>> getDetailsComments(String recordId, int pageNum, int limit) {
        // The language code is computed again on each call, so a language change between calls
        // shows up in the next request.
        return Http.get().apiService(CAddressBookApi.class)
                .recordCommentsList(MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "1" : "2", recordId, pageNum, limit);
    }

    @Override
    public Observable<HttpResult> likeRecording(String recordId, String commentId) {
        // The API takes the comment id first and the record id second, the reverse of this
        // method's parameter order.
        return Http.get().apiService(CAddressBookApi.class)
                .giveComLike(commentId, recordId);
    }

    @Override
    public Observable<HttpResult> like(String recordId) {
        return Http.get().apiService(CAddressBookApi.class)
                .like(recordId);
    }

    @Override
    public Observable<HttpResult> comments(int emoticon_id,String recordId, String parent_id, String content,
                                           String to_uid, int lang_type,
                                           String reply_uid, String reply_name) {
        // All eight values, including the reply fields, are forwarded in order; lang_type comes
        // from the caller here, not from MultiLanguageUtil.
        return Http.get().apiService(CAddressBookApi.class)
                .comments(emoticon_id,recordId, parent_id, content, to_uid, lang_type, reply_uid, reply_name);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        // Takes no arguments and returns the token result typed as CQNTokenResult.
        return Http.get().apiService(CCommonApi.class)
                .getQNToken();
    }

}
