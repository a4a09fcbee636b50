/*
 * Declares the MVP roles for a friend search: the presenter passes a search key to the model,
 * whose Observable yields a list of CSearchFriendClassResult wrapped in HttpResult, and the view
 * receives the bare list.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CSearchFriendClassResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class SearchFriendContract {
    public interface View extends IView {
        /**
         * 搜索好友成功
         *
         * @param result
         */
        void getSearchFriendSuccess(List<CSearchFriendClassResult> result);
    }

    /**
     * Takes a single key, with no paging parameter.
     */
    public interface Presenter {
        /**
         * 搜索好友
         *
         * @param key
         */
        void getSearchFriend(String key);
    }

    public interface Model extends IModel {
        /**
         * 搜索好友
         *
         * @param key
         */
        Observable<HttpResult<List<CSearchFriendClassResult>>> getSearchFriend(String key);

    }
}
