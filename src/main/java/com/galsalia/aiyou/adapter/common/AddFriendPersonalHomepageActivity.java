/*
 * Screen built from activity_add_friend_personal_homepage; tapping iv_add_friend opens
 * ValidApplicationActivity, with the tap wired through ButterKnife's @OnClick by the matching
 * ViewBinding class.
 */
package com.galsalia.aiyou.adapter.common;

import butterknife.OnClick;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.view.ValidApplicationActivity;
import com.galsalia.go.common.mvp.view.act.BaseActivity;

public class AddFriendPersonalHomepageActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_friend_personal_homepage;
    }

    // 跳转至申请验证页
    @OnClick(R.id.iv_add_friend)
    public void gotoValidApplicationView() {
        startActivity(ValidApplicationActivity.class);
    }
}
