/*
 * Input bar that sends either typed text or a voice recording. A checkbox shows or hides the
 * recording panel. Pressing the RecordingView starts AudioRecordManager, and releasing it stops
 * the recorder and swaps in a result panel. The recorder's onFinish callback then stores the file
 * path and duration. localRecordingPath is the shared switch: while it is empty, send delivers the
 * typed text, otherwise the recording path. The result panel can replay the file through
 * AudioPlayManager or re-record, and detaching the view calls destroyRecord.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.recording.AudioPlayManager;
import com.galsalia.aiyou.recording.AudioRecordManager;
import com.galsalia.aiyou.recording.IAudioPlayListener;
import com.galsalia.aiyou.recording.IAudioRecordListener;

import java.io.File;

public class KeyboardView extends FrameLayout {

    private RecordingView rvRecordingView;
    private LinearLayout llRecordingResultLayout;
    private TextView tvRerecording;
    private CheckBox cbRecordingOrKeyboard;
    private LinearLayout llRecordingLayout;
    private TextView tvSend;
    private EditText etContent;
    private TextView tvDuration;
    private LinearLayout llPlayRecording;
    private OnSendClickListener onSendClickListener;
    /**
     * Written only by the recorder's onFinish and cleared on press, re-record and send. Whether it
     * is empty decides if a send is text or voice.
     */
    private String localRecordingPath = "";
    /**
     * Written only by onFinish, so it keeps the last recorded duration across sends. For example,
     * a duration of 12 is stored as "12".
     */
    private String durarionStr = "";
    private ImageView ivPlayLogo;
    /**
     * Read by the play panel's click handler; start sets it and stop clears it.
     */
    private boolean isPlaying = false;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initListener attaches handlers to the child views that
        // initView finds, and those are null before that.
        initView();
        initListener();
    }

    private void initListener() {
        rvRecordingView.setOnRecordingListener(new RecordingView.OnRecordingListener() {
            @Override
            public void onDown() {
                // Clearing the path on press means a send made before onFinish arrives goes out as
                // text.
                localRecordingPath = "";
                // The save location is set again before each start, so every recording goes under
                // the app's external "reply" directory.
                AudioRecordManager.getInstance(getContext()).setAudioSavePath(getSaveFilePath());
                AudioRecordManager.getInstance(getContext()).startRecord();
            }

            @Override
            public void onUp() {
                AudioRecordManager.getInstance(getContext()).stopRecord();
                // Releasing swaps the record button for the result panel. The path and duration
                // are filled only once onFinish runs.
                llRecordingResultLayout.setVisibility(VISIBLE);
                rvRecordingView.setVisibility(GONE);
            }
        });
        tvRerecording.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-record resets the label, drops the old path and shows the record button
                // again.
                localRecordingPath = "";
                tvDuration.setText("0 \"");
                llRecordingResultLayout.setVisibility(GONE);
                rvRecordingView.setVisibility(VISIBLE);
            }
        });
        cbRecordingOrKeyboard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The soft keyboard is asked to hide on both check and uncheck, so it does not
                // cover the panel being toggled.
                hideKeyboard(etContent);
                if (isChecked) {
                    llRecordingLayout.setVisibility(VISIBLE);
                } else {
                    llRecordingLayout.setVisibility(GONE);
                }
            }
        });
        tvSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendClickListener != null) {
                    // The first argument is true when no recording path is held. The message is
                    // then the typed text, otherwise it is the file path. durarionStr is passed in
                    // both cases.
                    onSendClickListener.onSend(TextUtils.isEmpty(localRecordingPath), TextUtils.isEmpty(localRecordingPath) ?
                            etContent.getText().toString() : localRecordingPath, durarionStr);
                    // The text field and the recording are cleared, only when a listener is set,
                    // so the next send takes the typed text until a new recording is made.
                    etContent.setText("");
                    localRecordingPath = "";
                }
            }
        });
        // Registered on the instance getInstance returns for this context. Only onFinish changes
        // the view here.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {

            }

            @Override
            public void setTimeoutTipView(int counter) {

            }

            @Override
            public void setRecordingTipView() {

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

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // The label shows the duration followed by a quote mark, so 12 appears as 12 ".
                localRecordingPath = audioPath.getPath();
                durarionStr = duration + "";
                if (tvDuration != null) {
                    tvDuration.setText(String.format("%s \"", duration));
                }
            }

            @Override
            public void onAudioDBChanged(int db) {

            }
        });
        llPlayRecording.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One panel toggles playback: the first click plays the stored recording and the
                // next click stops it.
                if (isPlaying) {
                    stop();
                } else {
                    start();
                }
            }
        });

    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Lets a caller overwrite the flag that decides whether the next play-panel click starts or
     * stops playback.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * 开始播放
     */
    private void start() {
        isPlaying = true;
        // localRecordingPath is parsed as a Uri. The callbacks swap the icon through Glide:
        // audio_play while playing, and c2_icon_yuyin03 after a stop or on completion.
        AudioPlayManager.getInstance().startPlay(getContext(), Uri.parse(localRecordingPath), new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                if (ivPlayLogo != null) {
                    Glide.with(KeyboardView.this).load(R.drawable.audio_play).into(ivPlayLogo);
                }
            }

            @Override
            public void onStop(Uri uri) {
                if (ivPlayLogo != null) {
                    Glide.with(KeyboardView.this).load(R.drawable.c2_icon_yuyin03).into(ivPlayLogo);
                }
            }

            @Override
            public void onComplete(Uri uri) {
                if (ivPlayLogo != null) {
                    Glide.with(KeyboardView.this).load(R.drawable.c2_icon_yuyin03).into(ivPlayLogo);
                }
            }
        });
    }

    /**
     * 停止播放
     */
    private void stop() {
        isPlaying = false;
        AudioPlayManager.getInstance().stopPlay();
    }

    private String getSaveFilePath() {
        // Uses the app-specific external files directory named reply and creates it with mkdirs if
        // absent. Its absolute path is what the recorder receives.
        File file = new File("" + getContext().getExternalFilesDir("reply"));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * Hides the soft keyboard through the window token of the given view. Flag 0 adds no extra
     * hide conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
    }


    /**
     * Only the recording panel is hidden; the checkbox keeps its checked state.
     */
    public void hide() {
        if (llRecordingLayout != null) {
            llRecordingLayout.setVisibility(GONE);
        }
    }

    public interface OnSendClickListener {
        /**
         * isClickSend is true for text and false for a recording. message is the text or the file
         * path, and time is the last duration string.
         */
        void onSend(boolean isClickSend, String message, String time);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public void setHint(String holder) {
        if (etContent != null) {
            etContent.setHint(holder);
        }
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout parameters are not applied and addView
        // gives it FrameLayout defaults.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_keyboard_view, null);
        addView(root);
        rvRecordingView = root.findViewById(R.id.rv_recording_view);
        llRecordingResultLayout = root.findViewById(R.id.ll_recording_result_layout);
        tvRerecording = root.findViewById(R.id.tv_rerecording);
        cbRecordingOrKeyboard = root.findViewById(R.id.cb_recording_or_keyboard);
        llRecordingLayout = root.findViewById(R.id.ll_recording_layout);
        tvSend = root.findViewById(R.id.tv_send);
        etContent = root.findViewById(R.id.et_content);
        tvDuration = root.findViewById(R.id.tv_duration);
        llPlayRecording = root.findViewById(R.id.ll_play_recording);
        ivPlayLogo = root.findViewById(R.id.iv_play_logo);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the recorder when the view leaves the window, before the superclass handles
        // detachment.
        AudioRecordManager.getInstance(getContext()).destroyRecord();
        super.onDetachedFromWindow();
    }
}
