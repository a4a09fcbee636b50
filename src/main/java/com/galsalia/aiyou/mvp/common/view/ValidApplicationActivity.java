/*
 * Sends a friend request to the user identified by the object_id extra, with an editable message.
 * initView fills in the message from a string template formatted with the signed-in user's name
 * from UserSP. onSendApplication passes the trimmed text and objectId to the presenter, which
 * answers through addFriendSuccess or failure.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.ValidApplicationContract;
import com.galsalia.aiyou.mvp.common.presenter.ValidApplicationPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 介绍：加好友申请
 */
public class ValidApplicationActivity extends BaseMvpActivity<ValidApplicationPresenter> implements ValidApplicationContract.View {


    @BindView(R.id.tl_toolbar) Toolbar tlToolbar;
    @BindView(R.id.cet_content) ClearEditText cetContent;


    private String objectId;
    private String username;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If there are no extras, objectId stays null and is still sent to the presenter.
            objectId = extras.getString("object_id");
        }

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // String.format fills the template with the single username argument and throws if the
        // template expects more arguments than that.
        cetContent.setText(String.format(getResources().getString(R.string.submit_application_tips),UserSP.get().getUsername()));

    }

    @OnClick({R.id.tv_send})
    public void onSendApplication(){
        // There is no empty check, so a cleared field sends an empty message.
        String content = cetContent.getText().toString().trim();

        //发起好友申请
        hideInputMethod();
        showLoading();
        mPresenter.addFriend(objectId,content);

    }

    @Override
    public ValidApplicationPresenter createPresenter() {
        return new ValidApplicationPresenter();
    }

    @Override
    public void failure(String s) {
        // Loading is dismissed only on this path; the success path closes the screen instead.
        dismissLoading();
        toast(s);
    }

    @Override
    public void addFriendSuccess() {
        toast(getResources().getString(R.string.submit_application_successfully));
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_valid_application;
    }
}
