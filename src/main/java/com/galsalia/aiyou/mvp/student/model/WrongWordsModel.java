/*
 * Lists the student's error-prone words page by page and deletes one by id, both through
 * CPersonalCenterApi, returning Observables for the presenter.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.student.SWrongWordListResult;
import com.galsalia.aiyou.mvp.student.contract.WrongWordsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：学生易错词列表Model层实现
 */
public class WrongWordsModel implements WrongWordsContract.Model {

    @Override
    public Observable<HttpResult<SWrongWordListResult>> getWrongWordList(int pageIndex, int pageSize) {
        return Http.get().apiService(CPersonalCenterApi.class).getWrongWordList(pageIndex, pageSize);
    }

    /**
     * Deletion returns an untyped HttpResult and this model does not reload the list, so
     * refreshing it afterwards is up to the caller.
     */
    @Override
    public Observable<HttpResult> delWord(String wordId) {
        return Http.get().apiService(CPersonalCenterApi.class).delWord(wordId);
    }
}
