/*
 * Final registration step: the user enters a password twice, and the account passed in by the
 * previous screen is registered by phone or by email, depending on the type extra. gotoRegister
 * checks the input locally and calls the presenter. registerSuccess applies the returned language
 * and logs into the IM service. Whichever way the IM login ends, gotoHomeView stores the session
 * and profile in UserSP, writes an Account row to the local database and opens the student home.
 * initView must have read accountStr and registerType from the intent before gotoRegister runs.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.database.entity.Account;
import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.RegisterSetPwdContract;
import com.galsalia.aiyou.mvp.common.presenter.RegisterSetPwdPresenter;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMCallBack;

/**
 * 注册 - 设置密码
 */
public class RegisterSetPwdActivity extends BaseMvpActivity<RegisterSetPwdPresenter> implements RegisterSetPwdContract.View {
    EditText etPassword;
    EditText etPasswordAgain;
    CheckBox cbIsShowPwd;
    CheckBox cbIsShowPwdAgain;
    Toolbar tlToolbar;

    /**
     * These are the values of the "type" extra; the phone registration screen sends
     * REGISTER_PHONE.
     */
    public final static int REGISTER_PHONE = 1;
    public final static int REGISTER_EMAIL = 2;
    private String accountStr;
    /**
     * This is 0 when the intent has no extras. gotoRegister sends a request only when it equals
     * REGISTER_PHONE or REGISTER_EMAIL.
     */
    private int registerType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_set_pwd;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public RegisterSetPwdPresenter createPresenter() {
        return new RegisterSetPwdPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //单独使用沉浸式栏的使用
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.v_status_bar))
                .init();

        // Extras are read once, at view setup. Both fields keep their defaults if the starting
        // intent carries none.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            accountStr = bundle.getString("account");
            registerType = bundle.getInt("type");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        cbIsShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOrHidePwd(isChecked, etPassword);
            }
        });
        cbIsShowPwdAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showOrHidePwd(isChecked, etPasswordAgain);
            }
        });
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 跳转到注册协议界面
     */
    public void gotoRegisterProtocolView() {
        // The page address is built by appending the article path to BaseApi.BASE_API; the privacy
        // link below does the same with a different article.
        WebViewActivity.toThisActivityByUrl(this
                , getResources().getString(R.string.service_agreement_1)
                , BaseApi.BASE_API + "common/article/1.jhtml");
    }

    /**
     * 跳转到隐私协议界面
     */
    public void gotoPrivacyAgreementlView() {
        WebViewActivity.toThisActivityByUrl(this
                , getResources().getString(R.string.privacy_agreement_1)
                , BaseApi.BASE_API + "common/article/10.jhtml");
    }

    /**
     * 注册
     */
    public void gotoRegister() {
        String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();
        // Length is checked before equality, so a too-short password reports the length error even
        // when the two entries also differ.
        if (!TextUtil.isLengthRange(password, 6, 16)) {
            toast(getResources().getString(R.string.please_6_16_pwd));
            return;
        }
        if (!password.equals(passwordAgain)) {
            toast(getResources().getString(R.string.pwd_not_same));
            return;
        }
        hideInputMethod();
        showLoading();
        // The account string is sent unchanged, and which endpoint it goes to depends only on
        // registerType.
        if (registerType == REGISTER_EMAIL) {
            mPresenter.registerByEmail(accountStr, password);
        } else if (registerType == REGISTER_PHONE) {
            mPresenter.registerByPhone(accountStr, password);
        }
    }


    /**
     * 是否显示密码
     */
    private void showOrHidePwd(Boolean isCheck, EditText editText) {
        // A checked box applies the password mask and an unchecked box shows plain text. Both
        // checkboxes use this helper, each with its own field.
        editText.setTransformationMethod(
                isCheck ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        editText.setSelection(editText.length()); //将输入框的光标移动到最后面  (光标默认会在最前)
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess(CRegisterSuccessResult data) {
        dismissLoading();
        // With null data, the loading indicator is dismissed but nothing else happens and the user
        // stays on this screen.
        if (data != null) {
            // Any languageType other than 1 is mapped to 2, so only those two values reach
            // updateLanguage.
            MultiLanguageUtil.getInstance().updateLanguage(data.getLanguageType() == 1 ? 1 : 2);
            // The IM identity is onlyId turned into a string, together with the returned user
            // signature.
            IMUtil.loginIM(data.getOnlyId() + "", data.getUserSig(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // An IM login error is logged and shown, but the flow still goes on to the
                    // home screen with the same data.
                    dismissLoading();
                    Logger.get().d("IM ERROR CODE:" + i);
                    toast(s);
                    gotoHomeView(data);
                }

                @Override
                public void onSuccess() {
                    dismissLoading();
                    gotoHomeView(data);
                }
            });
        }
    }

    /**
     * 跳转到主页（学生）
     */
    private void gotoHomeView(CRegisterSuccessResult data) {
        // Session and profile values are copied from the result into UserSP before the database
        // row is built.
        UserSP.get().setToken(data.getSessionId()); //永久保存SessionId
        UserSP.get().setUserType(data.getUserType() + "");//用户类型
        UserSP.get().setAvatar(data.getAvatar());
        UserSP.get().setUsername(data.getName());
        UserSP.get().setUserId(data.getUserId());
        UserSP.get().setOnlyId(data.getOnlyId());
        UserSP.get().setUserSig(data.getUserSig());
        UserSP.get().setServicePhone(data.getServicePhone());

        //存储到本地数据库
        Account account = new Account();
        // userId arrives as a string and is parsed to an int for the row id. A non-numeric value
        // throws NumberFormatException here, before the row is inserted or the home screen opens.
        account.setId(Integer.parseInt(data.getUserId()));
        account.setAvatar(data.getAvatar());
        account.setOnlyId(data.getOnlyId());
        account.setPhone(data.getPhone());
        account.setUsername(data.getName());
        account.setUserType(data.getUserType());
        // The password is read again from the field, not carried over from gotoRegister, so it is
        // whatever the field holds, trimmed, when this callback runs.
        account.setPassword(etPassword.getText().toString().trim());
        account.setAccount(accountStr);
        App.getAppDatabase().accountDao().insert(account);

        startActivity(MainStudentActivity.class);
        AppManager.get().finishWithoutTarget(MainStudentActivity.class);
    }
}
