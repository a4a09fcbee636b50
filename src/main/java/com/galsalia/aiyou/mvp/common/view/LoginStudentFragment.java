/*
 * Runs the student tab of the login screen: password login plus WeChat, QQ and TikTok sign-in.
 * Password login goes through the presenter to loginSuccess, which sets the language and logs into
 * Tencent IM. gotoHomeView then saves the session to UserSP and the account to the local database
 * before opening the student home. Each social path fetches the provider's profile, keeps the
 * nickname and avatar in fields, and calls socialLogin. On success the session is saved. On
 * failure, socialLoginFailed passes the kept profile to the phone-binding screen. WeChat and
 * TikTok results arrive as EventBus events and are acted on only while tab 0 is selected.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.database.entity.Account;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.entity.event.TikTokLoginEvent;
import com.galsalia.aiyou.entity.event.WXSLoginResultEvent;
import com.galsalia.aiyou.mvp.common.contract.StudentLoginContract;
import com.galsalia.aiyou.mvp.common.presenter.StudentLoginPresenter;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.tiktokapi.TikTokUserInfo;
import com.galsalia.aiyou.util.qq.QQUserInfoResult;
import com.galsalia.aiyou.util.qq.QQUtil;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.util.tiktok.TikTokUtil;
import com.galsalia.aiyou.util.wxpay.WXAccessTokenResult;
import com.galsalia.aiyou.util.wxpay.WXUserInfoResult;
import com.galsalia.aiyou.util.wxpay.WxPayUtil;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LoginStudentFragment extends BaseMvpFragment<StudentLoginPresenter> implements StudentLoginContract.View, IUiListener {
    EditText etAccount;
    EditText etPassword;
    CheckBox cbShowPwd;
    Button btnLogin;
    /**
     * accountStr and passwordStr hold the credentials from the last onLogin. nickname and avatar
     * start empty and are overwritten by whichever social profile fetch succeeds last.
     */
    private String accountStr, passwordStr, nickname = "", avatar = "";

    @Override
    protected StudentLoginPresenter createPresenter() {
        return new StudentLoginPresenter();
    }

    @Override
    public void failure(String reason) {
        dismissLoading();
        toast(reason);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_student;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and unregistration in onDestroy, so the subscription
        // spans the fragment's whole lifetime, not just its view's.
        EventBus.getDefault().register(this);
    }

    public static LoginStudentFragment newInstance() {
        LoginStudentFragment fragment = new LoginStudentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        super.initListener();
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOrHidePwd(isChecked, etPassword);
            }
        });
    }

    @Override
    public void fetchData() {

    }

    public void onLogin() {
        accountStr = etAccount.getText().toString();
        passwordStr = etPassword.getText().toString();
        if (TextUtils.isEmpty(accountStr)) {
            toast(getString(R.string.please_input_ok_phone_or_email));
            return;
        }
        // The account only has to be non-empty. The password must also pass TextUtil.isLengthRange
        // with bounds 6 and 16. Either failure shows a toast and returns before any loading or
        // request.
        if (TextUtils.isEmpty(passwordStr) || !TextUtil.isLengthRange(passwordStr, 6, 16)) {
            toast(getString(R.string.please_6_16_pwd));
            return;
        }
        hideInputMethod();
        showLoading();
        // The loading started here stays up until failure or one of the IM callbacks in
        // loginSuccess dismisses it.
        mPresenter.login(accountStr, passwordStr, Constants.USER_TYPE.STUDENT.getUserType());
    }

    public void onRegister() {
        startActivity(RegisterActivity.class);
    }

    public void onForgotPwd() {
        Bundle bundle = new Bundle();
        bundle.putInt("forgot_type", Constants.USER_TYPE.STUDENT.getUserType());
        startActivity(ForgotPwdActivity.class, bundle);
    }

    private void showOrHidePwd(Boolean isChecked, EditText editText) {
        editText.setTransformationMethod(
                isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // A checked box applies the password mask and an unchecked box shows plain text. The
        // cursor is then placed after the last character.
        editText.setSelection(editText.length());
    }

    @Override
    public void loginSuccess(CRegisterSuccessResult result) {
        if (result != null) {
            // Any server language type other than 1 is stored as 2, the same two-value scheme the
            // language screen uses.
            MultiLanguageUtil.getInstance().updateLanguage(result.getLanguageType() != 1 ? 2 : 1);
            // The IM login uses the numeric onlyId turned into a string, plus the user signature.
            // Both IM outcomes dismiss loading and continue to gotoHomeView.
            IMUtil.loginIM(result.getOnlyId() + "", result.getUserSig(), new TIMCallBack() {//腾讯云IM登录回调
                @Override
                public void onError(int i, String s) {//错误码code和错误描述desc，可用于定位请求失败原因
                    dismissLoading();
                    Logger.get().d("IM ERROR CODE:" + i + "," + s);
                    //IM登录失败时仍进入首页
                    gotoHomeView(result);
                }

                @Override
                public void onSuccess() {
                    dismissLoading();
                    gotoHomeView(result);
                }
            });
        }
    }

    private void gotoHomeView(CRegisterSuccessResult result) {
        // The session is stored in UserSP before the database write and the switch to the home
        // screen.
        UserSP.get().setToken(result.getSessionId());
        UserSP.get().setUserType(result.getUserType() + "");
        UserSP.get().setAvatar(result.getAvatar());
        UserSP.get().setUsername(result.getName());
        UserSP.get().setUserId(result.getUserId());
        UserSP.get().setOnlyId(result.getOnlyId());
        UserSP.get().setUserSig(result.getUserSig());
        UserSP.get().setServicePhone(result.getServicePhone());
        //更新数据库
        Account account = new Account();
        // Integer.parseInt throws NumberFormatException on a non-numeric user id, and that would
        // stop both the insert and the navigation.
        account.setId(Integer.parseInt(result.getUserId()));
        account.setAvatar(result.getAvatar());
        account.setOnlyId(result.getOnlyId());
        account.setPhone(result.getPhone());
        account.setUsername(result.getName());
        account.setUserType(result.getUserType());
        // The password and account come from fields set in onLogin, because this runs later from
        // an IM callback that has no access to the form values.
        account.setPassword(passwordStr);
        account.setAccount(accountStr);
        App.getAppDatabase().accountDao().insert(account);
        startActivity(MainStudentActivity.class);
        // The student home is started first, then every tracked activity except
        // MainStudentActivity is finished, which closes the login screen.
        AppManager.get().finishWithoutTarget(MainStudentActivity.class);
    }

    @Override
    public void getWxAccessTokenSuccess(WXAccessTokenResult result) {
        // This is the second WeChat step: the access token and openid fetch the user profile. The
        // unionid is taken from the token result, not from the profile.
        WxPayUtil.getUserInfo(result.getAccess_token(), result.getOpenid(), new WxPayUtil.GetUserInfoCallback() {
            @Override
            public void failed(String reason) {
                dismissLoading();
                toast(reason);
            }

            @Override
            public void success(WXUserInfoResult userInfoResult) {
                nickname = userInfoResult.getNickname();
                avatar = userInfoResult.getHeadimgurl();

                // The WeChat path passes login type 1. QQ passes 2 and TikTok passes 3.
                mPresenter.socialLogin(userInfoResult.getOpenid(), result.getUnionid(),
                        1, Constants.USER_TYPE.STUDENT.getUserType());
            }
        });
    }

    @Override
    public void socialLoginSuccess(CSocialLoginSuccessResult result) {
        dismissLoading();
        // Unlike loginSuccess, this path only saves the session. It skips the language update, the
        // IM login and the database insert, and leaves accountStr and passwordStr unused.
        if (result != null) {
            UserSP.get().setToken(result.getSessionId());
            UserSP.get().setUserType(result.getUserType() + "");
            UserSP.get().setAvatar(result.getAvatar());
            UserSP.get().setUserId(result.getUserId());
            UserSP.get().setUsername(result.getName());
            UserSP.get().setOnlyId(result.getOnlyId());
            UserSP.get().setUserSig(result.getUserSig());
            UserSP.get().setServicePhone(result.getServicePhone());
            startActivity(MainStudentActivity.class);
            AppManager.get().finishWithoutTarget(MainStudentActivity.class);
        }
    }

    @Override
    public void socialLoginFailed(String openId, String unionId, int loginType, int userType) {
        dismissLoading();
        // The ids, login type and user type come from the presenter. The nickname and avatar are
        // the ones kept from the most recent profile fetch.
        SocialBindPhoneActivity.toThisActivity(getActivity(), openId, unionId, nickname, avatar,
                loginType, userType);
    }

    public void onWxLogin() {
        WxPayUtil.loginToWX(getContext(), Constants.USER_TYPE.STUDENT.getUserType());
    }

    public void onQQLogin() {
        // The fragment is both the caller and the IUiListener, so QQ results come back to
        // onComplete, onError or onCancel, relayed through onActivityResult.
        QQUtil.login(this, this);
    }

    public void onTikLogin() {
        TikTokUtil.get().request(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is given to the QQ SDK first. For request 10100 with one of the three
        // listed result codes, the data also goes through handleResultData. The base class runs
        // last in every case.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEvent(TikTokLoginEvent event) {
        // The cast assumes the host is LoginActivity. Only tab 0, the student tab, acts on the
        // event, and a failed event is ignored without any feedback.
        if (((LoginActivity) getActivity()).getTlTabLayout().getTabAt(0).isSelected()) {
            if (event.isSuccess()) {
                TikTokUtil.get().getAccessToken(event.getCode(), new TikTokUtil.OnGetUserInfoCallback() {
                    @Override
                    public void failed(String reason) {
                        dismissLoading();
                        toast(reason);
                    }

                    @Override
                    public void success(TikTokUserInfo tikTokUserInfo) {
                        nickname = tikTokUserInfo.getData().getNickname();
                        avatar = tikTokUserInfo.getData().getAvatar();
                        // TikTok supplies one id, so open_id is sent as both the open id and the
                        // union id.
                        mPresenter.socialLogin(tikTokUserInfo.getData().getOpen_id(), tikTokUserInfo.getData().getOpen_id(),
                                3, Constants.USER_TYPE.STUDENT.getUserType());
                    }
                });
            }
        }
    }

    @Subscribe
    public void onEvent(WXSLoginResultEvent event) {
        if (((LoginActivity) getActivity()).getTlTabLayout().getTabAt(0).isSelected()) {
            if (event.isSuccess()) {
                // Loading is shown before the token request. It is dismissed by failure, by a
                // failed profile fetch, or by either socialLogin outcome.
                showLoading();
                mPresenter.getWxAccessToken(event.getCode());
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onComplete(Object response) {
        showLoading();
        // The QQ response is cast straight to JSONObject. QQUtil uses it to fetch the profile, and
        // its openid is sent as both ids with login type 2.
        JSONObject jsonObject = (JSONObject) response;
        QQUtil.getUserInfo(getContext(), jsonObject, new QQUtil.GetUserInfoCallback() {
            @Override
            public void failed(String reason) {
                dismissLoading();
                toast(reason);
            }

            @Override
            public void success(String openId, QQUserInfoResult userInfoResult) {
                nickname = userInfoResult.getNickname();
                avatar = userInfoResult.getFigureurl_qq();
                mPresenter.socialLogin(openId, openId, 2, Constants.USER_TYPE.STUDENT.getUserType());
            }
        });
    }

    @Override
    public void onError(UiError uiError) {
        dismissLoading();
        // An error shows the SDK's message, and a cancel only removes the loading indicator.
        toast(uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        dismissLoading();
    }
}
