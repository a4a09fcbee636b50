/*
 * Draws a full grey ring and then an orange arc over it, whose sweep is progress/100 of a circle
 * starting at -90 degrees, the top. The ring is fitted as a square centred in the padded area and
 * inset by half the stroke width, so the stroke is not clipped at the edges. setProgress clamps
 * the value and invalidates the view, which triggers the redraw.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a progress of 0-100: a grey track with the done part drawn clockwise from the top.
 */
public class CircleProgressView extends View {

    private static final int TRACK_COLOR = Color.parseColor("#E6E6E6");
    private static final int PROGRESS_COLOR = Color.parseColor("#FF9F24");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 6 dp stroke converted to pixels by the screen density, for example 18 px at density 3.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps round off the arc's two ends; the track is a closed circle and has no ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    /**
     * @param progress 0-100; values outside are clamped
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Side of the largest square that fits inside the padding; for example, a 200 by 120 view
        // with no padding gives 120, placed 40 px from the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by half the stroke, because a stroke is drawn centred on the oval's edge.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (progress > 0) {
            // Nothing is drawn at 0; at 25 the arc sweeps 90 degrees clockwise, from the top to
            // the right.
            canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        }
    }
}
