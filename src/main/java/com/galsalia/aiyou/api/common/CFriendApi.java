package com.galsalia.aiyou.api.common;

import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.entity.common.CFriendListResult;
import com.galsalia.aiyou.entity.common.CGetUserIdResult;
import com.galsalia.aiyou.entity.common.CNewFriendResult;
import com.galsalia.aiyou.entity.common.CSearchFriendClassResult;
import com.galsalia.aiyou.entity.common.CSearchUserByPhoneResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 好友相关接口
 */
public interface CFriendApi {

    /**
     * 站内:通过手机号搜索好友的信息
     */
    @POST("friend/friendManage/searchUserByPhone.json")
    Observable<HttpResult<List<CSearchUserByPhoneResult>>> searchUserByPhone(@Query("phone") String phone);

    /**
     * 站内:添加朋友的接口
     *
     * @param objectId 朋友的id
     * @param remark   昵称备注
     */
    @POST("friend/friendManage/addFriend.json")
    Observable<HttpResult> addFriend(@Query("objectId") String objectId,
                                     @Query("remark") String remark);

    /**
     * 根据唯一标识获取用户id
     */
    @POST("friend/friendManage/getUserId.json")
    Observable<HttpResult<CGetUserIdResult>> getUserId(@Query("onlyId") String onlyId);

    /**
     * 同意添加为好友
     *
     * @param id  申请添加记录id
     */
    @POST("friend/friendManage/accept.json")
    Observable<HttpResult> accept(@Query("id") String id);

    /**
     * 搜索朋友
     */
    @POST("friend/friendManage/searchFriend.json")
    Observable<HttpResult<List<CSearchFriendClassResult>>> searchFriendClass(@Query("keywords") String keywords);


    /**
     * 新的朋友列表
     */
    @POST("friend/friendManage/newFriend.json")
    Observable<HttpResult<List<CNewFriendResult>>> getNewFriend();

    /**
     * 朋友分类的列表
     */
    @POST("friend/friendManage/classList.json")
    Observable<HttpResult<List<CClassListResult>>> classList();

    /**
     * 朋友列表
     */
    @POST("friend/friendManage/friendList.json")
    Observable<HttpResult<List<CFriendListResult>>> friendList();
}
