/*
 * Supplies the help-center list by forwarding to the common API service. The Observable is
 * returned as is, without subscribing, which leaves subscription and threading to the caller.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.entity.teacher.THelpCenterResult;
import com.galsalia.aiyou.mvp.teacher.contract.HelpCenterContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HelpCenterModel implements HelpCenterContract.Model {

    @Override
    public Observable<HttpResult<List<THelpCenterResult>>> getHelpCenterList() {
        return Http.get().apiService(CCommonApi.class).getHelpCenterList();
    }

}
