package com.galsalia.aiyou.api.common;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录注册找回密码 相关接口
 */
public interface CLoginRegisterApi {
    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("auths/login.json")
    Observable<HttpResult<CRegisterSuccessResult>> login(@Query("account") String account,
                                                         @Field("password") String password,
                                                         @Query("userType") int userType);

    /**
     * 忘记密码
     *
     * @param account         帐号（电话号码）
     * @param password        新密码
     * @param confirmPassword 确认
     * @param code            验证码
     * @param userType        用户类型
     */
    @FormUrlEncoded
    @POST("auths/updatePassword.json")
    Observable<HttpResult> updatePwd(@Query("account") String account,
                                     @Field("password") String password,
                                     @Field("confirmPassword") String confirmPassword,
                                     @Query("code") String code,
                                     @Query("userType") int userType);

    /**
     * 获取验证码
     *
     * @param phone    电话号码
     * @param sendType 发送类型
     * @param userType 用户类型
     */
    @POST("auths/msg.json")
    Observable<HttpResult> getCode(
            @Query("phone") String phone,
            @Query("type") int sendType,
            @Query("userType") int userType
    );

    /**
     * 获取邮箱验证码
     *
     * @param email    邮箱
     * @param sendType 发送类型
     * @param userType 用户类型
     */
    @POST("auths/email.json")
    Observable<HttpResult> getEmailCode(
            @Query("email") String email,
            @Query("type") int sendType,
            @Query("userType") int userType
    );

    /**
     * 验证验证码
     */
    @POST("auths/validation.json")
    Observable<HttpResult> validation(@Query("account") String account,
                                      @Query("code") String code,
                                      @Query("type") int type);

    /**
     * 注册
     *
     * @param phone    电话号码
     * @param password 密码
     */
    @POST("auths/phoneRegister.json")
    Observable<HttpResult<CRegisterSuccessResult>> registerByPhone(@Query("phone") String phone,
                                                                   @Query("password") String password);

    /**
     * 注册
     */
    @POST("auths/emailRegister.json")
    Observable<HttpResult<CRegisterSuccessResult>> registerByEmail(@Query("email") String email,
                                                                   @Query("password") String password);

    /**
     * 社会化登录
     *
     * @param type     登陆注册时，所在页面携带的值，标识登录方式
     * @param userType 登陆注册时，所在页面携带的值，标识用户类型
     */
    @POST("auths/socialLogin.json")
    Observable<HttpResult<CSocialLoginSuccessResult>> socialLogin(@Query("id") String id,
                                                                  @Query("type") int type,
                                                                  @Query("userType") int userType);

    /**
     * 社会化登录, 绑定账号时的发送手机验证码
     *
     * @param phone 手机号码
     */
    @POST("auths/binding_msg.json")
    Observable<HttpResult> bindingMsg(@Query("phone") String phone,
                                      @Query("loginType") int loginType,//登陆注册时，所在页面携带的值
                                      @Query("userType") int userType);

    /**
     * 社会化手机绑定
     *
     * @param loginType 登陆注册时，所在页面携带的值
     * @param userType  登陆注册时，所在页面携带的值，标识用户类型
     */
    @POST("auths/socialBindPhone.json")
    Observable<HttpResult<CSocialLoginSuccessResult>> socialBindPhone(@Query("id") String id,
                                                                       @Query("unionId") String unionId,
                                                                       @Query("code") String code,
                                                                       @Query("phone") String phone,
                                                                       @Query("loginType") int loginType,
                                                                       @Query("userType") int userType,
                                                                       @Query("name") String name,
                                                                       @Query("avatar") String avatar);
}
