/*
 * Hosts a password-recovery screen that switches between a phone fragment and an email fragment
 * through a radio group. Each fragment is created on first selection and added under a fixed tag,
 * and afterwards it is only hidden or shown, so its state survives switching. The forgot_type
 * extra is passed to each fragment at creation. After recreation the existing fragments are found
 * again by tag, and then the phone tab is selected.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

/**
 * forgot pwd
 */

public class ForgotPwdActivity extends BaseActivity {

    Toolbar tlToolbar;
    RadioButton rbPhone;
    RadioButton rbEmail;
    RadioGroup rgRadioGroup;
    /**
     * Read from the "forgot_type" extra, and stays 0 when no extras were passed.
     */
    private int forgotType;
    private RetrievedPhoneFragment phoneFragment;
    private RetrievedEmailFragment emailFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).statusBarView(findViewById(R.id.v_status_bar))
                .init();
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            forgotType = bd.getInt("forgot_type");
        }
        // The fragment manager has already restored the fragments. Looking them up by the same
        // tags that setIndexSelected uses keeps these fields non-null, so the fragments are shown
        // rather than added again on top of the restored ones.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            phoneFragment = (RetrievedPhoneFragment) fragmentManager.findFragmentByTag("phoneFragment");
            emailFragment = (RetrievedEmailFragment) fragmentManager.findFragmentByTag("emailFragment");
        }
        // Phone is selected on every start, including after recreation.
        setIndexSelected(R.id.rb_phone);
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
        rgRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                setIndexSelected(id);
            }
        });
    }

    private void setIndexSelected(int checkId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有fragment
        hideFragmentAll(transaction);
        // Any other id leaves every fragment hidden, because hideFragmentAll has already run on
        // this transaction.
        switch (checkId) {
            case R.id.rb_phone://  phone
                if (phoneFragment == null) {
                    phoneFragment = RetrievedPhoneFragment.newInstance(forgotType);
                    transaction.add(R.id.fl_container, phoneFragment, "phoneFragment");
                } else {
                    transaction.show(phoneFragment);
                }
                break;
            case R.id.rb_email: //  email
                if (emailFragment == null) {
                    emailFragment = RetrievedEmailFragment.newInstance(forgotType);
                    transaction.add(R.id.fl_container, emailFragment, "emailFragment");
                } else {
                    transaction.show(emailFragment);
                }
                break;
        }
        // All hide, add and show steps commit together. For example, the first selection of email
        // hides the phone fragment and adds the email fragment in one commit.
        transaction.commit();
    }

    private void hideFragmentAll(FragmentTransaction transaction) {
        if (phoneFragment != null) {
            transaction.hide(phoneFragment);
        }
        if (emailFragment != null) {
            transaction.hide(emailFragment);
        }
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
