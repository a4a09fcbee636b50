/*
 * Final step of password recovery. It takes the new password twice, validates it, and sends it to
 * SettingPwdPresenter together with the account, code and user type received as extras.
 * gotoRegister shows a loading indicator, and updatePwdSuccess or failure dismisses it. On success
 * it opens LoginActivity and passes that class to AppManager.finishWithoutTarget. Two checkboxes
 * toggle masking on the two fields independently.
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
import com.galsalia.aiyou.mvp.common.contract.SettingPwdContract;
import com.galsalia.aiyou.mvp.common.presenter.SettingPwdPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.Toolbar;

/**
 * forgot pwd set
 */
public class ForgotPwdSetActivity extends BaseMvpActivity<SettingPwdPresenter> implements SettingPwdContract.View {

    Toolbar tlToolbar;
    EditText etPassword;
    EditText etPasswordAgain;
    CheckBox cbIsShowPwd;
    CheckBox cbIsShowPwdAgain;
    /**
     * account, code and userType stay null, null and 0 when no extras arrive, and they are
     * forwarded unchanged.
     */
    private String account;
    private String code;
    private int userType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_pwd_set;
    }

    @Override
    public SettingPwdPresenter createPresenter() {
        return new SettingPwdPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).statusBarView(findViewById(R.id.v_status_bar))
                .init();
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            account = bd.getString("account");
            code = bd.getString("code");
            userType = bd.getInt("user_type");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 点击checkBox改变密码显示或隐藏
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
    }

    /**
     * 确定
     */
    public void gotoRegister() {
        String pwd = etPassword.getText().toString();
        String pwdConfirm = etPasswordAgain.getText().toString();
        // Length is checked first, so a 5-character password gets the length message even if the
        // two entries also differ.
        if (!TextUtil.isLengthRange(pwd, 6, 16)) {
            toast(getResources().getString(R.string.please_6_16_pwd));
            return;
        }
        // The comparison is exact and case-sensitive, so "abc123" and "ABC123" are rejected.
        if (!pwd.equals(pwdConfirm)) {
            toast(getResources().getString(R.string.pwd_not_same));
            return;
        }
        hideInputMethod();
        showLoading();
        // The presenter receives both entries and the verification code from the previous step.
        mPresenter.updatePwd(account, pwd, pwdConfirm, code, userType);
    }

    /**
     * 是否显示或隐藏密码
     */
    private void showOrHidePwd(Boolean isChecked, EditText inputPwd) {
        // A checked box applies PasswordTransformationMethod, which masks the text; an unchecked
        // box shows the text plainly.
        inputPwd.setTransformationMethod(isChecked
                ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor back at the end after the method swap, so further typing appends.
        inputPwd.setSelection(inputPwd.length());
    }

    @Override
    public void updatePwdSuccess(String msg) {
        dismissLoading();
        // The msg argument is shown as it is, unlike in FeedbackActivity.
        toast(msg);
        startActivity(LoginActivity.class);
        AppManager.get().finishWithoutTarget(LoginActivity.class);
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        // The inputs stay filled in, so the user can retry.
        toast(message);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
