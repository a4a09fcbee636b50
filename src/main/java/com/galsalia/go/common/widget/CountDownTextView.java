/*
 * Counts down on a button-like text view. start saves the current text, disables the view and lets
 * a CountDownTimer rewrite the text every second. Finishing, release or detaching from the window
 * ends the timer and puts the saved text back with the view enabled again.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.galsalia.aiyou.R;

/**
 * "Send code" button: {@link #start()} disables it for 60 seconds, showing the seconds left,
 * then restores its own text; {@link #release()} stops the count.
 */
public class CountDownTextView extends AppCompatTextView {
    private static final long TOTAL = 60 * 1000L;
    private CountDownTimer timer;
    private CharSequence normalText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Cancelling first means a repeated start puts the saved text back before saving it again,
        // so normalText never captures a countdown label.
        release();
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded up, so 59,400 ms left shows 60 and 400 ms left shows 1.
                setText(getResources().getString(R.string.go_count_down_resend, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Clearing the timer first stops a later release from restoring a second time.
                timer = null;
                restore();
            }
        };
        timer.start();
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        if (normalText != null) {
            setText(normalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer changes a view that has left the window.
        release();
        super.onDetachedFromWindow();
    }
}
