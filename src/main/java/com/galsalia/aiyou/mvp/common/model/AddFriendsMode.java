/*
 * Looks up users by phone number through CFriendApi for the add-friends screen, returning the
 * matches as a list inside HttpResult.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.entity.common.CSearchUserByPhoneResult;
import com.galsalia.aiyou.mvp.common.contract.AddFriendsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class AddFriendsMode implements AddFriendsContract.Model {

    @Override
    public Observable<HttpResult<List<CSearchUserByPhoneResult>>> searchUserByPhone(String phoneNumber) {
        // The phone number is passed on with no check here, so empty or null input is not rejected
        // locally.
        return Http.get().apiService(CFriendApi.class)
                .searchUserByPhone(phoneNumber);
    }
}
