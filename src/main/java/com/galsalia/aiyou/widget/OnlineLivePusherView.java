/*
 * Inflates item_online_pusher_user_view and adds it as this container's only child at
 * construction. It keeps no references to the inflated views and has nothing beyond its
 * constructors.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galsalia.aiyou.R;

public class OnlineLivePusherView extends FrameLayout {
    public OnlineLivePusherView(@NonNull Context context) {
        this(context, null);
    }

    public OnlineLivePusherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineLivePusherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With no parent passed, the inflated root's layout parameters are dropped and addView
        // applies FrameLayout defaults.
        View root = LayoutInflater.from(context).inflate(R.layout.item_online_pusher_user_view, null);
        addView(root);
    }
}
