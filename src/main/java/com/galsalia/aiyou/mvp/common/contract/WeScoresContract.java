/*
 * Declares the MVP roles for loading points data for a type and page number: the presenter's
 * getIntegral asks the model, and the view receives the bare CIntegralResult, an error message or
 * a complete call.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CIntegralResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WeScoresContract {
    /**
     * Besides the result, the view has two data-free or message-only signals: error with a
     * message, and complete with nothing.
     */
    public interface View extends IView {

        /**
         * 积分数据
         * @param result
         */
        void getIntegralSuccess(CIntegralResult result);

        /**
         * 错误
         * @param message
         */
        void error(String message);

        /**
         * 完成
         */
        void complete();
    }

    public interface Presenter {

        /**
         * 获取积分数据
         *
         * @param type
         * @param page
         */
        void getIntegral(int type, int page);

    }

    /**
     * type and page go to the model in the same order the presenter receives them, and the
     * contract sets no range for either.
     */
    public interface Model extends IModel {

        /**
         * 积分数据列表
         *
         * @param type
         * @param page
         * @return
         */
        Observable<HttpResult<CIntegralResult>> getIntegral(int type, int page);

    }
}
