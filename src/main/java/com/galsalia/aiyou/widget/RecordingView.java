/*
 * Works as a hold-to-record button: pressing shows the loading indicator in place of the start
 * icon and calls onDown, and releasing or cancelling the touch shows the icon again and calls
 * onUp. isRecording follows the visible state. setRecording and the click listener switch the same
 * two states but never call the listener.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RecordingView extends FrameLayout {

    private ImageView ivPlay;
    private AVLoadingIndicatorView aviAnimation;

    private boolean isRecording = false;

    private OnRecordingListener onRecordingListener;

    public RecordingView(@NonNull Context context) {
        this(context, null);
    }

    public RecordingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recording_view, null);
        addView(view);

        ivPlay = view.findViewById(R.id.iv_start_recording);
        aviAnimation = view.findViewById(R.id.avi_animation);

        // When a click is performed, this switches to the opposite state by the same steps as the
        // touch handler, without notifying onRecordingListener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    ivPlay.setVisibility(VISIBLE);
                    aviAnimation.setVisibility(GONE);
                    aviAnimation.hide();
                    isRecording = false;
                } else {
                    ivPlay.setVisibility(GONE);
                    aviAnimation.setVisibility(VISIBLE);
                    isRecording = true;
                    aviAnimation.show();
                }
            }
        });
    }

    /**
     * Lets the host force the state from outside; unlike a touch, this does not call onDown or
     * onUp.
     */
    public void setRecording(boolean recording) {
        if (!recording) {
            ivPlay.setVisibility(VISIBLE);
            aviAnimation.setVisibility(GONE);
            aviAnimation.hide();
            isRecording = false;
        } else {
            ivPlay.setVisibility(GONE);
            aviAnimation.setVisibility(VISIBLE);
            isRecording = true;
            aviAnimation.show();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // The listener is told about the press before the indicator is shown.
            case MotionEvent.ACTION_DOWN:
                if (onRecordingListener != null) {
                    onRecordingListener.onDown();
                }
                ivPlay.setVisibility(GONE);
                aviAnimation.setVisibility(VISIBLE);
                isRecording = true;
                aviAnimation.show();
                break;
            // A cancelled gesture is treated like a release, so recording always ends and onUp
            // fires even when the finger leaves the gesture.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onRecordingListener != null) {
                    onRecordingListener.onUp();
                }
                ivPlay.setVisibility(VISIBLE);
                aviAnimation.setVisibility(GONE);
                aviAnimation.hide();
                isRecording = false;
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view as the gesture's target after
        // ACTION_DOWN, which it needs in order to receive the matching UP or CANCEL. Other
        // actions, such as moves, leave the state unchanged.
        return true;
    }

    public void setOnRecordingListener(OnRecordingListener onRecordingListener) {
        this.onRecordingListener = onRecordingListener;
    }

    /**
     * The host starts recording in onDown and stops it in onUp; the calls come from the touch
     * handler in pairs.
     */
    public interface OnRecordingListener {
        void onDown();

        void onUp();
    }
}
