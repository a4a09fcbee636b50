/*
 * Builds a menu row from an inflated layout that holds a left icon, a title and a count badge. The
 * icon and title are filled once from XML attributes while the view is constructed, and callers
 * then drive only the badge through setUnreadMsg, which switches its visibility and text.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class StudentMineItemView extends FrameLayout {
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvPoint;
    private int leftDrawableRes;
    private int titleRes;

    public StudentMineItemView(Context context) {
        this(context, null);
    }

    public StudentMineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentMineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attr) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attr, R.styleable.StudentMineItemView);
        // Attributes are read by position in the styleable array, index 0 for the icon and 1 for
        // the title. A value of -1 marks an unset attribute, so the layout's own icon or text
        // stays.
        leftDrawableRes = obtainStyledAttributes.getResourceId(0, -1);
        titleRes = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        // Inflating with this view as parent but attachToRoot false keeps the layout root's
        // params, and addView then attaches the row by hand.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_student_mine_item, this, false);
        addView(view);
        ivLeft = view.findViewById(R.id.iv_avatar);
        tvTitle = view.findViewById(R.id.tv_item_name);
        tvPoint = view.findViewById(R.id.tv_point);

        if (leftDrawableRes != -1) {
            ivLeft.setImageResource(leftDrawableRes);
        }
        if (titleRes != -1) {
            tvTitle.setText(getContext().getString(titleRes));
        }
    }

    public void setUnreadMsg(long count) {
        // A count above zero shows the badge with the number, so 3 shows "3". Zero or a negative
        // count hides the badge and resets its text to "0".
        if (count > 0) {
            tvPoint.setVisibility(VISIBLE);
            tvPoint.setText(String.format("%s", count));
        } else {
            tvPoint.setVisibility(GONE);
            tvPoint.setText(String.format("%s", 0));
        }
    }
}
