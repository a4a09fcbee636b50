/*
 * Declares the view, presenter and model roles for a contact list built from two separate
 * requests, one for classes and one for friends. Each request has its own presenter method, model
 * Observable and view success callback.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.entity.common.CFriendListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class ContactListContract {
    public interface View extends IView {
        void getClassListSuccess(List<CClassListResult> list);
        /**
         * Class and friend lists arrive through separate callbacks, so the view has to merge or
         * show them on its own.
         */
        void getFriedListSuccess(List<CFriendListResult> list);
    }

    public interface Presenter {
        void getClassList();
        void getFriendList();
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CClassListResult>>> getClassList();
        Observable<HttpResult<List<CFriendListResult>>> getFriendList();
    }
}
