/*
 * Backs a user homepage: loads account info and paged reading records through CAddressBookApi,
 * likes a record, and fetches a paged review through SVoiceApi. Each method builds one request,
 * and the class holds no state.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CAddressBookApi;
import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.common.CHomepageInfoResult;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.aiyou.mvp.common.contract.HomepageContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

import io.reactivex.Observable;

import java.util.List;

public class HomepageModel implements HomepageContract.Model {
    @Override
    public Observable<HttpResult<CHomepageInfoResult>> getHomepageInfo(String userId, String identity) {
        return Http.get().apiService(CAddressBookApi.class)
                .accountInfo(userId,identity);
    }

    @Override
    public Observable<HttpResult<List<CReadRecordResult>>> getReadRecordList(String userId, String user, String flag, int pageNum, int limit) {
        // The first argument is a language code read from the app setting on each call: language
        // type 1 sends "1", and any other value, for example 2 or 3, sends "2".
        return Http.get().apiService(CAddressBookApi.class)
                .readRecord(MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "1" : "2", userId, user, flag, pageNum, limit);
    }

    @Override
    public Observable<HttpResult> like(String recordId) {
        // Takes only the record id, so nothing here tracks whether the record was already liked.
        return Http.get().apiService(CAddressBookApi.class)
                .like(recordId);
    }

    @Override
    public Observable<HttpResult> review(String student_test_id, int pageNum, int limit) {
        // Uses SVoiceApi rather than CAddressBookApi, passing the test id together with the paging
        // values unchanged.
        return Http.get().apiService(SVoiceApi.class)
                .review(student_test_id,pageNum,limit);
    }
}
