/*
 * Handles teacher sign-in, either by account and password or by a WeChat, QQ or TikTok identity,
 * and then opens the teacher main screen. Button handlers start each flow. Presenter callbacks,
 * EventBus events and the QQ IUiListener methods carry it on. Every social path first fetches the
 * provider profile, keeps its nickname and avatar in fields, and calls socialLogin.
 * socialLoginFailed later passes those same fields to the phone-binding screen. The loading dialog
 * is shown at the start of a path and dismissed by whichever success or failure callback ends it.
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
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.entity.event.TikTokLoginEvent;
import com.galsalia.aiyou.entity.event.WXSLoginResultEvent;
import com.galsalia.aiyou.mvp.common.contract.TeacherLoginContract;
import com.galsalia.aiyou.mvp.common.presenter.TeacherLoginPresenter;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginTeacherFragment extends BaseMvpFragment<TeacherLoginPresenter> implements TeacherLoginContract.View, IUiListener {

    EditText etAccount;
    EditText etPassword;
    CheckBox cbShowPwd;
    Button btnLogin;

    /**
     * Nickname and avatar from the last provider profile fetched. They are written just before
     * socialLogin and read in socialLoginFailed, so they always hold the latest provider's values,
     * or empty strings if none was fetched.
     */
    private String nickname = "";
    private String avatar = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_teacher;
    }

    @Override
    protected TeacherLoginPresenter createPresenter() {
        return new TeacherLoginPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching unregister in onDestroy keeps this fragment from receiving login events
        // after it is gone.
        EventBus.getDefault().register(this);
    }

    public static LoginTeacherFragment newInstance() {
        LoginTeacherFragment fragment = new LoginTeacherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box applies PasswordTransformationMethod, which masks the text. An
                // unchecked box shows it plainly.
                showOrHidePwd(isChecked, etPassword);
            }
        });
    }

    /**
     * 登录操作
     */
    public void onLogin() {
        String account = etAccount.getText().toString();
        String pwd = etPassword.getText().toString();
        // The account must pass either the mobile-number check or the email check. Anything else
        // stops here before any network call.
        if (!TextUtil.isMobileNO(account) && !TextUtil.isEmail(account)) {
            toast(getString(R.string.please_input_ok_phone_or_email));
            return;
        }
        // A 5-character password such as "12345" falls outside 6..16 and is rejected with a toast.
        if (TextUtils.isEmpty(pwd) || !TextUtil.isLengthRange(pwd, 6, 16)) {
            toast(getString(R.string.please_6_16_pwd));
            return;
        }
        hideInputMethod();
        // loading
        showLoading();
        // The teacher user type is passed so the server logs in this role. The loading shown above
        // is dismissed in failure or in the IM callbacks of loginSuccess.
        mPresenter.login(account, pwd, Constants.USER_TYPE.TEACHER.getUserType());
    }

    /**
     * 忘记密码操作
     */
    public void onForgotPwd() {
        Bundle bun = new Bundle();
        // The "forgot_type" extra carries the teacher user type to ForgotPwdActivity.
        bun.putInt("forgot_type", Constants.USER_TYPE.TEACHER.getUserType());
        startActivity(ForgotPwdActivity.class, bun);
    }

    /**
     * 切换密码明文/密文显示
     */
    private void showOrHidePwd(Boolean isChecked, EditText et) {
        // Moving the cursor to the end keeps it after the last character once the transformation
        // changes.
        et.setTransformationMethod(isChecked ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        et.setSelection(et.length());
    }


    @Override
    public void loginSuccess(CRegisterSuccessResult result) {
        if (result == null) return;
        // A languageType of 1 selects language 1, and any other value, e.g. 0 or 3, selects 2.
        MultiLanguageUtil.getInstance().updateLanguage(result.getLanguageType() == 1 ? 1 : 2);
        // IM 登录
        IMUtil.loginIM(result.getOnlyId() + "", result.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                dismissLoading();
                Logger.get().d("IM ERROR CODE:" + i + "," + s);
                gotoHomeView(result);
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                gotoHomeView(result);
            }
        });
    }

    /**
     * Writes the session token and profile into UserSP before starting MainTeacherActivity, so
     * that screen can read them. finishWithoutTarget is then called with MainTeacherActivity.
     */
    private void gotoHomeView(CRegisterSuccessResult result) {
        // 缓存
        UserSP.get().setToken(result.getSessionId());
        UserSP.get().setUserType(result.getUserType() + "");
        UserSP.get().setAvatar(result.getAvatar());
        UserSP.get().setUsername(result.getName());
        UserSP.get().setServicePhone(result.getServicePhone());
        UserSP.get().setUserId(result.getUserId());
        UserSP.get().setOnlyId(result.getOnlyId());
        UserSP.get().setUserSig(result.getUserSig());
        startActivity(MainTeacherActivity.class);
        AppManager.get().finishWithoutTarget(MainTeacherActivity.class);
    }

    @Override
    public void getWxAccessTokenSuccess(WXAccessTokenResult result) {
        // This is the second WeChat step. The access token and openid from the presenter are used
        // to fetch the WeChat profile before calling the server.
        WxPayUtil.getUserInfo(result.getAccess_token(), result.getOpenid(), new WxPayUtil.GetUserInfoCallback() {
            @Override
            public void failed(String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void success(WXUserInfoResult data) {
                nickname = data.getNickname();
                avatar = data.getHeadimgurl();
                // Social type 1 is passed on the WeChat path, with the profile's openid and the
                // token result's unionid.
                mPresenter.socialLogin(data.getOpenid(), result.getUnionid(), 1, Constants.USER_TYPE.TEACHER.getUserType());
            }
        });
    }

    @Override
    public void socialLoginSuccess(CSocialLoginSuccessResult result) {
        dismissLoading();
        // Loading is dismissed before the null check, so a null result simply leaves the user on
        // this screen.
        if (result == null) return;
        // 缓存
        UserSP.get().setToken(result.getSessionId());
        UserSP.get().setUserType(result.getUserType() + "");
        UserSP.get().setAvatar(result.getAvatar());
        UserSP.get().setUserId(result.getUserId());
        UserSP.get().setUsername(result.getName());
        UserSP.get().setOnlyId(result.getOnlyId());
        UserSP.get().setUserSig(result.getUserSig());
        UserSP.get().setServicePhone(result.getServicePhone());
        startActivity(MainTeacherActivity.class);
        AppManager.get().finishWithoutTarget(MainTeacherActivity.class);
    }

    @Override
    public void socialLoginFailed(String openid, String unionid, int wx, int teacher) {
        dismissLoading();
        // Opens the phone-binding screen with the ids and types the presenter reports, plus the
        // nickname and avatar stored by the profile fetch.
        SocialBindPhoneActivity.toThisActivity(getActivity(), openid, unionid, nickname, avatar, wx, teacher);
    }

    /**
     * 微信登录
     */
    public void onWxLogin() {
        // Only starts the WeChat authorisation. Its result comes back as a WXSLoginResultEvent.
        WxPayUtil.loginToWX(getContext(), Constants.USER_TYPE.TEACHER.getUserType());
    }

    /**
     * QQ 登录
     */
    public void onQQLogin() {
        // This fragment is passed as the IUiListener, so QQ results arrive in onComplete, onError
        // and onCancel.
        QQUtil.login(this, LoginTeacherFragment.this);
    }

    /**
     * 抖音登录
     */
    public void onTikLogin() {
        // The TikTok result comes back as a TikTokLoginEvent.
        TikTokUtil.get().request(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TikTokLoginEvent event) {
        // 只能是TAB监听切换视图效果
        if (((LoginActivity) getActivity()).getTlTabLayout().getTabAt(1).isSelected()) {
            if (event.isSuccess()) {
                // code
                TikTokUtil.get().getAccessToken(event.getCode(), new TikTokUtil.OnGetUserInfoCallback() {
                    @Override
                    public void failed(String msg) {
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void success(TikTokUserInfo data) {
                        nickname = data.getData().getNickname();
                        avatar = data.getData().getAvatar();
                        // 回调给后台
                        mPresenter.socialLogin(data.getData().getOpen_id(), data.getData().getOpen_id(), 3, Constants.USER_TYPE.TEACHER.getUserType());
                    }
                });
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event and not
     * necessarily the main thread.
     */
    @Subscribe
    public void onEvent(WXSLoginResultEvent event) {
        if (((LoginActivity) getActivity()).getTlTabLayout().getTabAt(1).isSelected()) {
            if (event.isSuccess()) {
                // loading
                showLoading();
                // 获取 access_token
                mPresenter.getWxAccessToken(event.getCode());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录回调
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onComplete(Object o) {
        // loading
        showLoading();
        // The QQ SDK result is cast to JSONObject. Any other type would throw a ClassCastException
        // here.
        JSONObject jsonObject = (JSONObject) o;
        QQUtil.getUserInfo(getContext(), jsonObject, new QQUtil.GetUserInfoCallback() {
            @Override
            public void failed(String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void success(String openId, QQUserInfoResult qqUserInfoResult) {
                nickname = qqUserInfoResult.getNickname();
                avatar = qqUserInfoResult.getFigureurl_qq();
                // 回调给后台
                mPresenter.socialLogin(openId, openId, 2, Constants.USER_TYPE.TEACHER.getUserType());
            }
        });
    }

    @Override
    public void onError(UiError uiError) {
        dismissLoading();
        toast(uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        // Cancelling only dismisses loading, with no message.
        dismissLoading();
    }


}
