/*
 * Screen for changing the user name. The toolbar's right button checks the name's length, shows
 * the loading indicator and asks the presenter to update user info with only the name filled in.
 * The presenter replies through failure, which dismisses loading and shows the message, or through
 * modifyUserInfoSuccess, which dismisses loading and closes the screen.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.ModifyUsernameContract;
import com.galsalia.aiyou.mvp.common.presenter.ModifyUsernamePresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

public class ModifyUsernameActivity extends BaseMvpActivity<ModifyUsernamePresenter> implements ModifyUsernameContract.View {
    Toolbar tlToolbar;
    ClearEditText cetUsername;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_username;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                ModifyUsernameActivity.this.finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                String username = cetUsername.getText().toString();
                // The range here is 2 to 16 as judged by TextUtil.isLengthRange; rejected input
                // only shows a prompt and makes no request.
                if (!TextUtil.isLengthRange(username, 2, 16)) {
                    toast(getResources().getString(R.string.please_2_16));
                    return;
                }
                hideInputMethod();
                showLoading();
                // Only the second argument carries data; every other argument is an empty string.
                mPresenter.modifyUserInfo("", username, "", "", "", "", "");
            }
        });
    }

    @Override
    public ModifyUsernamePresenter createPresenter() {
        return new ModifyUsernamePresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void modifyUserInfoSuccess() {
        dismissLoading();
        finish();
    }
}
