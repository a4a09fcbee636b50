/*
 * Lets the user share a level's recorded audio: the category and level ids come from the intent,
 * and the presenter loads the share data into a status view. On success, the cover, a prefilled
 * editable message and the audio source are set. The checkbox plays or pauses that audio through
 * StarrySky. A player listener, added in initListener and removed in onDestroy, keeps the checkbox
 * in step with the player. share sends the message and audio URL, and shareSuccess closes the
 * screen.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CVoiceQueryShareResult;
import com.galsalia.aiyou.mvp.common.contract.ShareRecordingContract;
import com.galsalia.aiyou.mvp.common.presenter.ShareRecordingPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 分享录音
 */
public class ShareRecordingActivity extends BaseMvpActivity<ShareRecordingPresenter> implements ShareRecordingContract.View {

    /**
     * Assigned by ShareRecordingActivity_ViewBinding, which also routes cbStartOrStop clicks to
     * startOrStop and the share view's clicks to share.
     */
    Toolbar tlToolbar;
    EditText etContent;
    ImageView ivPic;
    TextView tvCurNum;
    MultiStatusView msvStatusView;
    CheckBox cbStartOrStop;

    /**
     * cateId 分享录音的目录ID
     * levelId 分享录音等级ID
     * totalAudio 总的录音音频
     */
    private String cateId = "", levelId = "", totalAudio;
    private ShareRecordingActivity self = this;
    /**
     * Filled only in getShareDataSuccess and reused for every play; until then it carries no song
     * id or URL.
     */
    private SongInfo mAudioSong = new SongInfo();
    /**
     * Inserted into the prefilled share text as the second format argument.
     */
    private String levelPosition = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_recording;
    }

    @Override
    public ShareRecordingPresenter createPresenter() {
        return new ShareRecordingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, which replaces the "" defaults, and
            // those values are passed on to the presenter.
            cateId = bundle.getString("cateId");
            levelId = bundle.getString("levelId");
            levelPosition = bundle.getString("level_position");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The status view shows loading until getShareDataSuccess or failure switches it.
        msvStatusView.showLoading();
        mPresenter.getShareData(cateId, levelId);
    }

    /**
     * Each callback checks for null because the checkbox field is cleared by the binding's unbind,
     * while player events may still arrive.
     */
    private OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo songInfo) {
            if (cbStartOrStop != null) {
                // A track switch means playback began, so the checkbox is marked as playing.
                cbStartOrStop.setChecked(true);
            }
        }

        @Override
        public void onPlayerStart() {
        }

        @Override
        public void onPlayerPause() {
        }

        @Override
        public void onPlayerStop() {
        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {
            // On completion or error the box is unchecked, so the next tap starts playback again
            // instead of pausing.
            if (cbStartOrStop != null) {
                cbStartOrStop.setChecked(false);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (cbStartOrStop != null) {
                cbStartOrStop.setChecked(false);
            }
        }

        @Override
        public void onBuffering() {

        }
    };

    /**
     * 开始或暂停播放
     */
    public void startOrStop() {
        // A CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state: checked means play was requested.
        if (cbStartOrStop.isChecked()) {
            startPlay();
        } else {
            StarrySky.with().pauseMusic();
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // Stopping first and replaying the song info means that playing again after a pause starts
        // the audio over instead of resuming.
        StarrySky.with().stopMusic();
        StarrySky.with().playMusicByInfo(mAudioSong);
        StarrySky.with().setRepeatMode(-1);
    }

    @Override
    public void initListener() {
        super.initListener();
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the counter before any typing; an empty field shows "0/150".
        tvCurNum.setText(String.format("%s/150", etContent.getText().toString().length()));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, so 12 characters show "12/150"; setText in
                // getShareDataSuccess also passes through here and updates the count.
                tvCurNum.setText(String.format("%s/150", etContent.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The empty and error views both retry the same load with the ids read in initView.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getShareData(cateId, levelId);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getShareData(cateId, levelId);
            }
        });
    }

    public void share() {
        String content = etContent.getText().toString();
        // Only an empty message is rejected; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            toast(getResources().getString(R.string.Share_content_cannot_be_empty));
            return;
        }
        showLoading();
        // totalAudio holds whatever getShareDataSuccess last stored.
        mPresenter.share(cateId, levelId, content, totalAudio);
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        // Any failure switches the status view to its empty state, besides closing the loading
        // dialog.
        msvStatusView.showEmpty();
        toast(msg);
    }

    @Override
    public void getShareDataSuccess(CVoiceQueryShareResult result) {
        // A null result shows the empty view and leaves the audio, cover and text unchanged.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // The same audio URL serves as both the song id and the play URL.
        mAudioSong.setSongId(result.getTotalAudio());
        mAudioSong.setSongUrl(result.getTotalAudio());
        totalAudio = result.getTotalAudio();
        GlideUtil.load(this, result.getCover(), ivPic);
        // The format gets name, levelPosition and score in that order. setText replaces anything
        // the user typed and updates the counter through the watcher.
        etContent.setText(String.format(getResources().getString(R.string.my_share_clearance_content),
                result.getName(), levelPosition, result.getScore()));
    }

    /**
     * Unlike failure, this leaves the status view as it is and only closes the loading dialog and
     * shows the message.
     */
    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void shareSuccess() {
        dismissLoading();
        toast(getResources().getString(R.string.share_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is reached through StarrySky.with() rather than owned by this activity, so
        // playback is paused and the listener removed to stop callbacks into a destroyed screen.
        StarrySky.with().pauseMusic();
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        super.onDestroy();
    }
}
