/*
 * First step of changing the bound phone. The user enters a phone number, requests an SMS code,
 * then submits number and code for verification. The generated binding calls onSendCode when the
 * countdown view is clicked, and the countdown starts only after getCodeSuccess. Submitting
 * through the toolbar's right button checks the number format and a six-character code before
 * calling validCode. On success ModifyBindNewPhoneActivity is opened, and onDestroy releases the
 * countdown.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.ModifyValidPhoneContract;
import com.galsalia.aiyou.mvp.common.presenter.ModifyValidPhonePresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 验证手机号
 */
public class ModifyValidPhoneActivity extends BaseMvpActivity<ModifyValidPhonePresenter> implements ModifyValidPhoneContract.View {
    Toolbar tlToolbar;
    ClearEditText cetPhone;
    ClearEditText cetCode;
    CountDownTextView cdtvCountDown;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_valid_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                ModifyValidPhoneActivity.this.finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                String phone = cetPhone.getText().toString();
                String code = cetCode.getText().toString();
                // The number is checked before the code, so a bad number is reported even when the
                // code field is also wrong.
                if (!TextUtil.isMobileNO(phone)) {
                    toast(getResources().getString(R.string.input_ok_phone));
                    return;
                }
                // The code must be exactly 6 characters; for example "12345" or an empty field
                // shows the prompt. The characters themselves are not checked.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    toast(getResources().getString(R.string.input_6_valid_code));
                    return;
                }
                hideInputMethod();
                mPresenter.validCode(phone, code);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void onSendCode() {
        String phone = cetPhone.getText().toString();
        // An invalid number stops here, so no code is requested and the countdown never starts.
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        hideInputMethod();
        mPresenter.getCode(phone);
    }

    @Override
    public ModifyValidPhonePresenter createPresenter() {
        return new ModifyValidPhonePresenter();
    }

    @Override
    public void failure(String message) {
        toast(message);
        dismissLoading();
    }

    @Override
    public void getCodeSuccess(String data) {
        // The countdown starts only after the presenter reports the code was sent, not on the
        // click itself.
        cdtvCountDown.start();
        toast(data);
        dismissLoading();
    }

    @Override
    public void validCodeSuccess(String data) {
        dismissLoading();
        toast(data);
        // No finish call follows, so this screen remains below the new one.
        startActivity(ModifyBindNewPhoneActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown view when the screen is destroyed, pairing with the start call in
        // getCodeSuccess.
        cdtvCountDown.release();
    }
}
