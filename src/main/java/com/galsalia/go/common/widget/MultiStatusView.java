/*
 * Switches a frame between its own XML children and three state views it builds on demand. The
 * first showLoading, showEmpty or showError creates its view, adds it on top filling the frame
 * with a white background, and keeps it in a field for reuse. show then walks every child and
 * tells state views from content by comparing them with those fields. Click listeners live in
 * fields and are read at tap time, so they may be set before or after the views exist.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsalia.aiyou.R;

/**
 * Frame that shows either its content (the children given in XML) or one of the states
 * loading, empty and error. The empty and error views are tappable through their listeners.
 */
public class MultiStatusView extends FrameLayout {
    private View loadingView;
    private TextView emptyView;
    private TextView errorView;
    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        // A null state matches no state view, so every state view is hidden and every other child
        // is shown.
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Being clickable, the loading layout takes taps on itself instead of leaving them to
            // the frame.
            layout.setClickable(true);
            layout.addView(new ProgressBar(getContext()));
            TextView text = new TextView(getContext());
            text.setText(R.string.go_status_loading);
            text.setTextColor(getResources().getColor(R.color.go_text_secondary));
            layout.addView(text);
            loadingView = layout;
            // Added after the XML children, so it is drawn above them.
            addStateView(loadingView);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = stateText(R.string.go_status_empty);
            // The wrapper reads emptyClickListener when tapped, so while that listener is null a
            // tap does nothing.
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emptyClickListener != null) {
                        emptyClickListener.onClick(v);
                    }
                }
            });
            addStateView(emptyView);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = stateText(R.string.go_status_error);
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (errorClickListener != null) {
                        errorClickListener.onClick(v);
                    }
                }
            });
            addStateView(errorView);
        }
        show(errorView);
    }

    public void setEmptyClickListener(OnClickListener listener) {
        emptyClickListener = listener;
    }

    public void setErrorClickListener(OnClickListener listener) {
        errorClickListener = listener;
    }

    private TextView stateText(int textRes) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(textRes);
        text.setTextColor(getResources().getColor(R.color.go_text_secondary));
        return text;
    }

    private void addStateView(View view) {
        view.setBackgroundColor(getResources().getColor(R.color.go_white));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private boolean isStateView(View child) {
        // Fields not yet created are null and no child is null, so unbuilt states never match.
        return child == loadingView || child == emptyView || child == errorView;
    }

    /** Shows the given state view, or the content when it is null. */
    private void show(View state) {
        // Showing empty after loading leaves loading GONE, empty VISIBLE and all content GONE. Any
        // child other than the three state views counts as content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStateView(child)) {
                child.setVisibility(child == state ? VISIBLE : GONE);
            } else {
                child.setVisibility(state == null ? VISIBLE : GONE);
            }
        }
    }
}
