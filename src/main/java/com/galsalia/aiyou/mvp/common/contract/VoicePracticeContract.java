package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.common.CVoiceThrougthResult;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class VoicePracticeContract {
    /**
     * Batch progress arrives as (total, progress) in that order. Failures arrive as uploadsError
     * for batches, mergeWavError for merging, and error otherwise. mergeWavSuccess hands over a
     * File, although its parameter is named url.
     */
    public interface View extends IView {
        /**
         * 单个文件上传成功
         *
         * @param realKey
         * @param url
         */
        void uploadSuccess(String realKey, String url);

        /**
         * 多个文件上传成功
         *
         * @param type
         * @param list
         */
        void uploadsSuccess(String type, List<String> list);

        /**
         * 上传进度
         *
         * @param total
         * @param progress
         */
        void uploadsProgress(int total, int progress);

        /**
         * 上传批量失败
         *
         * @param message 信息
         */
        void uploadsError(String message);

        /**
         * @param message 异常信息
         */
        void mergeWavError(String message);

        /**
         * 合并成功获取文件
         *
         * @param url 文件地址
         */
        void mergeWavSuccess(File url);

        /**
         * 提交数据成功
         *
         * @param list 结果
         */
        void submitDataSuccess(List<CVoiceThrougthResult> list);

        /**
         * 获取token成功
         *
         * @param result
         */
        void getTokenSuccess(CQNTokenResult result);

        /**
         * 获取的录音数据成功
         *
         * @param result
         */
        void getVoiceCheckPointSuccess(SVoiceCheckpointResult result);

        void error(String message);
    }

    /**
     * In submitData, type is a String, "1" for a merged challenge submit and "2" for a single
     * checkpoint submit, not an int like the type codes in other contracts. uploadsSuccess gets a
     * type String matching the type parameter of uploads.
     */
    public interface Presenter {
        /**
         * 上传文件
         *
         * @param path  文件路径
         * @param token 上传凭证
         * @param key   自定义请求头
         */
        void upload(String path, String token, String key);

        /**
         * 批量上传文件
         *
         * @param path  文件路径
         * @param token 上传凭证
         * @param type  服务器对应字段
         */
        void uploads(List<String> path, String token, String type);

        /**
         * 合并wav文件
         *
         * @param paths   文件路径
         * @param pcmFile 文件
         */
        void mergeWav(List<String> paths, File pcmFile);

        /**
         * 提交数据
         *
         * @param vfnorReportSum 会员fn合并置顶
         * @param listenUrl      听录音地址
         * @param read           朗读地址
         * @param userId         用户id
         * @param type           提交数据类型 1:挑战合并提交 2:闯关单个提交
         */
        void submitData(String vfnorReportSum, String listenUrl, String read, String userId, String type);

        /**
         * 获取Token
         */
        void getToken();

        /**
         * 获取的录音数据
         *
         * @param id
         */
        void getCheckPoint(String id);
    }

    /**
     * Only submitData, getToken and getCheckPoint are declared here. getToken takes no arguments,
     * and the token goes to getTokenSuccess with no url or force.
     */
    public interface Model extends IModel {
        /**
         * 提交数据
         *
         * @param vfnorReportSum 会员fn合并置顶
         * @param listenUrl      听录音地址
         * @param read           朗读地址
         * @param userId         用户id
         * @param type           提交数据类型 1:挑战合并提交 2:闯关单个提交
         * @return
         */
        Observable<HttpResult> submitData(String vfnorReportSum, String listenUrl, String read, String userId, String type);

        /**
         * 获取Token
         */
        Observable<HttpResult<CQNTokenResult>> getToken();

        /**
         * 获取的录音数据
         *
         * @param id
         */
        Observable<HttpResult<SVoiceCheckpointResult>> getCheckPoint(String id);
    }
}
