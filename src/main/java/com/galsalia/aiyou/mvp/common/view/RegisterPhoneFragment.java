/*
 * Drives the first registration step by phone. The user enters a number and asks for a
 * verification code, then submits the number and code for checking before moving on to password
 * setup. Clicks arrive through onSendCode and onNextStep, which check input locally and hand off
 * to the presenter. The presenter answers through getCodeSuccess, validationSuccess or failure.
 * The number that passed the local check is kept in mValidatedPhone, so the next screen gets
 * exactly what was submitted even if the field is edited afterwards.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.mvp.common.contract.RegisterPhoneContract;
import com.galsalia.aiyou.mvp.common.presenter.RegisterPhonePresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.CountDownTextView;

public class RegisterPhoneFragment extends BaseMvpFragment<RegisterPhonePresenter> implements RegisterPhoneContract.View {
    EditText etPhone;
    EditText etCode;
    CountDownTextView cdtvCountDown;
    Button btnNextStep;
    private String mValidatedPhone;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_register_phone;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected RegisterPhonePresenter createPresenter() {
        return new RegisterPhonePresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * An empty arguments bundle is attached, so getArguments returns a bundle rather than null for
     * this fragment.
     */
    public static RegisterPhoneFragment newInstance() {
        RegisterPhoneFragment registerPhoneFragment = new RegisterPhoneFragment();
        Bundle bundle = new Bundle();
        registerPhoneFragment.setArguments(bundle);
        return registerPhoneFragment;
    }

    /**
     * 获取验证码
     */
    public void onSendCode() {
        String phone = etPhone.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        hideInputMethod();
        // Requests a code for the register purpose and the student user type. The countdown starts
        // only in getCodeSuccess, so a failed request never starts it.
        mPresenter.getCode(phone
                , Constants.REGISTER_TYPE.REGISTER.getType()
                , Constants.USER_TYPE.STUDENT.getUserType());
    }

    @Override
    public void getCodeSuccess(String msg) {
        cdtvCountDown.start();
        toast(getResources().getString(R.string.send_code_success));
    }

    public void onNextStep() {
        String account = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!TextUtil.isMobileNO(account)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        // The code must be exactly six characters, so "12345" or "1234567" is rejected here
        // without any network call.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            toast(getResources().getString(R.string.input_6_valid_code));
            return;
        }
        hideInputMethod();
        // The loading indicator shown here is dismissed in both validationSuccess and failure.
        showLoading();
        mValidatedPhone = account;
        mPresenter.validation(account, code, Constants.REGISTER_TYPE.REGISTER.getType());
    }

    @Override
    public void validationSuccess() {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("account", mValidatedPhone);
        // This type tells RegisterSetPwdActivity to call registerByPhone rather than
        // registerByEmail.
        bundle.putInt("type", RegisterSetPwdActivity.REGISTER_PHONE);
        startActivity(RegisterSetPwdActivity.class, bundle);
    }


    @Override
    public void onDestroy() {
        // The null check covers teardown when the views were never bound or have already been
        // unbound.
        if (cdtvCountDown != null) {
            cdtvCountDown.release();
        }
        super.onDestroy();
    }
}
