// Stand-in for the alphatabs AlphaTabsIndicator (library not obtainable here): a horizontal
// bottom tab bar whose child views are the tabs. A click on a child selects it (setSelected on
// that child, cleared on the others; the first child starts selected) and tells the listener its
// position.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AlphaTabsIndicator extends LinearLayout {
    private OnTabChangedListner listener;
    private int current = -1;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.weight == 0) {
                    lp.width = 0;
                    lp.weight = 1;
                }
            }
            child.setOnClickListener(v -> select(position, true));
        }
        if (getChildCount() > 0) select(0, false);
    }

    private void select(int position, boolean notify) {
        // Selection here only toggles setSelected. The library's AlphaTabView children fade their
        // icon and text colours instead, and the bar can follow a ViewPager.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        boolean changed = position != current;
        current = position;
        if (notify && changed && listener != null) listener.onTabSelected(position);
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }
}
