/*
 * Lists new friend entries through CFriendApi.getNewFriend and accepts one by id through
 * CFriendApi.accept.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.entity.common.CNewFriendResult;
import com.galsalia.aiyou.mvp.common.contract.NewFriendsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class NewFriendsModel implements NewFriendsContract.Model {
    @Override
    public Observable<HttpResult<List<CNewFriendResult>>> getNewFriendList() {
        return Http.get().apiService(CFriendApi.class)
                .getNewFriend();
    }

    @Override
    public Observable<HttpResult> accept(String friendId) {
        // Accepting does not refresh the list here; the caller must call getNewFriendList again to
        // get an updated list.
        return Http.get().apiService(CFriendApi.class)
                .accept(friendId);
    }
}
