/*
 * Drives the phone step of password recovery: it checks the phone number, asks the presenter to
 * send a code, and on a valid 6-digit code asks the presenter to check it. When the presenter
 * reports success through validationSuccess, it opens ForgotPwdSetActivity with the phone, code
 * and type. The forgot type arrives only through the arguments written by newInstance. The view
 * fields are filled by RetrievedPhoneFragment_ViewBinding, which also routes clicks to onSendCode
 * and onNextStep.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.mvp.common.contract.RetrievedPhoneContract;
import com.galsalia.aiyou.mvp.common.presenter.RetrievedPhonePresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.CountDownTextView;

/**
 * 找回密码通过手机验证
 **/
public class RetrievedPhoneFragment extends BaseMvpFragment<RetrievedPhonePresenter> implements RetrievedPhoneContract.View{
    /**
     * Package-private so RetrievedPhoneFragment_ViewBinding can assign them; they are null before
     * binding and again after its unbind.
     */
    EditText etPhone;
    EditText etCode;
    CountDownTextView cdtvCountDown;
    Button btnNextStep;

    /** 忘记密码类型 **/
    private int forgotType;

    /** 读取传递的忘记密码类型 **/
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so forgotType is 0 unless
            // newInstance stored a value.
            forgotType = bundle.getInt("forgot_type");
        }
    }

    @Override
    public void fetchData() {

    }

    /**
     * The "forgot_type" key written here must match the key initView reads, or the type silently
     * falls back to 0.
     */
    public static RetrievedPhoneFragment newInstance(int forgotType) {
        RetrievedPhoneFragment retrievedPhoneFragment = new RetrievedPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("forgot_type", forgotType);
        retrievedPhoneFragment.setArguments(bundle);
        return retrievedPhoneFragment;
    }

    @Override
    protected RetrievedPhonePresenter createPresenter() {
        return new RetrievedPhonePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_retrieved_phone;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /** 获取验证码 **/
    public void onSendCode() {
        String phone = etPhone.getText().toString();
        // An invalid number returns before the presenter call, so no request is sent and no
        // countdown starts.
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        hideInputMethod();
        // forgotType goes to the code request, but the validation call in onNextStep does not
        // receive it.
        mPresenter.getCode(phone, Constants.REGISTER_TYPE.FORGOT_PASSWORD.getType(), forgotType);
    }

    /** 下一步 **/
    public void onNextStep() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        // Only a code of exactly 6 characters is sent; for example "12345" skips this block and
        // shows the 6-digit hint. The loading shown here is dismissed by validationSuccess or
        // failure.
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            hideInputMethod();
            showLoading();
            mPresenter.validation(phone, code, Constants.REGISTER_TYPE.FORGOT_PASSWORD.getType());
            return;
        }
        toast(getResources().getString(R.string.input_6_valid_code));
    }

    @Override
    public void getCodeSuccess(String msg) {
        // The countdown starts only after the presenter reports the code was sent, so a failed
        // request leaves the view clickable.
        cdtvCountDown.start();
        toast(getResources().getString(R.string.send_code_success));
    }

    @Override
    public void validationSuccess() {
        dismissLoading();
        Bundle bundle = new Bundle();
        // Phone and code are read again when the callback runs, so any edits made after tapping
        // next are what gets forwarded.
        bundle.putString("account", etPhone.getText().toString());
        bundle.putString("code", etCode.getText().toString());
        // forgotType is passed on under the key "user_type".
        bundle.putInt("user_type", forgotType);
        startActivity(ForgotPwdSetActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        // Guarded because the binding's unbind sets this field to null.
        if (cdtvCountDown != null) {
            cdtvCountDown.release();
        }
        super.onDestroy();
    }
}
