/*
 * Shows a reply box for a comment and sends the reply as either text or an uploaded voice clip.
 * initView reads the reply target from the "reply_info" extra, and initListener routes each send
 * through the presenter. Text goes straight to comments() with content type 1. Voice first
 * requests an upload token; getTokenSuccess then uploads the file with QiniuUtil and, once the
 * upload succeeds, calls comments() with content type 2. commentSuccess broadcasts a
 * ReplyCommentEvent and closes the screen, while failure clears the loading state and stays open.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.aiyou.entity.event.ReplyCommentEvent;
import com.galsalia.aiyou.mvp.common.contract.ReplyKeyboardContract;
import com.galsalia.aiyou.mvp.common.presenter.ReplyKeyboardPresenter;
import com.galsalia.aiyou.widget.KeyboardView;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class ReplyKeyboardActivity extends BaseMvpActivity<ReplyKeyboardPresenter> implements ReplyKeyboardContract.View {
    @BindView(R.id.kv_keyboard)
    KeyboardView kvKeyBoardView;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * The comment being replied to, from the intent extras; it supplies the ids for every
     * comments() call and the name in the hint. It stays null when the activity starts without
     * extras.
     */
    private CRecordingMsgListResult replyInfo;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            replyInfo = (CRecordingMsgListResult) bundle.getSerializable("reply_info");
        }
        // Styles the system bars here rather than in the base class, which isSetImmersionBar turns
        // off. keyboardEnable(true) lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();
        // The hint is the localized "reply" word followed by one space and the commenter's user
        // name.
        kvKeyBoardView.setHint(String.format("%s %s", getResources().getString(R.string.reply), replyInfo.getCommentsUserName()));
    }

    /**
     * Tapping the outer container closes the screen without sending.
     */
    @OnClick(R.id.ll_container)
    public void onReturn() {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        kvKeyBoardView.setOnSendClickListener(new KeyboardView.OnSendClickListener() {

            @Override
            public void onSend(boolean isText, String content, String filePath) {
                // isText selects the path: text is posted directly, anything else is treated as a
                // recorded file that must be uploaded first.
                if (isText) {
                    // Empty text is rejected with a toast before any loading is shown, so nothing
                    // reaches the presenter.
                    if (TextUtils.isEmpty(content)) {
                        toast(getResources().getString(R.string.please_input_content));
                        return;
                    }
                    hideInputMethod();
                    showLoading();
                    if (null != replyInfo)
                        mPresenter.comments(2, "" + replyInfo.getParentId(), "" + replyInfo.getShareId(), "" + replyInfo.getCommentsUserId(), "" + replyInfo.getCommentsUserType(), 1, content, "");
                } else {
                    hideInputMethod();
                    showLoading();
                    // The keyboard view is hidden before the upload starts. The presenter answers
                    // through getTokenSuccess or failure.
                    kvKeyBoardView.hide();
                    mPresenter.getToken(content, filePath);
                }
            }
        });
    }

    @Override
    public ReplyKeyboardPresenter createPresenter() {
        return new ReplyKeyboardPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reply_keyboard;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void failure(String errMsg) {
        dismissLoading();
        toast(errMsg);
    }

    @Override
    public void commentSuccess() {
        // Other EventBus subscribers can react to the new reply before this screen finishes.
        EventBus.getDefault().post(new ReplyCommentEvent());
        finish();
    }

    @Override
    public void getTokenSuccess(final CQNTokenResult token, String filePath, final String duration) {
        // Uploads the file with the token's credential; only the callbacks below continue the
        // flow.
        QiniuUtil.get().upload(filePath, token.getToken()).setUploadListener(new QiniuUtil.OnUploadListener() {
            @Override
            public void failed(String errMsg) {
                // An upload failure clears the loading state and shows the error message. The
                // screen stays open.
                dismissLoading();
                toast(errMsg);
            }

            @Override
            public void success(String qiniuKey) {
                if (null != replyInfo)
                    mPresenter.comments(2, "" + replyInfo.getParentId(), "" + replyInfo.getShareId(), "" + replyInfo.getCommentsUserId(), "" + replyInfo.getCommentsUserType(), 2, token.getDomain() + qiniuKey, duration);
            }
        });
    }
}
