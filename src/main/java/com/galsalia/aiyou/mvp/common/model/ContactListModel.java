/*
 * Loads the friend list and the class list from CFriendApi for the contact list screen; each
 * method issues its own request, and nothing is shared between them.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.entity.common.CFriendListResult;
import com.galsalia.aiyou.mvp.common.contract.ContactListContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ContactListModel implements ContactListContract.Model {
    @Override
    public Observable<HttpResult<List<CFriendListResult>>> getFriendList() {
        // Returns an Observable that is not subscribed here, so the presenter can run or combine
        // the friend and class requests in any order.
        return Http.get().apiService(CFriendApi.class)
                .friendList();
    }

    @Override
    public Observable<HttpResult<List<CClassListResult>>> getClassList() {
        return Http.get().apiService(CFriendApi.class)
                .classList();
    }
}
