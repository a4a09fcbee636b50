/*
 * Drag shadow that paints an opaque red rectangle, the size of the dragged view, over the default
 * shadow.
 */
package com.galsalia.aiyou.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

public class OlineLiveDragShadowBuilder extends View.DragShadowBuilder {
    private int width;
    private int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OlineLiveDragShadowBuilder(View view) {
        super(view);
        paint.setColor(Color.RED);
    }


    @Override
    public void onDrawShadow(Canvas canvas) {
        super.onDrawShadow(canvas);
        canvas.drawRect(0, 0, width, height, paint);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
        // The size is captured here because the system asks for shadow metrics before it calls
        // onDrawShadow, which draws with these fields.
        width = getView().getWidth();
        height = getView().getHeight();
    }
}
