/*
 * Sets up the password-reset screen's layout and presenter; no views or listeners are wired here,
 * and any presenter failure is shown only as a toast.
 */
package com.galsalia.aiyou.mvp.common.view;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.NewPwdContract;
import com.galsalia.aiyou.mvp.common.presenter.NewPwdPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;

/**
 * @类名 NewPwdActivity
 * @包名 com.galsalia.aiyou.mvp.common.view
 * @描述 重置
 */
public class NewPwdActivity extends BaseMvpActivity<NewPwdPresenter> implements NewPwdContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_pwd;
    }

    @Override
    public NewPwdPresenter createPresenter() {
        return new NewPwdPresenter();
    }

    @Override
    public void failure(String error) {
        toast(error);
    }
}
