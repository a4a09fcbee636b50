// Stand-in for AVLoadingIndicatorView (library not obtainable here): a small view that animates
// three pulsing dots while shown; hide() stops and hides it.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int frame;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            frame = (frame + 1) % 3;
            invalidate();
            postDelayed(this, 250);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach View only. This stub always draws white dots, whereas the library picks
     * its indicator style and colour from these attributes.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void show() {
        setVisibility(VISIBLE);
        if (!running) {
            running = true;
            post(step);
        }
    }

    public void hide() {
        running = false;
        removeCallbacks(step);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = Math.min(w / 8f, h / 2f);
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(i == frame ? 255 : 110);
            canvas.drawCircle(w * (i + 1) / 4f, h / 2f, i == frame ? r : r * 0.7f, paint);
        }
    }
}
