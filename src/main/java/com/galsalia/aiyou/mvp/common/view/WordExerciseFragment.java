/*
 * Lets the learner say the word aloud and get feedback on its pronunciation. Tapping the start
 * button stops any playback and records mono 16 kHz 16-bit microphone audio to a new .wav file for
 * at most 5000 ms; tapping the wave view stops early. statusListener swaps the start and stop
 * layouts, draws samples on the wave view and remembers the saved file. When recording stops, it
 * shows loading and hands the word and file path to EngineUtil. The engine's result listener
 * parses the score JSON and rewrites tvPrompt, and the reply checkbox plays back the last
 * recording.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.LocalEvaluationResult;
import com.galsalia.aiyou.entity.event.TranslationExerciseEvent;
import com.galsalia.aiyou.recording.AudioPlayManager;
import com.galsalia.aiyou.recording.IAudioPlayListener;
import com.galsalia.aiyou.util.EngineUtil;
import com.galsalia.aiyou.util.SortComparator;
import com.galsalia.aiyou.widget.RecordingWaveView;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;
import com.galsalia.go.common.utils.logs.Logger;
import com.xs.BaseSingEngine;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * 练习界面
 */
public class WordExerciseFragment extends BaseFragment {


    @BindView(R.id.ll_start_layout)
    LinearLayout llStartLayout;
    @BindView(R.id.rwv_recording_wave_view)
    RecordingWaveView rwvRecordingWaveView;
    @BindView(R.id.ll_stop_layout)
    LinearLayout llStopLayout;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.cb_reply)
    CheckBox cbReply;
    /**
     * Stays null until initIdealRecorder runs; pause, record and onDestroy check for that.
     */
    private IdealRecorder idealRecorder;

    /**
     * The word to evaluate; replaced by the argument in initView and by any
     * TranslationExerciseEvent received later.
     */
    private String translation = "";

    /**
     * Recorder callbacks; each view access checks for null so nothing is touched once the views
     * have been unbound.
     */
    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            if (llStartLayout != null && llStopLayout != null) {
                llStartLayout.setVisibility(View.GONE);
                llStopLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRecordData(short[] data, int length) {
            if (rwvRecordingWaveView != null) {
                // Only every 60th sample is drawn, e.g. a buffer of length 1200 adds the 20
                // samples at indexes 0, 60, ..., 1140.
                for (int i = 0; i < length; i += 60)
                    rwvRecordingWaveView.addData(data[i]);
            }
        }

        @Override
        public void onVoiceVolume(int volume) {
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
        }

        @Override
        public void onFileSaveFailed(String error) {
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            // Remembered for both the evaluation started in onStopRecording and the reply
            // playback.
            savePath = fileUri;
        }


        @Override
        public void onStopRecording() {
            // Evaluation starts only while the layouts are still bound. It scores translation
            // against the file at savePath, and the loading shown here is dismissed by onResult or
            // onEnd.
            if (llStopLayout != null && llStartLayout != null) {
                llStartLayout.setVisibility(View.VISIBLE);
                llStopLayout.setVisibility(View.GONE);
                showLoading();
                Logger.get().d("translation:" + translation);
                EngineUtil.get().start(translation, savePath, "");
            }
        }
    };
    /**
     * Path of the most recently saved recording, as reported by onFileSaveSuccess.
     */
    private String savePath = "";

    public static WordExerciseFragment newInstance(String translation) {
        WordExerciseFragment fragment = new WordExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("translation", translation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_word_exercise;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        // getString with a default returns that default when the key is missing or holds null, so
        // translation keeps its initial value in either case.
        translation = getArguments().getString("translation", translation);
        initIdealRecorder();
        tvPrompt.setText(getResources().getString(R.string.translation_prompt));
    }

    private void initIdealRecorder() {
        idealRecorder = IdealRecorder.getInstance();
        // Microphone source, 16000 Hz sample rate, one channel, 16-bit PCM samples.
        IdealRecorder.RecordConfig recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Recording is capped at 5000 ms, i.e. 5 seconds.
        idealRecorder.setMaxRecordTime(5000);
        idealRecorder.setRecordConfig(recordConfig);
    }

    @Override
    public void pause() {
        // Stops any recording in progress when the page pauses, so the microphone isn't kept while
        // the page is hidden.
        if (idealRecorder != null)
            idealRecorder.stop();
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void fetchData() {

    }

    @Subscribe
    public void onEvent(TranslationExerciseEvent event) {
        // Receives the word from the sticky TranslationExerciseEvent; until then translation is
        // the word passed to newInstance.
        translation = event.getTranslation();
    }

    @Override
    public void initListener() {
        super.initListener();
        cbReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after this click: checked starts playing the
                // saved recording, unchecked stops playback.
                if (cbReply.isChecked()) {
                    AudioPlayManager.getInstance().startPlay(getContext(), Uri.parse(savePath), new IAudioPlayListener() {

                        // The playback callbacks keep the box in step with the player: checked
                        // while playing, cleared when playback stops or completes.
                        @Override
                        public void onStart(Uri uri) {
                            cbReply.setChecked(true);
                        }

                        @Override
                        public void onStop(Uri uri) {
                            cbReply.setChecked(false);
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            cbReply.setChecked(false);
                        }

                    });
                } else
                    AudioPlayManager.getInstance().stopPlay();
            }
        });
        //录音回调监听
        EngineUtil.get().setListener(new BaseSingEngine.OnRealTimeResultListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                // dismissLoading comes first so the indicator closes even when the result is
                // incomplete or fails to parse.
                dismissLoading();
                try {

                    Gson gson = new Gson();
                    LocalEvaluationResult localEvaluationResult = gson.fromJson(jsonObject.toString(), LocalEvaluationResult.class);
                    // Each missing level of the result ends the handler silently, leaving tvPrompt
                    // unchanged.
                    if (localEvaluationResult == null) {
                        return;
                    }
                    LocalEvaluationResult.ResultBean resultBean = localEvaluationResult.getResult();
                    if (resultBean == null) {
                        return;
                    }
                    List<LocalEvaluationResult.ResultBean.DetailsBean> details = resultBean.getDetails();
                    if (details == null || details.isEmpty()) {
                        return;
                    }
                    LocalEvaluationResult.ResultBean.DetailsBean detail = details.get(0);
                    if (detail == null) {
                        return;
                    }
                    List<LocalEvaluationResult.ResultBean.DetailsBean.PhoneBean> phoneBeans = detail.getPhone();
                    if (phoneBeans == null || phoneBeans.isEmpty()) {
                        return;
                    }
                    // Sorts the phones of the first detail entry in place with SortComparator, so
                    // the phone checked below is whichever that comparator puts first.
                    Collections.sort(phoneBeans, new SortComparator());

                    LocalEvaluationResult.ResultBean.DetailsBean.PhoneBean phoneBean = phoneBeans.get(0);
                    // A first phone scoring 60 or more restores the normal prompt, e.g. 60 passes
                    // while 59 shows the hint naming that phone.
                    if (phoneBean.getScore() >= 60) {
                        FragmentActivity uiActivity = getActivity();
                        if (uiActivity != null) {
                            // runOnUiThread makes sure tvPrompt is changed on the main thread,
                            // whatever thread delivers the engine result; nothing happens once the
                            // fragment has no activity.
                            uiActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvPrompt.setText(getResources().getString(R.string.translation_prompt));
                                }
                            });
                        }
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Puts the phone's character between slashes in red, followed by
                                // the hint text and a red pronunciation guide, and renders the
                                // whole as HTML.
                                String vowelAl = "/<font color='#FF0D0D'>" + phoneBean.getCharX() + "<font/>/" + getResources().getString(R.string.translation_prompt_) +
                                        "<font color='#FF0D0D'>" + getResources().getString(R.string.pronunciation_guide) + "<font/>";
                                tvPrompt.setText(Html.fromHtml(vowelAl));
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the result is logged and otherwise
                    // ignored.
                    e.printStackTrace();
                }

            }

            @Override
            public void onRecordingBuffer(byte[] bytes, int i) {

            }

            @Override
            public void onBegin() {
            }

            @Override
            public void onUpdateVolume(int i) {

            }

            @Override
            public void onRecordLengthOut() {
            }

            @Override
            public void onRecordStop() {
            }

            @Override
            public void onEnd(int code, String error) {
                // onEnd also closes the loading indicator, covering runs that finish without a
                // result reaching onResult.
                Logger.get().d("语音评测结束：code：" + code + ":" + error);
                dismissLoading();
            }

            @Override
            public void onReady() {

            }

            @Override
            public void onRealTimeEval(JSONObject resultJson) {

            }

            @Override
            public void onPlayCompeleted() {

            }

            @Override
            public void onFrontVadTimeOut() {

            }

            @Override
            public void onBackVadTimeOut() {
            }
        });
        //设置录音监听器
        idealRecorder.setStatusListener(statusListener);
    }

    /**
     * Each recording goes to a new file named after the current time in milliseconds with a .wav
     * extension; nothing happens before the recorder exists.
     */
    private void record() {
        if (idealRecorder == null) {
            return;
        }
        idealRecorder.setRecordFilePath(getSaveFilePath(System.currentTimeMillis() + ".wav"));
        idealRecorder.start();
    }

    private String getSaveFilePath(String filename) {
        // The recording folder under the app's external files directory is created on first use.
        File file = new File(getContext().getExternalFilesDir("recording") + "");
        if (!file.exists()) {
            file.mkdirs();
        }

        return new File(file, filename).getAbsolutePath();
    }

    @Override
    public void onDestroy() {
        // Stops the evaluation engine and the recorder, and unregisters from EventBus to match the
        // register in initView.
        EngineUtil.get().stop();
        EventBus.getDefault().unregister(this);
        if (idealRecorder != null) {
            idealRecorder.stop();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_start_recording)
    public void onStartRecording() {
        // Stops any playback of an earlier recording before the microphone starts.
        AudioPlayManager.getInstance().stopPlay();
        record();
    }

    @OnClick(R.id.rwv_recording_wave_view)
    public void onStopRecording() {
        // Tapping the wave view ends recording before the 5000 ms limit.
        if (idealRecorder != null)
            idealRecorder.stop();
    }




}
