/*
 * Shows the reading checkpoint for one course level and lets the user record a voice clip and play
 * it back. The level id comes from the arguments written by newInstance, and initData asks the
 * presenter for the checkpoint; the presenter answers through getVoiceCheckPointSuccess or
 * failure. The first successful load fills the shared VoiceCachePool, whose total duration later
 * caps the recording length in startOrStop. Recording callbacks arrive through
 * IAudioRecordListener, and onFinish stores the clip that playAudio replays. ReadEvent posts on
 * EventBus switch the adapter between easy and hard modes, and onDestroyView clears the recorder
 * and the cache pool.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.lzx.starrysky.StarrySky;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.VoiceEvaluationReadAdapter;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.event.ReadEvent;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoiceReadContract;
import com.galsalia.aiyou.mvp.common.presenter.VoiceReadPresenter;
import com.galsalia.aiyou.recording.AudioPlayManager;
import com.galsalia.aiyou.recording.AudioRecordManager;
import com.galsalia.aiyou.recording.IAudioPlayListener;
import com.galsalia.aiyou.recording.IAudioRecordListener;
import com.galsalia.aiyou.util.cachepool.VoiceCachePool;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceReadFragment extends BaseMvpFragment<VoiceReadPresenter>
        implements VoiceReadContract.View, IAudioRecordListener {

    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    CheckBox cbStartOrStop;
    CheckBox cbPlayAudio;

    /**
     * Created empty in initView and refilled on each successful load, so it is non-null only after
     * initView has run.
     */
    private VoiceEvaluationReadAdapter adapter;
    // 课程等级 ID
    private String levelId = "";

    // 录音地址
    private Uri recordingPath;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one newInstance writes. Bundle.getString returns null when
            // the key is absent, so levelId can become null here even though it starts as "".
            levelId = bundle.getString("level_id");
        }
        // Paired with the unregister in onDestroy; from this point ReadEvent posts reach onEvent.
        EventBus.getDefault().register(this);

        // The adapter starts with an empty list, and rows appear only when
        // getVoiceCheckPointSuccess adds them.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VoiceEvaluationReadAdapter(getContext(), new ArrayList<>(0), R.layout.item_voice_evaluation_read);
        rvRecyclerView.setAdapter(adapter);
        // 获取保存目录
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(getSaveFilePath());
    }


    @Override
    public void initData() {
        super.initData();
        // The loading state stays on until the presenter calls getVoiceCheckPointSuccess or
        // failure.
        msvStatusView.showLoading();
        mPresenter.getCheckPoint(levelId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The empty and error views both retry the same request for the same levelId.
        msvStatusView.setEmptyClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getCheckPoint(levelId);
        });
        msvStatusView.setErrorClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getCheckPoint(levelId);
        });
        // The recorder is a shared instance, so setting this fragment as its listener sends
        // onStartRecord and onFinish here.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(this);
    }

    @Override
    public void pause() {
        super.pause();
        // Puts both controls back to idle. The play button stays hidden until the next onFinish
        // supplies a new recording.
        cbPlayAudio.setChecked(false);
        cbStartOrStop.setChecked(false);

        AudioRecordManager.getInstance(getContext()).stopRecord();

        cbPlayAudio.setVisibility(View.GONE);
    }

    /**
     * Bound as the click handler of cbStartOrStop. A CheckBox toggles itself before its click
     * listener runs, so isChecked already holds the new state: checked starts a recording and
     * unchecked stops it.
     */
    public void startOrStop() {
        if (cbStartOrStop.isChecked()) {
            long totalDuration = VoiceCachePool.getInstance().getTotalDuration();
            Logger.get().d("totalDuration:" + totalDuration);
            // The pool reports milliseconds and the recorder takes whole seconds, so the value is
            // truncated. For example, 12500 ms becomes a 12 second limit.
            AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration((int) (totalDuration / 1000));
            AudioRecordManager.getInstance(getContext()).startRecord();
        } else {
            AudioRecordManager.getInstance(getContext()).stopRecord();
        }
    }

    /**
     * Bound as the click handler of cbPlayAudio and follows the same toggle-first rule. If no
     * recording has finished yet, recordingPath is null and no playback starts.
     */
    public void playAudio() {
        if (cbPlayAudio.isChecked()) {
            if (recordingPath != null) {
                // 开始播放录音
                AudioPlayManager.getInstance().startPlay(getContext(), recordingPath, iAudioPlayListener);
            }
        } else {
            // 停止播放
            AudioPlayManager.getInstance().stopPlay();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice_read;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initTipView() {

    }

    @Override
    public void resume() {
        super.resume();
    }


    /**
     * Stores the level id in the fragment arguments, which Android keeps when it recreates the
     * fragment. initView reads the id back under the same key.
     */
    public static VoiceReadFragment newInstance(String levelId) {
        VoiceReadFragment fragment = new VoiceReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("level_id", levelId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Subscribe
    public void onEvent(ReadEvent readEvent) {
        // The null check covers events that arrive before initView creates the adapter. An isEasy
        // of true selects EASY, and anything else selects HARD.
        if (adapter != null)
            adapter.setMode(readEvent.isEasy() ? Constants.VoiceMode.EASY : Constants.VoiceMode.HARD);
    }


    @Override
    public void onDestroy() {
        // Stops any StarrySky playback, and the played-back recording, before the fragment goes away.
        StarrySky.with().stopMusic();
        AudioPlayManager.getInstance().stopPlay();
        // Matches the register call in initView so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected VoiceReadPresenter createPresenter() {
        return new VoiceReadPresenter();
    }

    @Override
    public void failure(String errorMsg) {
        toast(errorMsg);
        dismissLoading();
        // Shows the error view, whose click listener in initListener retries the load.
        msvStatusView.showError();
    }


    @Override
    public void getVoiceCheckPointSuccess(SVoiceCheckpointResult result) {
        // A null result and a null or empty content list both end in the empty view, which offers
        // a retry.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        List<SVoiceCheckpointResult.ContentListBean> lists = result.getContentList();
        if (lists == null || lists.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // Clears the adapter before adding the new list, so a retry replaces the rows instead of
        // duplicating them.
        adapter.clear();
        adapter.addAll(lists);
        // 缓存结果为空时重新计算
        if (VoiceCachePool.getInstance().getResults() == null ||
                VoiceCachePool.getInstance().getResults().isEmpty()) {
            // The pool is a shared instance that onDestroyView clears. Its calculation therefore
            // runs once per view lifetime: on the first successful load after creation or after a
            // clear.
            showLoading();
            VoiceCachePool.getInstance().calculation(lists, new VoiceCachePool.OnCalculationListener() {
                @Override
                public void success() {
                    dismissLoading();
                }

                @Override
                public void error(String errorMsg) {
                    dismissLoading();
                    toast(errorMsg);
                }
            });
        }
    }

    private String getSaveFilePath() {
        // Uses the "recording" subfolder of the app-specific external files directory and creates
        // it if it is missing. The return value of mkdirs is not checked.
        File file = new File(getContext().getExternalFilesDir("recording") + "");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onDestroyView() {
        // 清除录音记录
        AudioRecordManager.getInstance(getContext()).destroyRecord();
        // 销毁录音缓存
        VoiceCachePool.getInstance().clear();
        super.onDestroyView();
    }

    @Override
    public void setRecordingTipView() {

    }

    @Override
    public void setTimeoutTipView(int counter) {

    }

    @Override
    public void setAudioShortTipView() {

    }

    @Override
    public void setCancelTipView() {

    }

    @Override
    public void destroyTipView() {

    }

    @Override
    public void onStartRecord() {

        // 开始录音时停止播放
        StarrySky.with().stopMusic();

        // 重置并隐藏播放按钮
        if (cbPlayAudio != null) {
            // The field null checks matter because unbind sets the view fields to null, and
            // recorder callbacks can still arrive after that.
            cbPlayAudio.setChecked(false);
            cbPlayAudio.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish(Uri audioPath, int duration) {
        // Saved for playAudio, which plays nothing while this is null.
        this.recordingPath = audioPath;
        if (cbPlayAudio != null) {
            cbPlayAudio.setVisibility(View.VISIBLE);
        }
        if (cbStartOrStop != null) {
            // Leaves the record box unchecked however the recording ended, so the next tap starts
            // a new one.
            cbStartOrStop.setChecked(false);
        }
    }

    @Override
    public void onAudioDBChanged(int db) {

    }


    /**
     * Both stop and completion uncheck the play box, so the next tap starts playback again instead
     * of stopping it.
     */
    private IAudioPlayListener iAudioPlayListener = new IAudioPlayListener() {

        @Override
        public void onStart(Uri uri) {

        }

        @Override
        public void onStop(Uri uri) {
            if (cbPlayAudio != null) {
                cbPlayAudio.setChecked(false);
            }
        }

        @Override
        public void onComplete(Uri uri) {
            if (cbPlayAudio != null) {
                cbPlayAudio.setChecked(false);
            }

        }
    };
}
