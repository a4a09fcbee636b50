/*
 * Starts password recovery by email in two steps: sending a code, then checking it. The
 * "forgot_type" argument from newInstance is read in initView and travels with both presenter
 * requests and into the next screen. onSendCode checks the email format, starts the countdown and
 * asks the presenter for a forgot-password code. onNextStep checks the email and a six-character
 * code and asks the presenter to validate them. validationSuccess opens ForgotPwdSetActivity, and
 * failure clears loading and shows the error.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.mvp.common.contract.RetrievedEmailContract;
import com.galsalia.aiyou.mvp.common.presenter.RetrievedEmailPresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.CountDownTextView;

import butterknife.BindView;
import butterknife.OnClick;

public class RetrievedEmailFragment extends BaseMvpFragment<RetrievedEmailPresenter> implements RetrievedEmailContract.View {
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cdtv_count_down)
    CountDownTextView cdtvCountDown;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Stays 0 when the fragment is created without arguments, because getInt also returns 0 for a
     * missing key.
     */
    private int forgotType;

    @Override
    protected RetrievedEmailPresenter createPresenter() {
        return new RetrievedEmailPresenter();
    }

    @Override
    public void failure(String errMsg) {
        dismissLoading();
        toast(errMsg);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        Bundle bundle = getArguments();
        if (null != bundle) {
            forgotType = bundle.getInt("forgot_type");
        }
    }

    public static RetrievedEmailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("forgot_type", type);
        RetrievedEmailFragment fragment = new RetrievedEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {

    }

    @OnClick(R.id.cdtv_count_down)
    public void onSendCode() {
        String email = etEmail.getText().toString();
        // TextUtil.isEmail decides the format, and an invalid address stops the flow before the
        // countdown or any request.
        if (!TextUtil.isEmail(email)) {
            toast(getResources().getString(R.string.input_ok_email));
            return;
        }
        hideInputMethod();
        // The countdown starts at once, before the server has answered.
        cdtvCountDown.start();
        mPresenter.getCode(email, Constants.REGISTER_TYPE.FORGOT_PASSWORD.getType(), forgotType);
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStep() {
        String email = etEmail.getText().toString();
        String code = etCode.getText().toString();
        if (!TextUtil.isEmail(email)) {
            toast(getResources().getString(R.string.input_ok_email));
            return;
        }
        // Only the length is checked: "12345" is rejected and "123456" passes, but the characters
        // are not checked to be digits.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            toast(getResources().getString(R.string.input_6_valid_code));
            return;
        }
        hideInputMethod();
        showLoading();
        // Loading stays visible until validationSuccess or failure dismisses it.
        mPresenter.validation(email, code, Constants.REGISTER_TYPE.FORGOT_PASSWORD.getType());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_retrieved_email;
    }

    @Override
    public void getCodeSuccess(String msg) {
        toast(getResources().getString(R.string.send_code_success));
    }

    @Override
    public void validationSuccess() {
        dismissLoading();
        Bundle bundle = new Bundle();
        // Both fields are read again when validation succeeds, and the values go to
        // ForgotPwdSetActivity together with the user type.
        bundle.putString("account", etEmail.getText().toString());
        bundle.putString("code", etCode.getText().toString());
        bundle.putInt("user_type", forgotType);
        startActivity(ForgotPwdSetActivity.class, bundle);
    }
}
