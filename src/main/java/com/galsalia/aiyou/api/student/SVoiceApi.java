package com.galsalia.aiyou.api.student;

import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.aiyou.entity.common.CVoiceQueryShareResult;
import com.galsalia.aiyou.entity.common.TranslationResult;
import com.galsalia.aiyou.entity.student.SPictureBookListResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsCommentResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.aiyou.entity.student.SVoiceBookListResult;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.entity.student.SVoiceLabelResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SVoiceApi {

    /**
     * 获取语音笔记标签列表
     */
    @POST("voice/label.json")
    Observable<HttpResult<List<SVoiceLabelResult>>> getVoiceLable();

    /**
     * 获取绘本列表
     *
     * @param labelId    标签Id
     * @param pageNumber 第几页
     * @param pageSize   达到条数
     */
    @POST("voice/bookList.json")
    Observable<HttpResult<List<SVoiceBookListResult>>> getVoiceBookList(@Query("type") int languageType,
                                                                        @Query("labelId") String labelId,
                                                                        @Query("pageNumber") int pageNumber,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 根据绘本分类ID获取绘本详情信息
     *
     * @param bookId
     */
    @POST("voice/bookView.json")
    Observable<HttpResult<SPictureBookListResult>> getPictureList(@Query("cateId") String bookId);

    /**
     * 获取绘本关卡信息
     *
     * @param levelId
     */
    @POST("voice/checkpoint.json")
    Observable<HttpResult<SVoiceCheckpointResult>> getVoiceCheckPoint(@Query("levelId") String levelId);

    /**
     * 开始学习图片
     *
     * @param cateId
     */
    @POST("voice/startLearn.json")
    Observable<HttpResult> startLearn(@Query("cateId") String cateId);

    /**
     * 语音笔记闯关提交
     *
     * @param levelId    关卡Id
     * @param cateId     绘本Id
     * @param average    平均分
     * @param totalAudio 录音总时长
     */
    @FormUrlEncoded
    @POST("voice/through.json")
    Observable<HttpResult> submitThroughData(@Field("cateId") String cateId,
                                             @Field("levelId") String levelId,
                                             @Field("average") String average,
                                             @Field("totalAudio") String totalAudio,
                                             @Field("dataJson") String dataJson);

    /**
     * 录音作品分享
     *
     * @param cateId
     * @param levelId
     * @param path
     */
    @POST("voice/share.json")
    Observable<HttpResult> voiceShare(@Query("cateId") String cateId,
                                      @Query("levelId") String levelId,
                                      @Query("title") String title,
                                      @Query("path") String path);

    /**
     * 查询某个绘本中省略号是否有数据
     *
     * @param cateId  绘本Id
     * @param levelId 关卡Id
     */
    @POST("voice/queryShare.json")
    Observable<HttpResult<CVoiceQueryShareResult>> voiceQueryShare(@Query("cateId") String cateId,
                                                                   @Query("levelId") String levelId);

    /**
     * 获取录音分享列表
     *
     * @param languageType
     * @param type
     * @param pageNumber
     * @param pageSize
     */
    @POST("voice/shareList.json")
    Observable<HttpResult<List<SRecordingShowListResult>>> shareList(
            @Query("languageType") String languageType,
            @Query("type") int type,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取录音详情
     *
     * @param languageType
     * @param shareId
     */
    @POST("voice/view_content.json")
    Observable<HttpResult<SRecordingShowDetailsResult>> recordingDetails(@Query("languageType") String languageType,
                                                                         @Query("shareId") String shareId);

    /**
     * 点赞录音作品
     *
     * @param shareId
     */
    @POST("voice/giveLike.json")
    Observable<HttpResult> like(@Query("shareId") String shareId);

    /**
     * 点赞评论作品
     *
     * @param id 评论Id
     */
    @POST("voice/giveCommentsLike.json")
    Observable<HttpResult> giveCommentsLike(@Query("id") String id);

    /**
     * 录音作品中添加评论
     *
     * @param type        当前是详情还是列表  0是录音中的列表 1是录音中的详情
     * @param parentId    父级评论的ID(type=0时此处值为0)
     * @param shareId     录音分享ID
     * @param byUserId    被评论的这个人的用户Id
     * @param byUserType  被评论的人的类型 1老师 2 学生
     * @param contentType 评语类型 1文字 2语音
     * @param content     评论内容(语音地址)
     * @param hours       时长
     */
    @POST("voice/comments.json")
    Observable<HttpResult> comments(@Query("type") int type,
                                    @Query("parentId") String parentId,
                                    @Query("shareId") String shareId,
                                    @Query("byUserId") String byUserId,
                                    @Query("byUserType") String byUserType,
                                    @Query("contentType") int contentType,
                                    @Query("content") String content,
                                    @Query("hours") String hours);

    /**
     * 获取录音作品评论列表
     *
     * @param languageType
     * @param shareId
     * @param pageNumber
     * @param pageSize
     */
    @POST("voice/view_comments.json")
    Observable<HttpResult<List<SRecordingShowDetailsCommentResult>>> recordingDetailsComments(
            @Query("languageType") String languageType,
            @Query("shareId") String shareId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取老师评论列表
     *
     * @param languageType 语言分类 0中文 1英语语音
     * @param pageNumber
     * @param pageSize
     */
    @POST("voice/shareMessage.json")
    Observable<HttpResult<List<CRecordingMsgListResult>>> getRecordingMsgList(
            @Query("languageType") String languageType,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取评论点赞评论消息
     */
    @POST("voice/messageNum.json")
    Observable<HttpResult> getUnreadMsg();

    /**
     * 将录音消息改为已读
     */
    @POST("voice/unread_comments.json")
    Observable<HttpResult> getRecordingUnreadComment();

    /**
     * 点评接口
     *
     * @param forId
     * @param type  0 老师对作品的点评  1 学生对老师点评回复的点评
     */
    @POST("voice/review.json")
    Observable<HttpResult> review(@Query("id") String forId,
                                  @Query("type") int type,
                                  @Query("rating") int rating);

    /**
     * 翻译
     *
     * @param content 要翻译的内容
     */
    @POST("voice/translation.json")
    Observable<HttpResult<TranslationResult>> translation(@Query("content") String content);

    /**
     * 收藏错词
     *
     * @param type 0中文
     */
    @POST("voice/saveWrongWord.json")
    Observable<HttpResult> collection(@Query("name") String name, @Query("type") int type);
}
