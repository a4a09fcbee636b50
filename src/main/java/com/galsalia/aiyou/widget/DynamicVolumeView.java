/*
 * Draws five bars of rising height, and the number lit follows the last volume passed to
 * setCurVolume, clamped to 0-255. Each non-zero volume re-arms a delayed runnable that resets the
 * volume to 0 after 600 ms. The meter therefore drops to silent unless new volumes keep arriving.
 * Detaching from the window cancels that pending reset.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Volume meter of a speaker in the live room: five rising bars, lit in proportion to the last
 * volume (0-255, as the video call reports it); it falls back to silent shortly after.
 */
public class DynamicVolumeView extends View {

    private static final int BARS = 5;
    private static final int MAX_VOLUME = 255;
    private static final long HOLD_MS = 600;
    private static final int ON_COLOR = Color.parseColor("#35C96B");
    private static final int OFF_COLOR = Color.parseColor("#66FFFFFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int curVolume;

    /**
     * Posted on the view's handler, it runs setCurVolume(0), which posts nothing further because
     * the volume is then zero.
     */
    private final Runnable fallSilent = new Runnable() {
        @Override
        public void run() {
            setCurVolume(0);
        }
    };

    public DynamicVolumeView(Context context) {
        this(context, null);
    }

    public DynamicVolumeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurVolume(int volume) {
        curVolume = Math.max(0, Math.min(MAX_VOLUME, volume));
        // Cancelling before re-posting keeps at most one reset pending, so the 600 ms hold always
        // counts from the latest non-zero volume.
        removeCallbacks(fallSilent);
        if (curVolume > 0) {
            postDelayed(fallSilent, HOLD_MS);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending reset so it cannot run after the view has left its window.
        removeCallbacks(fallSilent);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Rounds up, so any volume above 0 lights at least one bar. For example, 60 gives
        // ceil(60*5/255) = ceil(1.18) = 2 bars, and 255 gives all 5.
        int lit = (int) Math.ceil(curVolume * BARS / (double) MAX_VOLUME);
        float slot = w / (float) BARS;
        // Each bar fills 60% of its fifth of the width and is centred in it. Bar i is (i+1)/5 of
        // the content height, and all bars stand on the bottom padding line.
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            float barHeight = h * (i + 1) / (float) BARS;
            float left = getPaddingLeft() + i * slot + (slot - barWidth) / 2;
            float bottom = getPaddingTop() + h;
            paint.setColor(i < lit ? ON_COLOR : OFF_COLOR);
            canvas.drawRect(left, bottom - barHeight, left + barWidth, bottom, paint);
        }
    }
}
