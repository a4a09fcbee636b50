/*
 * Declares the view, presenter and model roles for looking up users by a phone string. The
 * presenter returns nothing, so matches reach the screen only through View.searchSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CSearchUserByPhoneResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class AddFriendsContract {
    public interface View extends IView {
        void searchSuccess(List<CSearchUserByPhoneResult> userInfo);
    }

    public interface Presenter {
        void searchUserByPhone(String phone);
    }

    public interface Model extends IModel {
        /**
         * The model wraps a List in HttpResult, so the view receives the whole match list in one
         * callback rather than one user at a time.
         */
        Observable<HttpResult<List<CSearchUserByPhoneResult>>> searchUserByPhone(String phone);
    }
}
