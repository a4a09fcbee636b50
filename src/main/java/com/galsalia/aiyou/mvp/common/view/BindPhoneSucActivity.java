/*
 * Shows a fixed layout whose only wired behaviour is closing the screen from the toolbar's left
 * button.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

/**
 * <p>绑定手机成功</p>
 */

public class BindPhoneSucActivity extends BaseActivity {
    /**
     * This field is assigned by BindPhoneSucActivity_ViewBinding, and initListener relies on it
     * being bound already.
     */
    Toolbar tlToolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_phone_suc;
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
    }
}
