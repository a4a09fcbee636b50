// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): title bar with left icon, title and right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final ImageView left, right;
    private final TextView title;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        right = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        addView(left, new LayoutParams(size, size));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(size, size));
    }

    public void setTitle(CharSequence text) { title.setText(text); }
    public void setLeftIcon(int resId) { left.setImageResource(resId); }
    public void setRightIcon(int resId) { right.setImageResource(resId); }
    public void setOnLeftClickListener(OnClickListener l) { left.setOnClickListener(l); }
    public void setOnRightClickListener(OnClickListener l) { right.setOnClickListener(l); }
}
