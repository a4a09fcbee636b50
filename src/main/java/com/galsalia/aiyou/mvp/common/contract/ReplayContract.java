/*
 * Declares the MVP roles for loading replay data by a live id: the presenter's getReplay asks the
 * model for it, and the view's getReplaySuccess takes the bare SReplayDataResult.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.student.SReplayDataResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ReplayContract {
    public interface View extends IView {
        /**
         * 获取回放数据成功
         *
         * @param result
         */
        void getReplaySuccess(SReplayDataResult result);
    }

    public interface Presenter {
        /**
         * 获取回放数据
         *
         * @param liveId
         */
        void getReplay(String liveId);
    }

    /**
     * The result comes back wrapped in HttpResult, while the view callback takes it unwrapped.
     */
    public interface Model extends IModel {

        /**
         * 获取回放数据
         *
         * @param liveId
         * @return
         */
        Observable<HttpResult<SReplayDataResult>> getReplay(String liveId);

    }
}
