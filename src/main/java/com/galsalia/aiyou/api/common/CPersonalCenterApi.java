package com.galsalia.aiyou.api.common;

import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.entity.common.CIntegralResult;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CPersonalHourResult;
import com.galsalia.aiyou.entity.common.CRankingListResult;
import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.aiyou.entity.student.SCourseRecordListResult;
import com.galsalia.aiyou.entity.student.SRemindResult;
import com.galsalia.aiyou.entity.student.SWrongWordListResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人中心接口
 */
public interface CPersonalCenterApi {

    /**
     * 根据个人ID，查询个人信息
     */
    @POST("student/personal/personalData.json")
    Observable<HttpResult<CPersonalDataResult>> getPersonalData();

    /**
     * 更新学员基本信息
     *
     * @param avatar     头像路径(完整路径)
     * @param name       姓名
     * @param sex        性别
     * @param birthTime  生日
     * @param campusId   所在校区ID
     * @param campusName 所在校区名称
     * @param address    居住地址
     */
    @POST("student/personal/updateData.json")
    Observable<HttpResult> modifyUserInfo(@Query("avatar") String avatar,
                                          @Query("name") String name,
                                          @Query("sex") String sex,
                                          @Query("birthTime") String birthTime,
                                          @Query("campusId") String campusId,
                                          @Query("campusName") String campusName,
                                          @Query("address") String address);

    /**
     * 根据个人ID，查询个人荣誉
     */
    @POST("student/personal/honor.json")
    Observable<HttpResult<CPersonalHourResult>> getPersonalHour();

    /**
     * 修改密码第一步（判断密码是否正确）
     *
     * @param password 原始密码
     */
    @POST("student/personal/judgePassword.json")
    Observable<HttpResult> modifyPwdOne(@Query("password") String password);

    /**
     * 修改密码第二步
     */
    @POST("student/personal/updatePassword.json")
    Observable<HttpResult> modifyPwdTwo(@Query("password") String password,
                                        @Query("newPassword") String newPassword,
                                        @Query("confirmPassword") String confirmPassword);

    /**
     * 修改手机号码第一步
     *
     * @param phone 手机号码
     */
    @POST("student/personal/onePhone.json")
    Observable<HttpResult> modifyPhotoOne(@Query("phone") String phone);

    /**
     * 修改手机号码第二步（验证短信）
     *
     * @param phone 手机号码或者邮箱
     * @param code  验证码
     */
    @POST("student/personal/twoPhone.json")
    Observable<HttpResult> modifyPhoneTwo(@Query("phone") String phone,
                                          @Query("code") String code);

    /**
     * 修改手机号码第三步
     */
    @POST("student/personal/threePhone.json")
    Observable<HttpResult> modifyPhoneThree(@Query("phone") String phone);

    /**
     * 修改手机号码第四步 修改绑定手机号码
     *
     * @param phone 手机号码或邮箱
     * @param code  验证码
     */
    @POST("student/personal/fourPhone.json")
    Observable<HttpResult> modifyPhoneFour(@Query("phone") String phone,
                                           @Query("code") String code);

    /**
     * 积分记录列表
     */
    @POST("student/personal/integral.json")
    Observable<HttpResult<CIntegralResult>> getIntegral(@Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize);

    /**
     * 根据个人ID，查询课程记录
     *
     * @param status     课程状态
     * @param pageNumber 页数
     * @param pageSize   条数
     */
    @POST("student/personal/courseRecord.json")
    Observable<HttpResult<SCourseRecordListResult>> getCourseRecordList(@Query("status") int status,
                                                                       @Query("pageNumber") int pageNumber,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 查询指定年月的课程记录
     *
     * @param time 年月 格式 年-月
     */
    @POST("student/personal/homePageCalendar.json")
    Observable<HttpResult<List<String>>> homePageCalendar(@Query("time") String time);

    /**
     * 添加心愿
     *
     * @param name   心愿名称
     * @param remark 备注
     * @param image  心愿图片
     * @param link   链接
     */
    @POST("student/personal/wishRecord.json")
    Observable<HttpResult> addWishList(@Query("name") String name,
                                       @Query("remark") String remark,
                                       @Query("image") String image,
                                       @Query("link") String link);

    /**
     * C 云数据相关接口
     *
     * @param type       类型
     * @param fileType   文件类型
     * @param name       文件夹或文件名
     * @param parentId   当前文件夹ID
     * @param pageNumber 页数
     * @param pageSize   条数
     */
    @POST("student/personal/cloudData.json")
    Observable<HttpResult<List<CCloudDataWarrantResResult>>> getCloudDataList(@Query("type") int type,
                                                                              @Query("fileType") int fileType,
                                                                              @Query("name") String name,
                                                                              @Query("parentId") String parentId,
                                                                              @Query("pageNumber") int pageNumber,
                                                                              @Query("pageSize") int pageSize);

    /**
     * 个人中心-提交意见反馈
     *
     * @param content 反馈内容
     */
    @POST("student/personal/feedback.json")
    Observable<HttpResult> feedback(@Query("content") String content);

    /**
     * 获取排行榜单
     *
     * @param type       榜单类型
     * @param pageNumber 页数
     */
    @POST("student/personal/rank.json")
    Observable<HttpResult<List<CRankingListResult>>> getRankingList(@Query("type") int type,
                                                                    @Query("pageNumber") int pageNumber);

    /**
     * 下载云数据(点一次，添加一次数据)
     *
     * @param cloudId 云数据id
     */
    @POST("student/personal/downloadRecord.json")
    Observable<HttpResult> downloadRecord(@Query("cloudId") String cloudId);

    /**
     * 修改提醒设置
     *
     * @param settingId  提醒设置的记录id
     * @param isClock    0关闭-1开启
     * @param isVibra    0关闭-1开启
     * @param remindTime 提醒时间
     */
    @POST("student/personal/updateRemind.json")
    Observable<HttpResult> modifyRemind(@Query("settingId") String settingId,
                                        @Query("isClock") int isClock,
                                        @Query("isVibra") int isVibra,
                                        @Query("time") String remindTime);

    /**
     * 查询提醒设置
     */
    @POST("student/personal/remind.json")
    Observable<HttpResult<SRemindResult>> getRemindData();

    /**
     * 更新当前手机语言
     *
     * @param type 语言类型
     */
    @POST("student/personal/updateLanguage.json")
    Observable<HttpResult> uploadLanguage(@Query("type") int type);

    /**
     * 个人中心-设置页面
     */
    @POST("student/personal/setting.json")
    Observable<HttpResult<CSettingResult>> getSetting();

    /**
     * S 个人中心-错词查询
     * pageNumber 页数
     * pageSize 条数
     */
    @POST("student/personal/wrongWord.json")
    Observable<HttpResult<SWrongWordListResult>> getWrongWordList(@Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);

    /**
     * S 个人中心-删除错词
     * id 错词id
     */
    @POST("student/personal/deleteWrong.json")
    Observable<HttpResult> delWord(@Query("id") String wordId);


}
