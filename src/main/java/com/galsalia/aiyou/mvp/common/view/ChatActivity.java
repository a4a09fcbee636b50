/*
 * Hosts a Tencent IM UI kit ChatLayout for one conversation, described by a ChatInfo passed in the
 * intent extras under "chat_info". Because isSetImmersionBar returns false, initView styles the
 * status and navigation bars itself, then reads the ChatInfo and configures the layout. The title
 * bar's right icon opens the class info screen for a group chat, or a user homepage for a
 * one-to-one chat. When a one-to-one ChatInfo has no user id, getUserId first fetches it through
 * CFriendApi and then opens the homepage.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.api.common.CFriendApi;
import com.galsalia.aiyou.entity.common.CGetUserIdResult;
import com.galsalia.aiyou.mvp.teacher.view.TeacherClassInfoActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.utils.logs.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>聊天</p>
 */

public class ChatActivity extends BaseActivity {

    /**
     * This field is assigned by ChatActivity_ViewBinding before initView uses it.
     */
    ChatLayout clChatLayout;
    /**
     * The field stays null when the intent has no extras; the right-icon handler checks for that
     * case.
     */
    private ChatInfo mChatInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isSetImmersionBar() {
        // Returns false, and initView sets up ImmersionBar directly instead.
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets white bars with dark status icons. keyboardEnable and fitsSystemWindows keep the
        // chat input from being covered by the soft keyboard and the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The ChatInfo must have been stored as a Serializable under the key "chat_info".
            mChatInfo = (ChatInfo) bundle.getSerializable("chat_info");
            Logger.get().d("group_id:" + mChatInfo.getObjectId());
        }
        // This call runs even when there were no extras, so setChatInfo can receive null.
        initChatLayout();
    }

    private void initChatLayout() {

        // initDefault is called first, and the title bar and input bar settings below are applied
        // after it.
        clChatLayout.initDefault();
        clChatLayout.setChatInfo(mChatInfo);
        clChatLayout.getTitleBar().setBackgroundColor(Color.WHITE);
        // 自定义顶部标题栏
        clChatLayout.getTitleBar().setLeftIcon(R.drawable.c2_icon_fanhui);
        clChatLayout.getTitleBar().setRightIcon(R.drawable.f_icon_gengduo);
        clChatLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChatInfo != null) {
                    // For a group chat, class_id is the objectId when that is non-empty and
                    // otherwise the id. For example, an objectId of "" and an id of "g1" give
                    // "g1".
                    if (mChatInfo.getType() == TIMConversationType.Group) {
                        Bundle bundle = new Bundle();
                        String classId = mChatInfo.getId();
                        bundle.putString("class_id",
                                (!TextUtils.isEmpty(mChatInfo.getObjectId()) ? mChatInfo.getObjectId() : classId));
                        startActivity(TeacherClassInfoActivity.class, bundle);
                    } else {
                        // For a one-to-one chat, an empty userId triggers a lookup by onlyId.
                        // Otherwise the homepage opens with the ChatInfo's objectId and userType.
                        if (TextUtils.isEmpty(mChatInfo.getUserId())) {
                            getUserId(mChatInfo.getOnlyId());
                        } else {
                            HomepageActivity.toThisActivity(ChatActivity.this, 3, mChatInfo.getObjectId(), mChatInfo.getUserType());
                        }
                    }
                }
            }
        });
        // 聊天面板
        clChatLayout.getMessageLayout();
        InputLayout inputLayout = clChatLayout.getInputLayout();
        inputLayout.setBackgroundColor(Color.WHITE);
        // File sending and video recording are turned off in the input bar.
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void getUserId(String userOnlyId) {
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so they can start an activity and show a toast.
        Http.get()
                .apiService(CFriendApi.class)
                .getUserId(userOnlyId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<CGetUserIdResult>() {
                    @Override
                    protected void success(CGetUserIdResult result) {
                        dismissLoading();
                        if (result != null) {
                            // The returned ids are turned into strings by concatenation, so a
                            // userId of 7 becomes "7". A null result opens nothing.
                            HomepageActivity.toThisActivity(ChatActivity.this, 3, "" + result.getUserId(), "" + result.getUserType());
                        }
                    }

                    @Override
                    protected void error(String errorCode, String msg) {
                        // On error only the message is shown; errorCode is not used.
                        dismissLoading();
                        toast(msg);
                    }
                });
    }
}
