/*
 * Loads the class list for a given status by forwarding to the home API's getWeClassList and
 * returns the Observable unsubscribed. The call is identical to OffLineClassModel's, so only the
 * status argument tells the two requests apart.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnLineClassContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnLineClassModel implements OnLineClassContract.Model {

    @Override
    public Observable<HttpResult<List<TWeClassListResult>>> getOnlineClassList(int status) {
        return Http.get().apiService(THomeApi.class).getWeClassList(status);
    }
}
