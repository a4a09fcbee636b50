/*
 * Declares the contract for submitting a wish with an image, a title, a description and a mobile
 * number. A token is fetched separately as a CQNTokenResult and handed to the View. submitWishList
 * returns a raw HttpResult and has a bare success callback.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WishListContract {

    public interface Model extends IModel {

        Observable<HttpResult<CQNTokenResult>> getToken();

        Observable<HttpResult> submitWishList(String image, String title, String desc, String mobile);
    }

    public interface View extends IView {

        void getTokenSuccess(CQNTokenResult cqnTokenResult);

        void submitWishListSuccess();
    }

    public interface Presenter {

        void getToken();

        void submitWishList(String image, String title, String desc, String mobile);
    }
}
