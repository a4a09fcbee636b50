/*
 * Loads a class list filtered by an integer status through the home API's getWeClassList,
 * forwarding status unchanged. This is the same endpoint OnLineClassModel calls, so any change to
 * that endpoint affects both models.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OffLineClassContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OffLineClassModel implements OffLineClassContract.Model {

    @Override
    public Observable<HttpResult<List<TWeClassListResult>>> getOnlineClassList(int status) {
        return Http.get().apiService(THomeApi.class).getWeClassList(status);
    }
}
