/*
 * Adds a fixed 20 dp band to the top padding at construction. After the normal seek bar drawing,
 * it writes the current progress number in that band, above the thumb's horizontal position.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;


/**
 * Seek bar that shows its current value above the thumb. Room for the value is added on top.
 */
public class SeekBarIndicated extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int extraTop;

    public SeekBarIndicated(Context context) {
        this(context, null);
    }

    public SeekBarIndicated(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.seekBarStyle);
    }

    public SeekBarIndicated(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.parseColor("#FF9F24"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        extraTop = (int) (20 * density);
        // The band is part of the top padding, so onDraw finds it as the extraTop pixels just
        // above getPaddingTop().
        setPadding(getPaddingLeft(), getPaddingTop() + extraTop, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.valueOf(getProgress());
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Maps progress linearly over the track between the side paddings. For example, a 300 px
        // track at progress 25 of 100 puts the text 75 px right of the left padding. A max of 0
        // keeps x at the left padding instead of dividing by zero.
        float x = getPaddingLeft() + (getMax() > 0 ? track * getProgress() / (float) getMax() : 0);
        // Clamped so half the text width stays inside the view at both ends.
        x = Math.max(bounds.width() / 2f, Math.min(getWidth() - bounds.width() / 2f, x));
        // The baseline is at the middle of the extra band plus half the text height, so the digits
        // sit vertically centred in the band.
        canvas.drawText(text, x, getPaddingTop() - extraTop / 2f + bounds.height() / 2f, textPaint);
    }
}
