/*
 * Runs one level of spoken practice: it loads the level's items from the presenter, shows them in
 * a non-scrolling list inside a scroll view, plays each model recording, records the learner at 16
 * kHz and sends that recording to the evaluation engine for a score. Playback goes through
 * StarrySky, recording through the shared IdealRecorder, and scoring through the EngineUtil
 * singleton, whose listeners write results back into the adapter. Submitting requires every item
 * to be checked and then chains presenter calls: token, upload of each recording, merge into one
 * WAV, upload of the merged file, then score submission. Each step starts from the success
 * callback of the step before it. mCurrentPlayIndex, the adapter's current index and the progress
 * bar move together as the learner steps between items.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.LocalEvaluationResult;
import com.galsalia.aiyou.adapter.common.VoiceEvaluationPracticeAdapter;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.dialog.AppPermissionDialog;
import com.galsalia.aiyou.dialog.TranslationSheetDialog;
import com.galsalia.aiyou.dialog.VoiceEvaluationCompleteDialog;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.common.CVoiceThrougthResult;
import com.galsalia.aiyou.entity.event.PracticeEvent;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoicePracticeContract;
import com.galsalia.aiyou.mvp.common.presenter.VoicePracticePresenter;
import com.galsalia.aiyou.util.EngineUtil;
import com.galsalia.aiyou.util.FullyLinearLayoutManager;
import com.galsalia.aiyou.util.cachepool.VoiceCachePool;
import com.galsalia.aiyou.widget.VoicePracticeControllerView;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.JLoadingDialog;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;
import com.xs.BaseSingEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import butterknife.BindView;
import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * @Description: 语音评测练习Fragment
 */
public class VoicePracticeFragment extends BaseMvpFragment<VoicePracticePresenter> implements VoicePracticeContract.View {

    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.nsv_scroll_view)
    NestedScrollView nsvScrollView;
    @BindView(R.id.msvStatusView)
    MultiStatusView msvStatusView;
    @BindView(R.id.btn_share_recording)
    Button btnShareRecording;
    @BindView(R.id.pb_audio_progress)
    ProgressBar pbAudioProgress;
    /**
     * Holds the item list and each item's state: current index, checked flags, local recording
     * paths, evaluation JSON and easy/hard mode. The fragment reads and writes this state through
     * it.
     */
    private VoiceEvaluationPracticeAdapter practiceAdapter;
    private IdealRecorder idealRecorder;
    private BaseSingEngine.OnRealTimeResultListener engineListener;
    private StatusListener statusListener;
    /**
     * Local recording paths captured in getTokenSuccess. uploadsSuccess hands them to the merge
     * step; when the list is null or empty, that step ends the chain.
     */
    private List<String> localRecordingResults;

    private FullyLinearLayoutManager mLinearLayoutManager;

    /**
     * Upload token and domain saved by getTokenSuccess and reused by mergeWavSuccess for the
     * merged-file upload. cateId comes from the checkpoint result and levelId from the arguments.
     */
    private String qiniuToken = "", qiniuDomain = "", levelId, cateId;

    /**
     * Created only in getTokenSuccess, once there is at least one file to upload. Every dismiss
     * site checks it for null.
     */
    private JLoadingDialog jLoadingDialog;

    private SVoiceCheckpointResult.ContentListBean itemResult;

    /**
     * Upload keys returned by uploadsSuccess. uploadSuccess pairs them by index with the adapter's
     * items and prefixes them with the domain.
     */
    private List<String> remoteUrl;

    /**
     * Average score computed in uploadSuccess. submitDataSuccess later shows it in the completion
     * dialog, formatted with two decimals.
     */
    private double average;

    /**
     * Index that startPlaying reads from contentList and that scrolling targets. Item taps,
     * controller taps, level steps and a new checkpoint load all set it.
     */
    private int mCurrentPlayIndex = 0;

    private String levelPosition = "";

    private List<SVoiceCheckpointResult.ContentListBean> contentList;


    /**
     * Margin added to an item's cached duration to get the recording time limit in
     * onStartOrStopRecording.
     */
    private static final long TIME_ = 30 * 1000;

    /**
     * 录音页面容器高度
     */
    private int screenHeight = 0;


    /**
     * Only completion and error react here: both reset the current item's controls through
     * updateUI. The isVisible guard keeps a hidden or detached fragment from touching its views.
     */
    private OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo songInfo) {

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
            if (!isVisible()) {
                return;
            }
            updateUI();
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (!isVisible()) {
                return;
            }
            updateUI();
        }
    };

    @Override
    protected VoicePracticePresenter createPresenter() {
        return new VoicePracticePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The argument keys match the ones newInstance writes. With no arguments, levelId stays
        // null and levelPosition stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            levelId = bundle.getString("level_id");
            levelPosition = bundle.getString("level_position");
        }
        EventBus.getDefault().register(this);
        mLinearLayoutManager = new FullyLinearLayoutManager(getContext());
        // Scrolling is disabled on the list so the enclosing NestedScrollView does all scrolling.
        // scrollerToPX moves that scroll view to reach an item.
        mLinearLayoutManager.setScrollEnabled(false);
        rvRecyclerView.setFocusable(false);
        rvRecyclerView.setHasFixedSize(true);
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(mLinearLayoutManager);
        practiceAdapter = new VoiceEvaluationPracticeAdapter(getContext(), new ArrayList<>(), R.layout.item_voice_evaluation_practice);
        rvRecyclerView.setAdapter(practiceAdapter);

        initIdealRecorder();

        // The container's height is 0 until its first layout, so this listener keeps running until
        // a positive height arrives and then removes itself. measuringHeight treats a height of 0
        // as unknown.
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screenHeight = llContainer.getHeight();
                if (screenHeight > 0) {
                    llContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        mPresenter.getCheckPoint(levelId);
    }

    /**
     * Sets mono 16-bit PCM at 16000 Hz from the microphone on the recorder singleton. Later
     * recordings only change the file path, time limit and listener.
     */
    private void initIdealRecorder() {
        idealRecorder = IdealRecorder.getInstance();
        IdealRecorder.RecordConfig config = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        idealRecorder.setRecordConfig(config);
    }

    /**
     * Builds a path under the app's external "recording" directory and creates the directory if
     * needed. Per-item files are named by textId, so recording the same item again reuses the same
     * file name.
     */
    private String getSaveFilePath(String fileName) {

        File musicDir = new File("" + getContext().getExternalFilesDir("recording"));

        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }

        File mediaFile = new File(musicDir, fileName);

        return mediaFile.getAbsolutePath();
    }

    @Override
    public void initListener() {
        super.initListener();
        practiceAdapter.setOnWordClickListener(new VoiceEvaluationPracticeAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(String word) {
                showTranslationDialog(word);
            }
        });

        practiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The index is stored before the equality check, so tapping the already-current
                // item still updates mCurrentPlayIndex. Only the adapter, progress and scroll
                // updates are skipped.
                mCurrentPlayIndex = position;
                if (practiceAdapter.getCurrentIndex() == position) {
                    return;
                }
                practiceAdapter.setCurrentIndex(position);
                // The progress bar is 1-based: its max is the item count, so tapping item 0 of 5
                // shows 1 of 5.
                pbAudioProgress.setProgress(position + 1);
                scrollerToPX(position);
            }
        });

        msvStatusView.setEmptyClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getCheckPoint(levelId);
        });

        msvStatusView.setErrorClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getCheckPoint(levelId);
        });

        // Engine callbacks can arrive off the main thread. onResult therefore posts the adapter
        // update through runOnUiThread when an activity is attached.
        EngineUtil.get().setListener(engineListener = new BaseSingEngine.OnRealTimeResultListener() {
            @Override
            public void onRealTimeEval(JSONObject jsonObject) {

            }

            @Override
            public void onResult(JSONObject jsonObject) {
                dismissLoading();
                Logger.get().d_(jsonObject.toString());
                // The result is written to a fresh copy of the current item, with setLocal(true)
                // and the engine JSON attached. uploadSuccess later reads getLocalJson from the
                // adapter's data to build the submission.
                SVoiceCheckpointResult.ContentListBean itemData = practiceAdapter.getCurrentItemData();
                SVoiceCheckpointResult.ContentListBean itemBean = new SVoiceCheckpointResult.ContentListBean();
                itemBean.setTextId(itemData.getTextId());
                itemBean.setStartTime(itemData.getStartTime());
                itemBean.setStandardAudio(itemData.getStandardAudio());
                itemBean.setScore(itemData.getScore());
                itemBean.setJson(itemData.getJson());
                itemBean.setImage(itemData.getImage());
                itemBean.setRecordId(itemData.getRecordId());
                itemBean.setIsThrough(itemData.getIsThrough());
                itemBean.setEndTime(itemData.getEndTime());
                itemBean.setContent(itemData.getContent());
                itemBean.setLocal(true);
                itemBean.setLocalJson(jsonObject.toString());
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            practiceAdapter.notifyItemDate(itemBean);
                        }
                    });
                }
            }

            @Override
            public void onRecordingBuffer(byte[] bytes, int i) {

            }

            @Override
            public void onUpdateVolume(int i) {

            }

            @Override
            public void onEnd(int i, String s) {
                dismissLoading();
            }

            @Override
            public void onPlayCompeleted() {

            }

            @Override
            public void onReady() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onRecordStop() {

            }

            @Override
            public void onRecordLengthOut() {

            }

            @Override
            public void onFrontVadTimeOut() {

            }

            @Override
            public void onBackVadTimeOut() {

            }
        });

        practiceAdapter.setOnControllerClickListener(new VoiceEvaluationPracticeAdapter.OnControllerClickListener() {
            @Override
            public void onStartOrStopPlay(CheckBox buttonView, int pos, SVoiceCheckpointResult.ContentListBean itemBean) {
                // The index is set even when itemBean is null, so startPlaying plays contentList's
                // audio at the tapped position.
                mCurrentPlayIndex = pos;
                if (itemBean == null) {
                    return;
                }
                if (buttonView.isChecked()) {
                    startPlaying();
                } else {
                    StarrySky.with().pauseMusic();
                }
            }

            @Override
            public void onStartOrStopRecording(Boolean cbProgress, int pos, SVoiceCheckpointResult.ContentListBean itemBean) {
                // Stops any playback before recording, so the model audio is not played during the
                // learner's recording.
                StarrySky.with().stopMusic();
                if (itemBean != null) {
                    // The limit is the item's duration from VoiceCachePool plus TIME_. For
                    // example, a cached duration of 5000 gives 35000. The pool is filled
                    // asynchronously in getVoiceCheckPointSuccess, so this relies on that
                    // calculation having finished.
                    long duratio = VoiceCachePool.getInstance().getResult(pos).getDuration() + TIME_;
                    idealRecorder.setMaxRecordTime(duratio);
                    idealRecorder.setRecordFilePath(getSaveFilePath(itemBean.getTextId() + ".wav"));
                    // takes the shared recorder and engine back from a word's exercise tab opened meanwhile
                    idealRecorder.setStatusListener(statusListener);
                    EngineUtil.get().setListener(engineListener);
                    idealRecorder.start();
                }
            }

            @Override
            public void onStartOrStopReplay(CheckBox buttonView, int pos, SVoiceCheckpointResult.ContentListBean itemBean) {
                if (buttonView.isChecked()) {
                    // Prefers the path the adapter stored from the latest onFileSaveSuccess and
                    // falls back to the item's own file path. When neither exists, checking the
                    // box plays nothing.
                    String filePath = practiceAdapter.getLocalFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        startPlayAudio(filePath);
                    } else if (itemBean != null && !TextUtils.isEmpty(itemBean.getFilePath())) {
                        startPlayAudio(itemBean.getFilePath());
                    }
                } else {
                    StarrySky.with().pauseMusic();
                }
            }
        });

        practiceAdapter.setOnStopRecordinListener(new VoiceEvaluationPracticeAdapter.OnStopRecordinListener() {
            @Override
            public void onStopRecording(int pos, SVoiceCheckpointResult.ContentListBean itemBean) {
                // Stopping the recorder triggers the status listener's onStopRecording, which
                // starts the evaluation.
                idealRecorder.stop();
            }
        });

        idealRecorder.setStatusListener(statusListener = new StatusListener() {
            @Override
            public void onStartRecording() {

            }

            @Override
            public void onRecordError(int error, String errorMessage) {
                toast(errorMessage);
            }

            @Override
            public void onFileSaveFailed(String error) {
                toast(error);
            }

            @Override
            public void onFileSaveSuccess(String fileUri) {
                // Stores the saved WAV path in the adapter. onStopRecording and replay read it
                // back from there.
                practiceAdapter.setLocalFilePath(fileUri);
            }

            @Override
            public void onStopRecording() {
                // Resets the controller, marks the current item as done for isAllChecked, then
                // sends the item's text, the learner's file and the standard audio to the engine.
                // Loading stays visible until onResult or onEnd dismisses it.
                idealRecorder.stop();
                updateUI();
                int currentIndex = practiceAdapter.getCurrentIndex();
                practiceAdapter.setItemChecked(currentIndex, true);
                SVoiceCheckpointResult.ContentListBean itemData = practiceAdapter.getCurrentItemData();
                if (itemData != null) {
                    showLoading();
                    scrollerToPX(mCurrentPlayIndex);
                    EngineUtil.get().start(itemData.getContent(), practiceAdapter.getLocalFilePath(), itemData.getStandardAudio());
                }
            }
        });

        // Removed again in onDestroy, because StarrySky outlives this fragment.
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
    }

    /**
     * 批量上传录音文件
     */
    private void uploadAudio() {
        // Only the first step of the upload chain. getTokenSuccess continues it once the presenter
        // returns a token.
        showLoading();
        mPresenter.getToken();
    }

    /**
     * Stops both playback and recording whenever the base class pauses the fragment, so neither
     * runs in the background.
     */
    @Override
    public void pause() {
        super.pause();
        StarrySky.with().stopMusic();
        idealRecorder.stop();
    }

    /**
     * Resets only the current item's controller: it stops the recording state and unchecks play
     * and replay. It does nothing when views are unbound or the row is not laid out.
     */
    private void updateUI() {

        if (rvRecyclerView == null) {
            return;
        }

        int pos = practiceAdapter.getCurrentIndex();

        GoViewHolder holder = (GoViewHolder) rvRecyclerView.findViewHolderForAdapterPosition(pos);

        if (holder != null) {
            VoicePracticeControllerView cpvController = (VoicePracticeControllerView) holder.getView(R.id.cpv_controller);
            if (cpvController != null) {
                cpvController.stopRecording();
                cpvController.setCbStartOrStopPlay(false);
                cpvController.setCbStartOrStopRePlay(false);
            }
        }

    }

    @Override
    public void fetchData() {

    }

    /**
     * 开始播放音频
     */
    private void startPlaying() {
        // The song id is the current time, so each play of the model audio counts as a new song
        // even when the URL repeats.
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(System.currentTimeMillis() + "");
        songInfo.setSongUrl(contentList.get(mCurrentPlayIndex).getAudio());
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }


    /**
     * 开始播放音频
     */
    public void startPlayAudio(String mediaFilePath) {
        // The file path doubles as the song id. Playback is stopped first so the new file replaces
        // whatever is playing.
        SongInfo songInfo = new SongInfo();
        songInfo.setSongUrl(mediaFilePath);
        songInfo.setSongId(mediaFilePath);
        StarrySky.with().stopMusic();
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }

    /**
     * 打开翻译的Dialog
     */
    private void showTranslationDialog(String word) {
        // A new dialog is created on every call, then asked to translate the tapped word.
        TranslationSheetDialog translationSheetDialog = new TranslationSheetDialog(getContext());
        if (translationSheetDialog.isShowing()) {
            translationSheetDialog.dismiss();
        } else {
            translationSheetDialog.show();
        }
        translationSheetDialog.translation(word);
    }

    /**
     * Writes the arguments that initView reads back under the same keys.
     */
    public static VoicePracticeFragment newInstance(String levelId, String position) {
        VoicePracticeFragment voicePracticeFragment = new VoicePracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("level_id", levelId);
        bundle.putString("level_position", position);
        voicePracticeFragment.setArguments(bundle);
        return voicePracticeFragment;
    }

    /**
     * 切换简单/困难模式
     */
    @Subscribe
    public void onEvent(PracticeEvent event) {
        // Returns when an event arrives before the adapter exists. EventBus is registered in
        // initView before the adapter is created.
        if (practiceAdapter == null) {
            return;
        }
        Constants.VoiceMode voiceMode = event.isEasy() ? Constants.VoiceMode.EASY : Constants.VoiceMode.HARD;
        practiceAdapter.setMode(voiceMode);
        // Re-scrolls because switching mode can change item heights, which moves the current
        // item's position.
        scrollerToPX(mCurrentPlayIndex);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        StarrySky.with().stopMusic();
        // Clearing the pool makes the next load recompute durations, since
        // getVoiceCheckPointSuccess only calculates when the pool is empty.
        VoiceCachePool.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice_practice;
    }

    @Override
    public void failure(final String message) {
        toast(message);
        dismissLoading();
        if (jLoadingDialog != null) {
            jLoadingDialog.dismiss();
        }
        // Switches to the error state. Its click listener retries getCheckPoint.
        msvStatusView.showError();
    }

    @Override
    public void getVoiceCheckPointSuccess(SVoiceCheckpointResult result) {
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        // The result is shown as empty when it is null or has no content items. Either way, the
        // retry listener on the empty state can reload.
        cateId = result.getCateId() + "";
        contentList = result.getContentList();
        if (contentList == null || contentList.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // Replaces all items, resets the index to 0 and sets the progress bar to 1 of n. For
        // example, 8 items give max 8 and progress 1.
        practiceAdapter.clear();
        practiceAdapter.addAll(contentList);
        mCurrentPlayIndex = 0;
        scrollerToPX(mCurrentPlayIndex);
        pbAudioProgress.setMax(contentList.size());
        pbAudioProgress.setProgress(1);
        // Durations are calculated only once per pool lifetime. The recording limit in
        // onStartOrStopRecording reads them by position.
        if (VoiceCachePool.getInstance().getResults() == null || VoiceCachePool.getInstance().getResults().isEmpty()) {
            showLoading();
            VoiceCachePool.getInstance().calculation(contentList, new VoiceCachePool.OnCalculationListener() {
                @Override
                public void success() {
                    dismissLoading();
                }

                @Override
                public void error(String message) {
                    dismissLoading();
                    toast(message);
                }
            });
        }
    }

    /**
     * 上一关
     */
    public void onPLevel() {
        // Does nothing at the first item. Otherwise it moves the index, the adapter, the progress
        // bar and the scroll back by one.
        int index = mCurrentPlayIndex - 1;
        if (index < 0) {
            return;
        }
        mCurrentPlayIndex = index;
        practiceAdapter.setCurrentIndex(mCurrentPlayIndex);
        pbAudioProgress.setProgress(mCurrentPlayIndex + 1);
        scrollerToPX(mCurrentPlayIndex);
    }

    /**
     * 下一关
     */
    public void onNLevel() {
        int index = mCurrentPlayIndex + 1;
        // With 5 items, the last index is 4, so from index 4 the next index 5 is rejected and
        // nothing changes.
        if (index > practiceAdapter.getItemCount() - 1) {
            return;
        }
        mCurrentPlayIndex = index;
        practiceAdapter.setCurrentIndex(mCurrentPlayIndex);
        pbAudioProgress.setProgress(mCurrentPlayIndex + 1);
        scrollerToPX(mCurrentPlayIndex);
    }

    /**
     * 平滑滑动到指定Item
     */
    private void scrollerToPX(final int position) {
        // The 400 ms delay gives the list time to lay out after adapter changes. If the item view
        // is still not found, measuringHeight returns 0 and the scroll goes to the top.
        rvRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int scrollerY = measuringHeight(position);
                nsvScrollView.smoothScrollTo(0, scrollerY);
            }
        }, 400);
    }

    /**
     * 计算Item所在的屏幕位置
     */
    private int measuringHeight(int position) {
        // Returns the item's top offset in the list, or a larger offset when the item is at least
        // as tall as the container. For example, top 1200, bottom 2400 and container 1000 give
        // 1200 + 1200 - 1000 = 1400, which aligns the item's bottom with the container bottom. A
        // 300-tall item at top 1200 gives 1200.
        View child = mLinearLayoutManager.findViewByPosition(position);
        if (child == null) {
            return 0;
        }
        int childMeasureHeight = child.getTop();
        int itemHeight = child.getBottom() - childMeasureHeight;
        if (itemHeight >= screenHeight && screenHeight != 0) {
            itemHeight = childMeasureHeight + itemHeight - screenHeight;
        } else {
            itemHeight = childMeasureHeight;
        }
        return itemHeight;
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void uploadsSuccess(String domain, List<String> keys) {
        // The keys are saved before the empty check, so they stay available even when no merge
        // follows.
        remoteUrl = keys;
        if (localRecordingResults == null || localRecordingResults.isEmpty()) {
            dismissLoading();
            if (jLoadingDialog != null) {
                jLoadingDialog.dismiss();
            }
            return;
        }
        jLoadingDialog.setMessage(getResources().getString(R.string.merge_files));
        // Merges every local recording into one file, merge_recording.wav. mergeWavSuccess then
        // uploads it with the token saved in getTokenSuccess.
        mPresenter.mergeWav(localRecordingResults, new File(getSaveFilePath("merge_recording.wav")));
    }

    @Override
    public void getTokenSuccess(CQNTokenResult result) {
        // Loading is dismissed here and replaced by the non-cancelable dialog, whose message
        // uploadsProgress updates. With no local recordings, the chain stops silently at this
        // point.
        dismissLoading();
        if (result == null) {
            return;
        }
        qiniuToken = result.getToken();
        qiniuDomain = result.getDomain();
        localRecordingResults = practiceAdapter.getAllLocalFilePath();
        if (localRecordingResults == null || localRecordingResults.isEmpty()) {
            return;
        }
        jLoadingDialog = new JLoadingDialog();
        jLoadingDialog.setCancelable(false);
        jLoadingDialog.show(getFragmentManager(), "jLoading");
        mPresenter.uploads(localRecordingResults, result.getDomain(), result.getToken());
    }

    @Override
    public void uploadSuccess(String domain, String secondFileName) {
        // Builds one map per item with id, textId, uploaded URL, score and parsed evaluation JSON.
        // The id comes from a previous submitDataSuccess when there is one, otherwise it is an
        // empty string.
        List<SVoiceCheckpointResult.ContentListBean> dataAll = practiceAdapter.getDataAll();
        List<Object> objects = new ArrayList<>();
        int aScore = 0;
        double total = 0;
        for (int i = 0; i < dataAll.size(); i++) {
            SVoiceCheckpointResult.ContentListBean contentListBean = dataAll.get(i);
            // The first item's score is left out of the average. For example, scores 80, 90 and 70
            // give (240 - 80) / 2 = 80, sent as "80.00". A single item uses its own score.
            if (i == 0) {
                aScore = contentListBean.getScore();
            }
            total += contentListBean.getScore();
            Map<String, Object> voiceThroughMap = new HashMap<>();
            voiceThroughMap.put("id", submitSuccessResults != null && !submitSuccessResults.isEmpty() ? submitSuccessResults.get(i).getId() + "" : "");
            voiceThroughMap.put("textId", dataAll.get(i).getTextId() + "");
            voiceThroughMap.put("filePath", remoteUrl != null && !remoteUrl.isEmpty() ? (domain + remoteUrl.get(i)) : "");
            voiceThroughMap.put("score", contentListBean.getScore());
            voiceThroughMap.put("json", new Gson().fromJson(dataAll.get(i).getLocalJson(), LocalEvaluationResult.class));
            objects.add(voiceThroughMap);
        }
        if (dataAll.size() > 1) {
            average = (total - (double) aScore) / (double) (dataAll.size() - 1);
        } else {
            average = total;
        }
        String json = new Gson().toJson(objects);
        Logger.get().d(json);
        // Sends the formatted average, the merged file's URL (domain plus secondFileName) and the
        // per-item JSON array.
        mPresenter.submitData(cateId, levelId, String.format("%.2f", average), domain + secondFileName, json);
    }

    @Override
    public void uploadsError(String message) {
        dismissLoading();
        if (jLoadingDialog != null) {
            jLoadingDialog.dismiss();
        }
        toast(message);
    }

    @Override
    public void uploadsProgress(int completedCount, int sumCount) {
        if (jLoadingDialog != null) {
            // Shows progress as completed/total, for example "3/10".
            jLoadingDialog.setMessage(String.format("%s/%s", completedCount, sumCount));
        }
    }

    @Override
    public void mergeWavSuccess(File dest) {
        if (jLoadingDialog != null) {
            jLoadingDialog.dismiss();
        }
        // Uploads the merged file with the domain and token saved in getTokenSuccess.
        // uploadSuccess then builds and submits the scores.
        mPresenter.upload(dest.getAbsolutePath(), qiniuDomain, qiniuToken);
    }

    @Override
    public void mergeWavError(String message) {
        dismissLoading();
        if (jLoadingDialog != null) {
            jLoadingDialog.dismiss();
        }
        toast(message);
    }

    /**
     * Server results from the last submit. uploadSuccess reads their ids by index on a later
     * submit.
     */
    private List<CVoiceThrougthResult> submitSuccessResults;

    /**
     * Set only by a successful submit. It gates onShare.
     */
    private boolean isUploadFilesSuccess = false;

    @Override
    public void submitDataSuccess(List<CVoiceThrougthResult> bean) {
        dismissLoading();
        if (jLoadingDialog != null) {
            jLoadingDialog.dismiss();
        }
        submitSuccessResults = bean;
        // Marking the upload as done lets the fragment's onShare proceed. The dialog's share
        // button applies the same user-type check before opening ShareRecordingActivity.
        isUploadFilesSuccess = true;
        VoiceEvaluationCompleteDialog completeDialog = new VoiceEvaluationCompleteDialog(getContext(), String.format("%.2f", average));
        completeDialog.setOnShareClickListener(new VoiceEvaluationCompleteDialog.OnShareClickListener() {
            @Override
            public void onShare() {
                completeDialog.dismiss();
                // Users whose stored type equals the NORMAL type get the permission dialog instead
                // of sharing. parseInt throws if the stored type is not numeric.
                if (Integer.parseInt(UserSP.get().getUserType()) == Constants.USER_TYPE.NORMAL.getUserType()) {
                    new AppPermissionDialog(getContext()).show();
                    return;
                }
                practiceAdapter.cancelChecked();
                Bundle bundle = new Bundle();
                bundle.putString("cateId", cateId);
                bundle.putString("levelId", levelId);
                bundle.putString("level_position", levelPosition);
                startActivity(ShareRecordingActivity.class, bundle);
            }
        });
        completeDialog.show();
    }


    public void onShare() {
        // Checks run in order: all items recorded, then a successful submit, then user type. The
        // first check that fails shows its toast or dialog and stops.
        if (!practiceAdapter.isAllChecked()) {
            toast(getResources().getString(R.string.not_completed_all_level));
            return;
        }
        if (!isUploadFilesSuccess) {
            toast(getResources().getString(R.string.please_submit_recording_data));
            return;
        }
        if (Integer.parseInt(UserSP.get().getUserType()) == Constants.USER_TYPE.NORMAL.getUserType()) {
            new AppPermissionDialog(getContext()).show();
            return;
        }
        practiceAdapter.cancelChecked();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        bundle.putString("levelId", levelId);
        // Unlike the dialog's share path, this bundle carries only cateId and levelId, without
        // level_position.
        startActivity(ShareRecordingActivity.class, bundle);
    }

    /**
     * 提交所有录音到服务器进行打分
     */
    public void onSubmit() {
        // Every item must be checked, which happens when its recording stops, before the upload
        // chain can start.
        if (!practiceAdapter.isAllChecked()) {
            toast(getResources().getString(R.string.not_completed_all_level));
            return;
        }
        uploadAudio();
    }

}
