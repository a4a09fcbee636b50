/*
 * Inflates the same item_online_pusher_user_view layout as OnlineLivePusherView and adds it as its
 * only child. It also keeps a reference to the fl_video_view_container frame found inside that
 * layout.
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

public class OnlinePlayView extends FrameLayout {

    /**
     * Set in initView from the inflated layout; it stays null if that layout has no view with this
     * id.
     */
    private FrameLayout flVideoContainer;

    public OnlinePlayView(@NonNull Context context) {
        this(context, null);
    }

    public OnlinePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlinePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_online_pusher_user_view, null);
        addView(root);
        flVideoContainer = root.findViewById(R.id.fl_video_view_container);
    }
}
