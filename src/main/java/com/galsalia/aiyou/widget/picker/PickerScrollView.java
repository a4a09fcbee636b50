/*
 * Keeps its own copy of the entries, the selected index and a vertical drag offset, moveLen. Touch
 * moves add to moveLen and shift the selection by one each time the offset passes half an entry
 * height. onDraw places up to three entries on each side of the selection, shrinking and fading
 * each with its distance from the centre. On lift or cancel the offset resets to 0 and the
 * listener receives the selected entry; setData and setSelected change state without telling it.
 */
package com.galsalia.aiyou.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: the selected entry sits large in the middle with its neighbours smaller and
 * fainter above and below. Dragging up or down moves the selection; when the finger lifts,
 * the wheel settles on the nearest entry and the listener gets it.
 */
public class PickerScrollView extends View {

    private static final int VISIBLE_ABOVE_BELOW = 2;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int OTHER_COLOR = Color.parseColor("#999999");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by setData from the caller's list, so later adds or removes on that list do not reach
     * the wheel.
     */
    private final List<Pickers> data = new ArrayList<>();
    private final float maxTextSize;
    private final float minTextSize;
    private int selected;
    /** Finger offset from the selected entry's place, in pixels. */
    private float moveLen;
    private float lastDownY;
    private onSelectListener selectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maxTextSize = 20 * density;
        minTextSize = 14 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public void setData(List<Pickers> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the current index while it still fits, otherwise moves to the last entry. An empty
        // list leaves 0, which onDraw and onTouchEvent never use because both return early.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        moveLen = 0;
        invalidate();
    }

    /**
     * Selects the entry at index without telling the listener.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            moveLen = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The content height holds five entries: the selection plus two above and two below.
        // Before layout, with no height yet, 1.6 times the largest text size is used.
        return h > 0 ? h / (2f * VISIBLE_ABOVE_BELOW + 1) : maxTextSize * 1.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getWidth() / 2f;
        // Goes one entry past the visible two on each side, so an entry sliding in during a drag
        // is already drawn. Indexes outside the list are skipped.
        for (int offset = -VISIBLE_ABOVE_BELOW - 1; offset <= VISIBLE_ABOVE_BELOW + 1; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + offset * itemHeight + moveLen;
            // Distance is 0 at the centre and 1 three entries away. For example, with itemHeight
            // 40, an entry 60 px off centre gets 60/120 = 0.5: its text size is halfway between 20
            // and 14 dp, and its alpha is (int) (255*0.65) = 165.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ABOVE_BELOW + 1)));
            paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * distance);
            // Only an entry within half an entry height of the centre (distance under 1/6) gets
            // the selected colour. The setAlpha that follows replaces that colour's own alpha.
            paint.setColor(distance < 0.5f / (VISIBLE_ABOVE_BELOW + 1) ? SELECTED_COLOR : OTHER_COLOR);
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline by the middle of ascent and descent so the text is vertically
            // centred on y.
            canvas.drawText(data.get(index).getShowConetnt(), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastDownY is updated on each move, so moveLen sums the per-event deltas;
                // dragging down makes it positive.
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Each full entry height moved shifts the selection by one.
                while (moveLen > itemHeight / 2 && selected > 0) {
                    // Dragging down past half an entry selects the previous entry and takes one
                    // entry height off the offset. For example, with itemHeight 40, moveLen 25
                    // becomes selected-1 and moveLen -15.
                    selected--;
                    moveLen -= itemHeight;
                }
                while (moveLen < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += itemHeight;
                }
                // At either end of the list the loops stop shifting, so this clamp limits the
                // overshoot to half an entry height.
                moveLen = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, moveLen));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back onto the selected entry. The listener is told on cancel too, and even
                // when the selection did not change.
                moveLen = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
