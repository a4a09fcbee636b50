/*
 * Searches by keyword through the friend API's searchFriendClass endpoint and returns the
 * Observable of the result list as it is. The keyword is not trimmed or checked here, so empty or
 * null input is passed to the API call unchanged.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.entity.common.CSearchFriendClassResult;
import com.galsalia.aiyou.mvp.common.contract.SearchFriendContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SearchFriendModel implements SearchFriendContract.Model {
    @Override
    public Observable<HttpResult<List<CSearchFriendClassResult>>> getSearchFriend(String keywords) {
        return Http.get().apiService(CFriendApi.class).searchFriendClass(keywords);
    }
}
