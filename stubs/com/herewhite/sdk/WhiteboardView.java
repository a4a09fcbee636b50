// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): the board view. It shows the current scene path and how many images were put on it; the real board content is not drawn.
package com.herewhite.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WhiteboardView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String caption = "";

    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    void setCaption(String caption) {
        this.caption = caption;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(caption, 12, paint.getTextSize() + 12, paint);
    }
}
