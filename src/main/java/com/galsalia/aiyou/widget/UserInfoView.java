/*
 * Shows one labeled row with a key text, a value text and a right arrow. The texts are filled from
 * string resources and the arrow's visibility is set from XML attributes at construction.
 * Afterwards the key can be replaced, and the value can be set and read back as a string.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class UserInfoView extends RelativeLayout {

    private TextView tvKey;
    private TextView tvValue;
    private ImageView ivArrow;
    private int leftTextRes;
    private int rightTextRes;
    private boolean showArrow;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attr) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attr, R.styleable.UserInfoView);
        // Index 0 is the key text and index 1 the value text, with -1 marking an unset attribute
        // so the layout's own text stays. The arrow defaults to visible when attribute 2 is
        // absent.
        leftTextRes = obtainStyledAttributes.getResourceId(0, -1);
        rightTextRes = obtainStyledAttributes.getResourceId(1, -1);
        showArrow = obtainStyledAttributes.getBoolean(2, true);
        obtainStyledAttributes.recycle();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_user_info_view, this, false);
        addView(view);

        tvKey = view.findViewById(R.id.tv_key);

        tvValue = view.findViewById(R.id.tv_value);
        ivArrow = view.findViewById(R.id.iv_arrow_right);
        if (leftTextRes != -1) {
            tvKey.setText(leftTextRes);
        }
        if (rightTextRes != -1) {
            tvValue.setText(rightTextRes);
        }
        ivArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setKey(String key) {
        // The setters and getValue first check whether the target view is null. If it is, the
        // setters do nothing and getValue returns an empty string; otherwise getValue returns the
        // current text.
        if (tvKey == null) {
            return;
        }
        tvKey.setText(key);
    }


    public void setValue(String value) {
        if (tvValue == null)
            return;
        tvValue.setText(value);
    }

    public String getValue() {
        if (tvValue != null) {
            return tvValue.getText().toString();
        }
        return "";
    }

}
