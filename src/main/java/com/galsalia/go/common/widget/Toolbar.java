/*
 * Builds a title bar from the go_widget_toolbar layout and fills its title and right-hand text
 * from XML attributes. The right text is hidden whenever it is empty. Left and right click
 * handlers are adapted from this class's own listener interfaces to View.OnClickListener.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsalia.aiyou.R;

/**
 * Title bar: a back button on the left, the title in the middle and an optional text action on
 * the right. XML attributes (declare-styleable go_Toolbar): go_title, go_rightText.
 * Without a left listener the back button finishes nothing; screens set their own.
 */
public class Toolbar extends RelativeLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this layout itself, so the three ids must exist in go_widget_toolbar or
        // the lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.go_widget_toolbar, this, true);
        tvLeft = findViewById(R.id.go_toolbar_left);
        tvTitle = findViewById(R.id.go_toolbar_title);
        tvRight = findViewById(R.id.go_toolbar_right);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.go_Toolbar);
            tvTitle.setText(a.getString(R.styleable.go_Toolbar_go_title));
            // A missing attribute comes back as null, which hides the right text.
            setRightText(a.getString(R.styleable.go_Toolbar_go_rightText));
            a.recycle();
        } else {
            // Without attributes there is no right text, so it starts hidden.
            setRightText(null);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Private, so the right text can only come from XML at construction.
     */
    private void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnLeftClickListener(final OnLeftClickListener listener) {
        // Passing null removes the click handler instead of wrapping a null listener that would
        // throw on tap.
        tvLeft.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setOnRightClickListener(final OnRightClickListener listener) {
        tvRight.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public interface OnLeftClickListener {
        void onClick(View v);
    }

    public interface OnRightClickListener {
        void onClick(View v);
    }
}
