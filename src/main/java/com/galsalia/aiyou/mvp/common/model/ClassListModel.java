/*
 * Fetches the class list from CFriendApi for the class list presenter; the class keeps no state.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.mvp.common.contract.ClassListContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ClassListModel implements ClassListContract.Model {

    @Override
    public Observable<HttpResult<List<CClassListResult>>> getClassList() {
        // Makes the same request as ContactListModel.getClassList, and no arguments are sent from
        // here.
        return Http.get().apiService(CFriendApi.class)
                .classList();
    }
}
