/*
 * Email step of registration: checks the address, asks the presenter to send a code, then
 * validates the address with the entered code and on success opens the password screen. onSendCode
 * and onNextStep are click targets wired by the view binding, and the presenter answers through
 * getCodeSuccess, validationSuccess or failure. The address checked in onNextStep is stored in
 * mValidatedEmail and is the one passed on.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.mvp.common.contract.RegisterEmailContract;
import com.galsalia.aiyou.mvp.common.presenter.RegisterEmailPresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.CountDownTextView;

public class RegisterEmailFragment extends BaseMvpFragment<RegisterEmailPresenter> implements RegisterEmailContract.View {

    EditText etEmail;
    EditText etCode;
    Button btnNextStep;
    CountDownTextView cdtvCountDown;
    /**
     * Written just before validation starts and read only in validationSuccess.
     */
    private String mValidatedEmail;

    public static RegisterEmailFragment newInstance() {
        RegisterEmailFragment fragment = new RegisterEmailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RegisterEmailPresenter createPresenter() {
        return new RegisterEmailPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_register_email;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    public void onSendCode() {
        String email = etEmail.getText().toString();
        // An invalid address stops here with a message and no request.
        if (!TextUtil.isEmail(email)) {
            toast(getResources().getString(R.string.input_ok_email));
            return;
        }
        hideInputMethod();
        // The countdown starts only in getCodeSuccess, so a failed request does not start it.
        mPresenter.getCode(email, Constants.REGISTER_TYPE.REGISTER.getType(), Constants.USER_TYPE.STUDENT.getUserType());
    }

    public void onNextStep() {
        String email = etEmail.getText().toString();
        String code = etCode.getText().toString();
        if (!TextUtil.isEmail(email)) {
            toast(getResources().getString(R.string.input_ok_email));
            return;
        }
        // The code must be exactly six characters, and only its length is checked: 12345 and
        // 1234567 are rejected before any request, but abcdef passes.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            toast(getResources().getString(R.string.input_6_valid_code));
            return;
        }
        hideInputMethod();
        // The loading shown here is dismissed in validationSuccess or in failure.
        showLoading();
        mValidatedEmail = email;
        mPresenter.validation(email, code, Constants.REGISTER_TYPE.REGISTER.getType());
    }

    @Override
    public void getCodeSuccess(String msg) {
        cdtvCountDown.start();
        toast(msg);
    }

    @Override
    public void validationSuccess() {
        dismissLoading();
        Bundle bundle = new Bundle();
        // The account is the email that was sent for validation, so an edit made during
        // validation is not passed on. The email flow passes type 2.
        bundle.putString("account", mValidatedEmail);
        bundle.putInt("type", 2);
        startActivity(RegisterSetPwdActivity.class, bundle);
    }
}
