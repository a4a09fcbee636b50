package com.galsalia.go.common.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class BitmapCompressUtil {
    /**
     * Draws the whole view into a bitmap; for a scrolling container the full height of its
     * content, not only the part on screen. Null when the view has no size yet.
     */
    public static Bitmap createBitmtByView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int content = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                content += group.getChildAt(i).getHeight();
            }
            height = Math.max(height, content);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        } else {
            view.draw(canvas);
        }
        return bitmap;
    }
}
