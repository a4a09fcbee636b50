/*
 * Builds three equal-width check boxes in a centred horizontal row and routes their clicks
 * outward. Play and replay hand their box to the controller listener. The record box calls the
 * controller listener when checked and the separate stop listener when unchecked. The boxes'
 * states live in this view; the set methods and stopRecording let the owning screen bring them in
 * line with playback or recording that ends elsewhere, without triggering any listener.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.galsalia.aiyou.R;

/**
 * Controls of the sentence being practised, side by side: play the model reading, record
 * (checked while recording; unchecking it stops the recording) and replay the own recording
 * (id cb_replay, shown by the list only once there is a result).
 */
public class VoicePracticeControllerView extends LinearLayout {

    private final CheckBox cbStartOrStopPlay;
    private final CheckBox cbRecording;
    private final CheckBox cbStartOrStopRePlay;
    private OnControllerClickListener onControllerClickListener;
    private OnStopRecordingListener onStopRecordingListener;

    public VoicePracticeControllerView(Context context) {
        this(context, null);
    }

    public VoicePracticeControllerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePracticeControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        cbStartOrStopPlay = addBox(context, R.string.app_practice_play);
        cbRecording = addBox(context, R.string.app_practice_record);
        cbStartOrStopRePlay = addBox(context, R.string.app_practice_replay);
        // Given a resource id so code outside this view can find the replay box by id, for example
        // to show or hide it per row.
        cbStartOrStopRePlay.setId(R.id.cb_replay);

        // The box has already toggled its checked state when onClick runs, so the listener sees
        // the new state on the box it is handed.
        cbStartOrStopPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControllerClickListener != null) {
                    onControllerClickListener.onStartOrStopPlay(cbStartOrStopPlay);
                }
            }
        });
        cbRecording.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects this click. True means the user has just started
                // recording; false means they have just stopped it.
                if (cbRecording.isChecked()) {
                    // Recording replaces any playing audio on this row.
                    cbStartOrStopPlay.setChecked(false);
                    cbStartOrStopRePlay.setChecked(false);
                    // setChecked fires no click listener, so the play and replay boxes are cleared
                    // silently. The controller listener learns of this only through
                    // onStartOrStopRecording(true).
                    if (onControllerClickListener != null) {
                        onControllerClickListener.onStartOrStopRecording(true);
                    }
                } else if (onStopRecordingListener != null) {
                    onStopRecordingListener.onStop();
                }
            }
        });
        cbStartOrStopRePlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onControllerClickListener != null) {
                    onControllerClickListener.onStartOrStopReplay(cbStartOrStopRePlay);
                }
            }
        });
    }

    private CheckBox addBox(Context context, int textRes) {
        CheckBox box = new CheckBox(context);
        box.setText(textRes);
        // A width of 0 with weight 1 gives each of the three boxes a third of the row.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(box, params);
        return box;
    }

    public void setOnControllerClickListener(OnControllerClickListener listener) {
        this.onControllerClickListener = listener;
    }

    public void setOnStopRecordingListener(OnStopRecordingListener listener) {
        this.onStopRecordingListener = listener;
    }

    /** Sets the play box without calling the listener. */
    public void setCbStartOrStopPlay(boolean checked) {
        cbStartOrStopPlay.setChecked(checked);
    }

    /** Sets the replay box without calling the listener. */
    public void setCbStartOrStopRePlay(boolean checked) {
        cbStartOrStopRePlay.setChecked(checked);
    }

    /** Shows the record control as stopped (the recording has ended elsewhere). */
    public void stopRecording() {
        // setChecked triggers no click listener, so neither onStop nor onStartOrStopRecording is
        // called.
        cbRecording.setChecked(false);
    }

    public interface OnControllerClickListener {
        void onStartOrStopPlay(CheckBox checkBox);

        /**
         * Called here only with true; a stop is reported through OnStopRecordingListener instead.
         */
        void onStartOrStopRecording(Boolean isCheck);

        void onStartOrStopReplay(CheckBox checkBox);
    }

    public interface OnStopRecordingListener {
        void onStop();
    }
}
