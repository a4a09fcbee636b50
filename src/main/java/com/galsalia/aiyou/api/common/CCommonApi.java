package com.galsalia.aiyou.api.common;

import com.galsalia.aiyou.entity.common.CAdInfoResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.common.CampusChooseListResult;
import com.galsalia.aiyou.entity.teacher.THelpCenterResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 公共接口
 */
public interface CCommonApi {

    /**
     * 获取广告图片
     */
    @POST("common/adImage.json")
    Observable<HttpResult<CAdInfoResult>> getAdInfo();

    /**
     * 版本更新
     *
     * @param device  设备类型
     * @param version 当前版本
     */
    @POST("common/version.json")
    Observable<HttpResult> update(@Query("device") int device,
                                  @Query("version") String version);

    /**
     * 获取七牛云token
     */
    @POST("common/qiniuToken.json")
    Observable<HttpResult<CQNTokenResult>> getQNToken();

    /**
     * 校区列表
     */
    @POST("common/campus.json")
    Observable<HttpResult<List<CampusChooseListResult>>> getCampusList();

    /**
     * 默认语言
     */
    @POST("common/language.json")
    Observable<HttpResult> getDefaultLanguage();

    /**
     * 上传文件到七牛中
     */
    @POST("common/upload_to_qiniu.json")
    Observable<HttpResult> uploadFile();

    /**
     * 老师端-帮助中心
     */
    @POST("common/help.json")
    Observable<HttpResult<List<THelpCenterResult>>> getHelpCenterList();


}
