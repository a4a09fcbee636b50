/*
 * Changes the bound phone number in two steps. onSendCode checks the new number and asks the
 * presenter for a verification code; on success getCodeSuccess starts the resend countdown. The
 * toolbar's right button then checks the number and a 6-character code and asks the presenter to
 * validate them. Success opens BindPhoneSucActivity and closes this screen, while any failure is
 * shown as a toast.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.text.TextUtils;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.ModifyBindNewPhoneContract;
import com.galsalia.aiyou.mvp.common.presenter.ModifyBindNewPhonePresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

public class ModifyBindNewPhoneActivity extends BaseMvpActivity<ModifyBindNewPhonePresenter> implements ModifyBindNewPhoneContract.View {
    ClearEditText cetPhone;
    ClearEditText cetCode;
    CountDownTextView cdtvCountDown;
    Toolbar tlToolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_bind_new_phone;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                // The left toolbar button closes the screen without saving.
                finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // 判断手机号是否输入正确，验证码是否存在
                String phone = cetPhone.getText().toString();
                String code = cetCode.getText().toString();
                if (!TextUtil.isMobileNO(phone)) {
                    toast(getResources().getString(R.string.input_ok_phone));
                    return;
                }
                // Only length is checked. "12345" is rejected and any 6 characters, even "abcdef",
                // pass on to the server.
                if (TextUtils.isEmpty(code) || !(code.length() == 6)) {
                    toast(getResources().getString(R.string.input_6_valid_code));
                    return;
                }
                // 验证码验证
                hideInputMethod();
                // loading
                showLoading();
                mPresenter.validCode(phone, code);
            }
        });
    }

    public void onSendCode() {
        String phone = cetPhone.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        hideInputMethod();
        // The presenter replies through getCodeSuccess or failure.
        mPresenter.getCode(phone);
    }

    @Override
    public ModifyBindNewPhonePresenter createPresenter() {
        return new ModifyBindNewPhonePresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getCodeSuccess(String msg) {
        // The countdown starts only after the server confirms the code was sent.
        cdtvCountDown.start();
        toast(msg);
        dismissLoading();
    }

    @Override
    public void validCodeSuccess(String msg) {
        dismissLoading();
        // 修改绑定手机号
        startActivity(BindPhoneSucActivity.class);
        // Finishing here means going back from the success screen does not return to this form.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is released when the screen is destroyed, after super.onDestroy.
        cdtvCountDown.release();
    }
}
