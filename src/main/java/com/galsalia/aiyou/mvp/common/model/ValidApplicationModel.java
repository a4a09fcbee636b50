/*
 * Sends a friend request with a message by passing the friend id and content to the friend API's
 * addFriend endpoint. The reply is a raw HttpResult with no typed body.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.mvp.common.contract.ValidApplicationContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ValidApplicationModel implements ValidApplicationContract.Model {
    @Override
    public Observable<HttpResult> addFriend(String friendId, String content) {
        return Http.get().apiService(CFriendApi.class).addFriend(friendId, content);
    }
}
