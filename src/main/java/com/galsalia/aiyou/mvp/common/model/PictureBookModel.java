/*
 * Loads the page list of a picture book and starts learning for a book, both through SVoiceApi.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SVoiceApi;
import com.galsalia.aiyou.entity.student.SPictureBookListResult;
import com.galsalia.aiyou.mvp.common.contract.PictureBookContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class PictureBookModel implements PictureBookContract.Model {
    @Override
    public Observable<HttpResult<SPictureBookListResult>> getPictureList(String bookId) {
        // Both methods take the same bookId; the list is not cached, so each call issues a new
        // request.
        return Http.get().apiService(SVoiceApi.class)
                .getPictureList(bookId);
    }

    @Override
    public Observable<HttpResult> startLearn(String bookId) {
        return Http.get().apiService(SVoiceApi.class)
                .startLearn(bookId);
    }
}
