/*
 * Screen that asks for the current password, checks its length on the device, then hands it to the
 * presenter for validation. The toolbar's right button drives the flow: on an accepted length it
 * hides the keyboard, shows the loading indicator and calls validPwd. The presenter answers
 * through failure or validPwdSuccess, and both of them dismiss the loading indicator. On success
 * the typed password is passed on under the key "password" to ModifySettingNewPwdActivity.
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
import com.galsalia.aiyou.mvp.common.contract.ModifyPwdContract;
import com.galsalia.aiyou.mvp.common.presenter.ModifyPwdPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.Toolbar;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {
    /**
     * Assigned by ModifyPwdActivity_ViewBinding, so these are null before binding and after
     * unbind.
     */
    Toolbar tlToolbar;
    CheckBox cbShowPwd;
    EditText etPwd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                ModifyPwdActivity.this.finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = etPwd.getText().toString();
                // Text outside what TextUtil.isLengthRange accepts for 6 to 16 only shows the
                // range prompt; nothing is sent and no loading indicator appears.
                if (!TextUtil.isLengthRange(pwd, 6, 16)) {
                    toast(getResources().getString(R.string.please_6_16_pwd));
                    return;
                }
                hideInputMethod();
                showLoading();
                mPresenter.validPwd(pwd);
            }
        });

        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                showOrHidePwd(checked, etPwd);
            }
        });
    }

    /**
     * 显示或隐藏密码
     *
     * @param show
     */
    private void showOrHidePwd(Boolean show, EditText editText) {
        // A checked box applies password masking and an unchecked box shows the text in plain
        // form.
        editText.setTransformationMethod(show ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Keeps the cursor after the last character once the display mode changes.
        editText.setSelection(editText.length());
    }

    @Override
    public ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void validPwdSuccess(String ret) {
        dismissLoading();
        Bundle bundle = new Bundle();
        // ModifySettingNewPwdActivity reads this key in initView and sends it as the old password.
        bundle.putString("password", etPwd.getText().toString());
        startActivity(ModifySettingNewPwdActivity.class, bundle);
    }
}
