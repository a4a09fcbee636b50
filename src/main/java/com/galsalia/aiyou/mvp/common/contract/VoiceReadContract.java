/*
 * Declares the MVP roles for loading recording data by id for reading: the presenter's
 * getCheckPoint asks the model for an SVoiceCheckpointResult wrapped in HttpResult, and the view
 * receives it unwrapped.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class VoiceReadContract {
    public interface View extends IView {
        /**
         * 获取的录音数据成功
         *
         * @param result
         */
        void getVoiceCheckPointSuccess(SVoiceCheckpointResult result);
    }

    public interface Presenter {
        /**
         * 获取的录音数据
         *
         * @param id
         */
        void getCheckPoint(String id);
    }

    /**
     * Same signature as VoiceListenContract.Model.getCheckPoint.
     */
    public interface Model extends IModel {
        /**
         * 获取录音
         *
         * @param id
         * @return
         */
        Observable<HttpResult<SVoiceCheckpointResult>> getCheckPoint(String id);
    }
}
