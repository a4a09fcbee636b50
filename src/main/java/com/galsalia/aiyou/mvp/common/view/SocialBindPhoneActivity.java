/*
 * Completes a third-party sign-in by linking the social account to a phone number. Callers open
 * the screen through toThisActivity with the social identity fields. The user then asks for an SMS
 * code and submits the phone number with that code. onGetCode and onComplete check the input on
 * the device and pass it to the presenter, which answers through getCodeSuccess,
 * bindAccountSuccess or failure. The extras read in initView are the state that every later
 * request reuses, so the screen depends on being started with the same keys toThisActivity writes.
 * A successful bind saves the returned session data in UserSP and opens the teacher or student
 * home screen.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.SocialBindPhoneContract;
import com.galsalia.aiyou.mvp.common.presenter.SocialBindPhonePresenter;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 介绍：第三方登录，绑定手机号
 */
public class SocialBindPhoneActivity extends BaseMvpActivity<SocialBindPhonePresenter> implements SocialBindPhoneContract.View {

    /**
     * Values for loginType. onComplete compares the launch extra against these three to decide
     * what it sends, and only the first one passes the stored unionid.
     */
    public static final int LOGIN_WX = 1; //微信登录
    public static final int LOGIN_QQ = 2; //QQ登录
    public static final int LOGIN_TIK = 3; //抖音登录


    @BindView(R.id.tl_toolbar) Toolbar tlToolbar;
    @BindView(R.id.btn_complete) Button btnComplete;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.cdtv_count_down) CountDownTextView cdtvDownText;


    /**
     * Social identity and role copied from the launch extras. They stay null or 0 when the
     * activity starts without extras.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String avatar;
    private int loginType;
    private int userType;

    /**
     * Works together with the explicit ImmersionBar setup in initView, which ties the status bar
     * to the layout's v_status_bar view.
     */
    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.v_status_bar))
                .init();

        // These keys must match the ones toThisActivity writes. getInt returns 0 for a missing
        // key, and 0 matches none of the LOGIN_ constants.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            openid = extras.getString("openid");
            unionid = extras.getString("unionid");
            nickname = extras.getString("nickname");
            avatar = extras.getString("avatar");
            loginType = extras.getInt("loginType");
            userType = extras.getInt("userType");

        }

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_complete})
    public void onComplete() {
        // Both fields are trimmed, so a code typed as " 123456 " still passes the six-character
        // check below.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        // Length is the only check on the code here. For example, "12345" stops at this toast and
        // never reaches the presenter.
        if (code.length() != 6) {
            toast(getResources().getString(R.string.input_6_valid_code));
            return;
        }

        // The other two login types send an empty unionid instead of the stored one. A loginType
        // outside 1 to 3 matches no branch, so no request is sent.
        if(loginType == LOGIN_WX){
            mPresenter.bindAccount(openid, unionid, code, phone,loginType,userType,nickname,avatar);
        } else if(loginType == LOGIN_QQ){
            mPresenter.bindAccount(openid, "", code, phone, loginType ,userType,nickname,avatar);
        } else if (loginType == LOGIN_TIK) {
            mPresenter.bindAccount(openid, "", code, phone, loginType ,userType,nickname,avatar);
        }


    }

    @OnClick({R.id.cdtv_count_down})
    public void onGetCode() {

        String phone = etPhone.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        // The loading indicator stays up until getCodeSuccess or failure dismisses it.
        showLoading();
        hideInputMethod();
        mPresenter.getCode(phone,loginType,userType);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_social_bind_phone;
    }

    @Override
    public SocialBindPhonePresenter createPresenter() {
        return new SocialBindPhonePresenter();
    }

    @Override
    public void failure(String message) {
        toast(message);
        dismissLoading();
    }

    /**
     * Launch helper that writes every extra initView reads. It starts the screen from the given
     * activity and leaves that activity running.
     */
    public static void toThisActivity(Activity activity,String openid,String unionid,String nickname,String avatar,int loginType,int userType){
        Intent intent = new Intent(activity,SocialBindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("openid",openid);
        bundle.putString("unionid",unionid);
        bundle.putString("nickname",nickname);
        bundle.putString("avatar",avatar);
        bundle.putInt("loginType",loginType);
        bundle.putInt("userType",userType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    public void getCodeSuccess() {
        // The countdown starts only after the presenter reports the code was sent, so a failed
        // request does not start it.
        cdtvDownText.start();
        dismissLoading();
        toast(getResources().getString(R.string.send_code_success));
    }

    @Override
    public void bindAccountSuccess(CSocialLoginSuccessResult result) {
        dismissLoading();

        // A null result dismisses loading but stores nothing and keeps the user on this screen.
        if (result != null) {
            UserSP.get().setToken(result.getSessionId());                  //用户token
            UserSP.get().setUserType("" + result.getUserType());           //用户类型
            UserSP.get().setAvatar(result.getAvatar());                    //用户头像
            UserSP.get().setUserId(result.getUserId());                    //用户ID
            UserSP.get().setUsername(result.getName());                    //用户名
            UserSP.get().setOnlyId(result.getOnlyId());                    //用户账号
            UserSP.get().setUserSig(result.getUserSig());                  //UserSig
            UserSP.get().setServicePhone(result.getServicePhone());        //客服电话

            // The destination depends on the userType extra passed at launch, not on
            // result.getUserType() saved just above. The same class is then passed to
            // AppManager.finishWithoutTarget.
            startActivity(userType == Constants.USER_TYPE.TEACHER.getUserType() ? MainTeacherActivity.class : MainStudentActivity.class);
            AppManager.get().finishWithoutTarget(userType == Constants.USER_TYPE.TEACHER.getUserType() ? MainTeacherActivity.class : MainStudentActivity.class);
        }

    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), so the countdown view is released before the base class
        // tears down.
        cdtvDownText.release();
        super.onDestroy();
    }
}
