/*
 * Second step of the password change. It takes the old password from the launching Intent,
 * collects the new password twice, validates it locally and submits all three values to the
 * presenter. initView reads the old password once into the password field, and it is used only
 * when submitting. After the presenter reports success, a non-cancelable dialog tells the user to
 * log in again. Its right button clears the stored user, opens LoginActivity and passes
 * LoginActivity to AppManager.finishWithoutTarget.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.ModifySettingNewPwdContract;
import com.galsalia.aiyou.mvp.common.presenter.ModifySettingNewPwdPresenter;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 修改密码时设置新密码
 */
public class ModifySettingNewPwdActivity extends BaseMvpActivity<ModifySettingNewPwdPresenter>
        implements ModifySettingNewPwdContract.View {
    Toolbar tlToolbar;
    EditText etPwd;
    EditText etAgainPwd;
    CheckBox cbShowPwd;
    CheckBox cbShowPwdAgain;
    //密码
    private String password;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_setting_new_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            password = bundle.getString("password");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                ModifySettingNewPwdActivity.this.finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = etPwd.getText().toString();
                String againPwd = etAgainPwd.getText().toString();
                // Each field's length is checked on its own before the two are compared, so a
                // too-short first entry gets the range message even when both entries match.
                if (!TextUtil.isLengthRange(pwd, 6, 16)) {
                    toast(getResources().getString(R.string.please_6_16_pwd));
                    return;
                }
                if (!TextUtil.isLengthRange(againPwd, 6, 16)) {
                    toast(getResources().getString(R.string.please_6_16_pwd));
                    return;
                }
                // Exact, case-sensitive comparison; for example "abc123" and "ABC123" both pass
                // the length checks but stop here with the mismatch message.
                if (!pwd.equals(againPwd)) {
                    toast(getResources().getString(R.string.pwd_not_same));
                    return;
                }
                hideInputMethod();
                // The confirmation is sent as well, even though at this point it always equals
                // pwd.
                mPresenter.modifyPwd(password, pwd, againPwd);
            }
        });

        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Each checkbox controls only its own field, so the two entries can be shown or
                // masked independently.
                showOrHidePwd(checked, etPwd);
            }
        });

        cbShowPwdAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                showOrHidePwd(checked, etAgainPwd);
            }
        });

    }

    /**
     * 显示或隐藏密码
     *
     * @param show
     */
    private void showOrHidePwd(Boolean show, EditText editText) {
        editText.setTransformationMethod(show ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        editText.setSelection(editText.length());
    }

    @Override
    public ModifySettingNewPwdPresenter createPresenter() {
        return new ModifySettingNewPwdPresenter();
    }

    @Override
    public void failure(String message) {
        toast(message);
        dismissLoading();
    }

    @Override
    public void modifyPwdSuccess() {
        dismissLoading();
        //提示重新登录
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setShowSingle(true);
        // Disabling cancel means back or an outside touch cannot close the dialog, which leaves
        // the right button as the way out.
        promptDialog.setCancelable(false);
        promptDialog.setMessage(getResources().getString(R.string.pwd_modify_retry_login));
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                promptDialog.dismiss();
                // Stored user data is cleared before the login screen is started.
                UserSP.get().clearUser();
                startActivity(LoginActivity.class);
                AppManager.get().finishWithoutTarget(LoginActivity.class);
            }
        });
        promptDialog.show();
    }
}
