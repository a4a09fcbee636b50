/*
 * Registration screen that switches between a phone form and an email form with a radio group,
 * keeping both as fragments in one container. setIndexSelected hides every fragment it holds, then
 * shows or adds the one for the checked button, all in one transaction, so at most one is visible.
 * Each fragment is created on its first selection and reused afterwards. On recreation the
 * fragments are recovered by tag, so the manager's restored copies are reused instead of new ones
 * being stacked over them.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.RegisterContract;
import com.galsalia.aiyou.mvp.common.presenter.RegisterPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 注册页
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    Toolbar tlToolbar;
    RadioGroup rgRadioGroup;

    private RegisterPhoneFragment phoneFragment;
    private RegisterEmailFragment emailFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Points ImmersionBar at the v_status_bar view in this layout.
        ImmersionBar.with(this).statusBarView(findViewById(R.id.v_status_bar)).init();
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            // These tags must match the ones used in setIndexSelected; a form never shown before
            // recreation comes back null and is created on demand.
            phoneFragment = (RegisterPhoneFragment) fm.findFragmentByTag("phoneFragment");
            emailFragment = (RegisterEmailFragment) fm.findFragmentByTag("emailFragment");
        }
        // Starts on the phone form even after recreation.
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
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                setIndexSelected(resId);
            }
        });
    }

    private void setIndexSelected(int resId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding first leaves the target shown alone; the show below reveals it again if it was
        // one of those just hidden.
        hideFragmentAll(transaction);
        // An id other than the two buttons only hides both forms and commits.
        switch (resId) {
            case R.id.rb_phone:
                if (phoneFragment == null) {
                    phoneFragment = RegisterPhoneFragment.newInstance();
                    // Adding with a tag is what lets initView find this fragment again after
                    // recreation.
                    transaction.add(R.id.fl_container, phoneFragment, "phoneFragment");
                } else {
                    transaction.show(phoneFragment);
                }
                break;
            case R.id.rb_email:
                if (emailFragment == null) {
                    emailFragment = RegisterEmailFragment.newInstance();
                    transaction.add(R.id.fl_container, emailFragment, "emailFragment");
                } else {
                    transaction.show(emailFragment);
                }
                break;
        }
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
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }
}
