package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CVoiceQueryShareResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ShareRecordingContract {
    /**
     * Failures arrive through error as a message. shareSuccess takes no arguments because share
     * returns an untyped HttpResult.
     */
    public interface View extends IView {
        /**
         * 发布分享成功
         */
        void shareSuccess();

        /**
         * 获取分享数据成功
         *
         * @param result
         */
        void getShareDataSuccess(CVoiceQueryShareResult result);

        /**
         * 错误类型
         *
         * @param message
         */
        void error(String message);
    }

    /**
     * share takes bestFns before report, while getShareData takes report before bestFns. All are
     * Strings, so a swap still compiles. In share, report is a JSON array string.
     */
    public interface Presenter {
        /**
         * 发布分享
         *
         * @param title   标题
         * @param summary 描述
         * @param bestFns 录音挑战fns
         * @param report  录音fns数组格式为json字符串
         */
        void share(String title, String summary, String bestFns, String report);

        /**
         * 获取分享数据
         *
         * @param report  录音fns
         * @param bestFns 录音优秀fns
         */
        void getShareData(String report, String bestFns);
    }

    public interface Model extends IModel {
        /**
         * 发布分享
         *
         * @param title   标题
         * @param summary 描述
         * @param bestFns 录音挑战fns
         * @param report  录音fns数组格式为json字符串
         * @return
         */
        Observable<HttpResult> share(String title, String summary, String bestFns, String report);

        /**
         * 获取分享数据
         *
         * @param report  录音fns
         * @param bestFns 录音优秀fns
         * @return
         */
        Observable<HttpResult<CVoiceQueryShareResult>> getShareData(String report, String bestFns);
    }
}
