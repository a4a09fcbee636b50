/*
 * Makes radio buttons mutually exclusive even when they are nested inside other layouts. After
 * inflation, hook walks the tree and gives every radio button one shared listener. When a button
 * becomes checked, uncheckOthers walks the tree again and unchecks every other radio button.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose radio buttons may sit anywhere inside nested layouts; checking one unchecks
 * the others.
 */
public class MyRadioGroup extends LinearLayout {
    /**
     * True while uncheckOthers runs, so callbacks it raises are ignored.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored, so only a newly checked button drives the group.
            if (!isChecked || updating) {
                return;
            }
            updating = true;
            uncheckOthers(MyRadioGroup.this, buttonView);
            updating = false;
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when the XML finishes inflating are linked; buttons added later get
        // no listener. Each hooked button's own checked-change listener is replaced.
        hook(this);
    }

    private void hook(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
            } else if (child instanceof ViewGroup) {
                hook((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
