/*
 * Fetches one page of library entries for an area through the teacher home API. It passes areaId,
 * pageNum and pageSize through unchanged and returns the Observable unsubscribed for the presenter
 * to handle.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.aiyou.mvp.teacher.contract.LibraryContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class LibraryModel implements LibraryContract.Model {

    @Override
    public Observable<HttpResult<TLibraryResult>> getLibrary(String areaId, int pageNum, int pageSize) {
        return Http.get().apiService(THomeApi.class).getLibrary(areaId, pageNum, pageSize);
    }

}
