/*
 * Draws a horizontal score slider by hand: a track line at mid-height, optional number labels
 * below it, and a scaled logo bitmap resting on the track with the current percent above it.
 * Attributes are read first and the paints are built from them. onSizeChanged derives the drag
 * limits from the view width and the logo size. onTouchEvent moves the logo on ACTION_MOVE and
 * stores the percent text that onDraw paints, and setLevelText supplies the labels and redraws.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.Dimens;

public class StudentScoreView extends View {

    private int dragMin;
    private int dragMax;
    private int indicatorTextColor;
    private float textSize;
    private Paint textPaint;
    private int progressBgColor;
    private Paint bgPaint;
    private int crrentTextColor;
    private Paint logoPaint;
    private int sliderLogo;
    private Bitmap logoBitmap;
    private int width;
    private int height;
    private int[] levelText;
    private String progress = "0";
    private float progressHeight;
    private RectF logoRectF;
    private float lastX;
    private float lastY;
    /**
     * Left x of the logo bitmap. It starts at 0 and changes only on ACTION_MOVE, where it is
     * clamped to 0 or dragMax.
     */
    private float offsetX;
    private int x = 5;
    private int gap;

    public StudentScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initPaint, because it copies the color, stroke and text
        // size fields into the paints.
        initAttrs(attrs);
        initPaint(context);
    }

    public StudentScoreView(Context context) {
        this(context, null);
    }

    public StudentScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(progressBgColor);
        bgPaint.setStrokeWidth(progressHeight);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        logoPaint.setColor(crrentTextColor);
    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StudentScoreView);
        // Styleable entries are read by index, and each has a fallback when the attribute is
        // absent, such as black colors, a 2dp track and 16sp text.
        progressBgColor = typedArray.getColor(2, Color.BLACK);
        progressHeight = typedArray.getDimension(3, Dimens.dp2px(2f));
        indicatorTextColor = typedArray.getColor(1, Color.BLACK);
        textSize = typedArray.getDimension(5, Dimens.sp2px(getContext(), 16f));
        crrentTextColor = typedArray.getColor(0, getContext().getResources().getColor(R.color.color_primary));
        sliderLogo = typedArray.getResourceId(4, R.drawable.h1_icon_dingwen);
        // The slider bitmap is decoded once and scaled to one size for both width and height,
        // taken from the dp_23 dimension. The drag limits and the hit box both depend on that
        // size.
        logoBitmap = imageScale(BitmapFactory.decodeResource(getResources(), sliderLogo), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_23)), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_23)));
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        // Example: a 400px wide view with a 46px logo gives gap 20, dragMax 354 and dragMin 20.
        gap = width / 20;
        dragMax = width - logoBitmap.getWidth();
        dragMin = gap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn last, so where it crosses the logo's bottom edge at mid-height it
        // paints over the bitmap.
        drawSlider(canvas);
        drawIndicatorText(canvas);
        drawProgressBg(canvas);
    }

    private void drawSlider(Canvas canvas) {
        // The bitmap's top sits one bitmap height above mid-height, so its bottom edge rests on
        // the track.
        canvas.drawBitmap(logoBitmap, offsetX, height / 2f - logoBitmap.getHeight(), logoPaint);
        int textWidth = getTextWidth(progress, textPaint);
        int textHeight = getTextHeight(progress, textPaint);
        textPaint.setColor(crrentTextColor);
        // Text x is offsetX plus half the text width, and the baseline sits 10px above the logo's
        // top.
        canvas.drawText(progress, offsetX + textWidth / 2f, (height / 2f - logoBitmap.getHeight()) - 10, textPaint);
    }

    private void drawProgressBg(Canvas canvas) {
        canvas.drawLine(0, height / 2f, width, height / 2f, bgPaint);
    }


    private void drawIndicatorText(Canvas canvas) {
        textPaint.setColor(indicatorTextColor);
        if (levelText == null || levelText.length == 0) {
            return;
        }
        // Labels span the width minus twice gap, split into length - 1 steps, starting at x = 0.
        // With width 400, gap 20 and five labels the step is 90, which places them at 0, 90, 180,
        // 270 and 360, with baselines at three quarters of the height.
        float gapDistance = (width - gap * 2f) / (levelText.length - 1);
        for (int i = 0; i < levelText.length; i++) {
            canvas.drawText(levelText[i] + "", i * gapDistance, height * 3f / 4f, textPaint);
        }
    }


    public void setLevelText(int[] levelText) {
        this.levelText = levelText;
        invalidate();
    }

    private int getTextWidth(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    private int getTextHeight(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * Bitmap缩放
     *
     * @param bitmap    Bitmap源文件
     * @param newWidth  新的宽
     * @param newHeight 新的高
     */
    public static Bitmap imageScale(Bitmap bitmap, int newWidth, int newHeight) {
        // 获取这个图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitMap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitMap1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float downX;
        float downY;
        boolean isDragingLogo;

        downX = event.getX();
        downY = event.getY();
        RectF rectF = new RectF();
        float rl = offsetX;
        // This box matches where drawSlider paints the logo: from offsetX to offsetX plus the
        // bitmap width, and from one bitmap height above mid-height down to mid-height.
        float rt = ((float) (height / 2f - logoBitmap.getHeight()));
        float rr = offsetX + (logoBitmap.getWidth());
        float rb = (((float) (height / 2f - logoBitmap.getHeight())) + (logoBitmap.getHeight()));
        rectF.set(rl, rt, rr, rb);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手势按下时所做的处理
                lastX = event.getX();
                lastY = event.getY();
                // 按下的位置在滑块附近才处理后续拖动
                isDragingLogo = lastX > (rectF.left - downX) && lastX < (rectF.right + downX) && lastY > (rectF.top - downX) && lastY < (rectF.bottom + downX);
                // Returning true on ACTION_DOWN makes the view receive the following MOVE and UP
                // events. Returning false drops the rest of the gesture.
                if (isDragingLogo) {
                    return true;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_MOVE://手势移动时所做的处理
                offsetX = event.getX();
                // A touch at or left of dragMin snaps the logo to 0, not to dragMin, and a touch
                // at or past dragMax stops at dragMax. With the numbers from onSizeChanged, x = 15
                // gives progress 0 and x = 380 gives 354 * 100 / 400 = 88.
                if (offsetX <= dragMin) {
                    offsetX = 0;
                }
                if (offsetX >= dragMax) {
                    offsetX = dragMax;
                }
                // As in StudentScoreLayout, the text is the logo's left edge as a whole percent of
                // the track's width.
                progress = (int) (offsetX * 100 / width) + "";
                invalidate();
                break;
            case MotionEvent.ACTION_UP://手势抬起时所做的处理
                break;
            default:
                break;
        }
        // MOVE and UP fall through to the View's own touch handling, and its return value is
        // passed back.
        return super.onTouchEvent(event);
    }
}
