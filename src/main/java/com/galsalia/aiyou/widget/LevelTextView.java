/*
 * Draws the numbers 0, 30, 60 and 100 along the view's width as a scale, in black 14sp
 * anti-aliased text.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galsalia.go.common.utils.Dimens;

public class LevelTextView extends View {
    private int[] title = {0, 30, 60, 100};
    private Paint paint;
    private int widht;
    private int height;

    public LevelTextView(Context context) {
        this(context, null);
    }

    public LevelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Dimens.sp2px(getContext(), 14));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.widht = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a view 1080 px wide gives a step of 10 and labels at x 0, 300, 600 and
        // 1000. Below 100 px the step is 0 and all labels stack at x 0.
        int step = widht / 100;
        for (int i = 0; i < title.length; i++) {
            // The y argument is the text baseline, set to half the height stored in onSizeChanged.
            canvas.drawText(title[i] + "",  title[i] * step, height / 2, paint);
        }
    }
}
