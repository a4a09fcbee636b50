/*
 * Shows a voice comment as a duration label and an image that start() and stop() switch through
 * Glide between the playing drawable and a static icon. isPlaying records the last state that was
 * set, but the image changes only in start() and stop().
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsalia.aiyou.R;

public class RecordingCommentView extends FrameLayout {
    private TextView tvDuration;
    private ImageView ivAnimation;
    /**
     * This starts as true, even before start() has loaded any image.
     */
    private boolean isPlaying = true;

    public RecordingCommentView(@NonNull Context context) {
        this(context, null);
    }

    public RecordingCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingCommentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout's root layout_ attributes, so the child
        // gets FrameLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recording_comment, null);
        addView(view);
        tvDuration = view.findViewById(R.id.tv_duration);
        ivAnimation = view.findViewById(R.id.iv_animation);
    }

    /**
     * Only the flag is changed here; the image stays as it is until start() or stop() is called.
     */
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        invalidate();
    }

    public void start() {
        isPlaying = true;
        // The image field is checked for null because findViewById returns null when the layout
        // lacks the id.
        if (ivAnimation != null) {
            Glide.with(this)
                    .load(R.drawable.audio_play)
                    .into(ivAnimation);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void stop() {
        isPlaying = false;
        if (ivAnimation != null) {
            Glide.with(this)
                    .load(R.drawable.c2_icon_yuyin03)
                    .into(ivAnimation);
        }
    }

    /**
     * The text is shown exactly as passed in, with no formatting.
     */
    public void setDuration(String duration) {
        if (tvDuration != null) {
            tvDuration.setText(duration);
        }
    }
}
