/*
 * Keeps the last 400 PCM samples in a ring buffer and draws them as vertical lines mirrored about
 * a horizontal centre line, newest at the right edge. addData writes under a lock on the sample
 * array and requests a redraw from whatever thread it runs on. onDraw reads the ring under the
 * same lock, so writes from the recording thread and draws on the UI thread never interleave.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live wave of the microphone while recording: each added sample is one vertical line, the
 * newest on the right, the older ones moving left.
 */
public class RecordingWaveView extends View {

    private static final int CAPACITY = 400;
    private static final int WAVE_COLOR = Color.parseColor("#FF9F24");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final short[] samples = new short[CAPACITY];
    /**
     * count grows to CAPACITY and stays there. next is the slot the next sample goes into, so the
     * newest sample is always at next-1.
     */
    private int count;
    private int next;

    public RecordingWaveView(Context context) {
        this(context, null);
    }

    public RecordingWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(WAVE_COLOR);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds one sample (16-bit PCM); may be called from the recording thread.
     */
    public void addData(short sample) {
        synchronized (samples) {
            samples[next] = sample;
            next = (next + 1) % CAPACITY;
            if (count < CAPACITY) {
                count++;
            }
        }
        // invalidate must run on the UI thread, so from the recording thread postInvalidate queues
        // the redraw there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Lines are spaced two stroke widths apart. Only as many as fit in the content width are
        // drawn, capped at the buffer size.
        float step = paint.getStrokeWidth() * 2;
        int visible = Math.min((int) (w / step), CAPACITY);
        float centerY = getPaddingTop() + h / 2f;
        canvas.drawLine(getPaddingLeft(), centerY, getPaddingLeft() + w, centerY, paint);
        synchronized (samples) {
            int shown = Math.min(visible, count);
            for (int i = 0; i < shown; i++) {
                // Walks backwards from the newest sample, and adding CAPACITY keeps the index
                // non-negative. For example, with next=0 and i=0 it reads slot 399.
                short s = samples[(next - 1 - i + CAPACITY) % CAPACITY];
                // Scales the magnitude so a full-scale sample reaches the padding edges: |-32768|
                // gives exactly h/2 above and below the centre.
                float amp = Math.abs(s) / 32768f * h / 2f;
                float x = getPaddingLeft() + w - i * step;
                canvas.drawLine(x, centerY - amp, x, centerY + amp, paint);
            }
        }
    }
}
