/*
 * Fetches the label list and a paged, filtered book list for the all-books screen from the
 * SVoiceApi service of the shared Http client, returning each request as an Observable for the
 * presenter to subscribe to.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.student.SVoiceBookListResult;
import com.galsalia.aiyou.entity.student.SVoiceLabelResult;
import com.galsalia.aiyou.mvp.student.contract.AllBooksContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：全部书目MODEL层实现
 */
public class AllBooksModel implements AllBooksContract.Model {
    @Override
    public Observable<HttpResult<List<SVoiceLabelResult>>> getLabel() {
        return Http.get().apiService(SVoiceApi.class).getVoiceLable();
    }

    /**
     * Passes type, labelId, pageIndex and pageSize through in the same order, with no defaults or
     * checks applied here.
     */
    @Override
    public Observable<HttpResult<List<SVoiceBookListResult>>> getBookList(int type, String labelId, int pageIndex, int pageSize) {
        return Http.get().apiService(SVoiceApi.class).getVoiceBookList(type, labelId, pageIndex, pageSize);
    }
}
