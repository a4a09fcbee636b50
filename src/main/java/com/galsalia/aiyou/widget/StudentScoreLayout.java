/*
 * Lets the user drag a progress block sideways along a line inside an inflated layout and shows
 * the block's position as a whole percent. Touches on the block reach onTouch, which records the
 * press point on ACTION_DOWN. On each ACTION_MOVE it shifts the block by how far the finger has
 * moved, as long as the block stays within the line.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class StudentScoreLayout extends FrameLayout implements View.OnTouchListener {
    private LinearLayout llLine;
    private TextView tvProgressText;
    private int progress = 0;
    private LinearLayout llProgress;
    private LinearLayout llScores;

    public StudentScoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public StudentScoreLayout(Context context) {
        this(context, null);
    }

    public StudentScoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Press point in the block's own coordinates, set on ACTION_DOWN and read on every later move.
     */
    private int sx;
    private int sy;

    private void initListener() {
        llProgress.setOnTouchListener(this);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_student_score_view, null);
        addView(view);
        llLine = view.findViewById(R.id.ll_line);
        tvProgressText = view.findViewById(R.id.tv_progress_text);
        llProgress = view.findViewById(R.id.ll_progress);
        llScores = view.findViewById(R.id.ll_scale);
        tvProgressText.setText(progress + "");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Left and right edges the block would take after the current move, checked against the line
     * before they are applied.
     */
    private int tL;
    private int tR;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_MOVE reach the move logic. UP, CANCEL and any other action
        // are consumed with true and leave the block where it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sx = (int) event.getX();
                sy = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        // Event coordinates are relative to the block, which moves with the finger, so this is the
        // finger's distance from the grabbed point. Shifting the block by that distance puts the
        // grabbed point back under the finger. On ACTION_DOWN the offset is zero and the block is
        // laid out in place.
        int offsetX = x - sx;
        int offsetY = y - sy;
        int left = llProgress.getLeft();
        int right = llProgress.getRight();
        int top = llProgress.getTop();
        int bottom = llProgress.getBottom();
        tL = left + offsetX;
        tR = right + offsetX;
        if (tL >= 0 && tR < llLine.getRight()) {
            llProgress.layout(tL, top, tR, bottom);
            // The new text lays the block out again, so its margin keeps it where it was dragged.
            ((FrameLayout.LayoutParams) llProgress.getLayoutParams()).leftMargin = tL;
            // Integer math truncates: with the line's right edge at 500 and tL at 137, progress is
            // 13700 / 500 = 27.
            progress = tL * 100 / llLine.getRight();
            tvProgressText.setText(progress + "");
            invalidate();
        }
        return true;
    }
}
