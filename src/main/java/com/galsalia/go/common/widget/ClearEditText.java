/*
 * Shows or hides a clear drawable at the right end of the field whenever its text or focus
 * changes. A finger lifted over that drawable empties the text. updateClearMark alone decides
 * visibility and is called from the text watcher, from focus changes and once at construction.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galsalia.aiyou.R;

/**
 * Edit text with a clear mark at its end, shown while it has focus and text; a tap on the mark
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    /**
     * Kept from onFocusChanged because updateClearMark needs the focus state on every text change.
     */
    private boolean focused;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getResources().getDrawable(R.drawable.go_ic_clear);
        // The mark is a square 1.2 times the text size, e.g. 48 px for 40 px text.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearMark();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        updateClearMark();
    }

    private void updateClearMark() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = focused && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; left, top and bottom drawables set in XML or by other code
        // are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap region runs from where the right drawable area starts to the inner edge of
            // the right padding: a width of 600, total right padding of 80 and right padding of 16
            // give x from 520 to 584.
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                // Emptying the text fires the watcher, which hides the mark. Returning true keeps
                // this release from reaching the default touch handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
