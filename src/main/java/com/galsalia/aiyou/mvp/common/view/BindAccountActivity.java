/*
 * A screen with a phone field, a code field and a countdown view, which checks the typed input
 * locally. A tap on the countdown view, wired in BindAccountActivity_ViewBinding, runs onSendCode,
 * which checks the phone. The toolbar's right button checks both the phone and the code. On each
 * path a failed check shows a toast and returns, and failure from BindAccountPresenter only shows
 * its message.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.BindAccountContract;
import com.galsalia.aiyou.mvp.common.presenter.BindAccountPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

/**
 * <p>绑定账号</p>
 */

public class BindAccountActivity extends BaseMvpActivity<BindAccountPresenter> implements BindAccountContract.View {
    /**
     * These are package-visible so BindAccountActivity_ViewBinding can assign them; a click on
     * cdtvCountDown runs onSendCode.
     */
    Toolbar tlToolbar;
    EditText etPhone;
    EditText etCode;
    CountDownTextView cdtvCountDown;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read at tap time, so edits made after an earlier failed check
                // are picked up.
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // The phone is checked first, so with a bad phone and a bad code only the phone
                // toast appears.
                if (!TextUtil.isMobileNO(phone)) {
                    toast(getResources().getString(R.string.input_ok_phone));
                    return;
                }
                // The code must be exactly six characters, so "12345" and "1234567" both fail. No
                // digit check is made here, so "abcdef" passes this test.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    toast(getResources().getString(R.string.input_6_valid_code));
                    return;
                }
            }
        });
    }

    /**
     * Runs on a tap of the countdown view and applies the same TextUtil.isMobileNO rule as the
     * right-button handler.
     */
    public void onSendCode() {
        String phone = etPhone.getText().toString();
        if (!TextUtil.isMobileNO(phone)) {
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
    }

    @Override
    public BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @Override
    public void failure(String msg) {
        // Only shows the presenter's message; this screen opens no loading dialog to dismiss.
        toast(msg);
    }
}
