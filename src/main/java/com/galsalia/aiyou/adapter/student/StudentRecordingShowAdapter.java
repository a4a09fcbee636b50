/*
 * Binds each recording-share entry to a list row: author name and avatar, share name, cover,
 * release time, score, like and comment counts, a play/stop toggle and a nested list of teacher
 * comments. Taps on the like, review, avatar, play toggle and teacher-comment audio go to optional
 * listeners set through the setters, and each call carries the row's entry, share id or position.
 * Playback state lives in two fields, the active row and whether it plays. The host updates them
 * with setCurrentPlaying and setPlaying so that redrawn rows show the right toggle state.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.RecordingShowTeacherCommentAdapter;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.aiyou.util.RecordingScoreUtil;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生录音展示适配器
 */
public class StudentRecordingShowAdapter extends GoAdapter<SRecordingShowListResult> {

    /**
     * Each listener is optional; while one is null, a tap on its view does nothing.
     */
    private OnReviewClickListener onReviewClickListener;
    private OnGotoHomepageClickListener onGotoHomepageClickListener;
    private OnCommentAudioClickListener onCommentAudioClickListener;
    private OnLikeClickListener onLikeClickListener;

    private OnStartOrStopClickListener onStartOrStopClickListener;
    /**
     * Index of the row whose recording is active; -1 matches no row, so every toggle is drawn
     * unchecked.
     */
    private int currentPlaying = -1;
    /**
     * Only read for the row at currentPlaying; every other row draws its toggle unchecked whatever
     * this holds.
     */
    private boolean isPlaying = false;

    public StudentRecordingShowAdapter(Context context, List<SRecordingShowListResult> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SRecordingShowListResult result, int position) {
        // A null entry returns early and leaves the recycled row's views as they were last bound.
        if (result == null) {
            return;
        }

        // A like or comment count of zero or below shows the localized word instead, so 0 likes
        // shows the like string and 12 shows "12". The score text is always set, but it is visible
        // only when isReview equals 1. The review button is visible only when isCanReview is true.
        holder.setText(R.id.tv_username, result.getStudentName())
                .setText(R.id.tv_content, "")
                .setVisibility(R.id.tv_review, result.isCanReview() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.tv_score, (result.getIsReview() == 1) ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_score, RecordingScoreUtil.rating(result.getRating()))
                .setText(R.id.tv_content, result.getShareName() + "")
                .setText(R.id.tv_date, result.getReleaseTime())
                .setText(R.id.tv_like, (result.getLikeCount() > 0) ? String.format("%s", result.getLikeCount()) : mContext.getResources().getString(R.string.like))
                .setText(R.id.tv_comment, (result.getCommentsCount() > 0) ? String.format("%s", result.getCommentsCount()) : mContext.getResources().getString(R.string.comment))
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getStudentAvatar(), imageView);
                    }
                })
                .setImageLoader(R.id.iv_picture, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getCover(), imageView);
                    }
                })
                .setChildClickListener(R.id.tv_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onLikeClickListener != null) {
                            onLikeClickListener.onLikeClick(v, result.getShareId() + "");
                        }
                    }
                })
                .setChildClickListener(R.id.tv_review, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReviewClickListener != null) {
                            // The review callback receives the whole entry, its share id as text
                            // and the position this row was bound at.
                            onReviewClickListener.onReview(v, result, result.getShareId() + "", position);
                        }
                    }
                })
                .setChildClickListener(R.id.civ_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onGotoHomepageClickListener != null) {
                            onGotoHomepageClickListener.onGotoView(v, result);
                        }
                    }
                });

        CheckBox cbStartOrStop = (CheckBox) holder.getView(R.id.cb_start_or_stop);
        // The checkbox has already toggled when its click listener runs, so isChecked() gives the
        // requested state: true to start, false to stop.
        cbStartOrStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStartOrStopClickListener != null) {
                    onStartOrStopClickListener.onStartOrStop(position, cbStartOrStop.isChecked(), result.getPath());
                }
            }
        });
        // Recycled rows keep their old checked state, so every bind sets it again. Only the row
        // equal to currentPlaying may show checked, and only while isPlaying is true.
        if (currentPlaying == position) {
            cbStartOrStop.setChecked(isPlaying);
        } else {
            cbStartOrStop.setChecked(false);
        }


        // A fresh layout manager and comment adapter are built on every bind, so a recycled row
        // never keeps another entry's comments.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecordingShowTeacherCommentAdapter adapter = new RecordingShowTeacherCommentAdapter(mContext, new ArrayList<>(), R.layout.item_recording_show_teacher_comment);
        recyclerView.setAdapter(adapter);
        // Forwards teacher-comment audio taps with this row's position added, so the host can tell
        // which outer row the comment belongs to.
        adapter.setOnCommentAudioClickListener(new RecordingShowTeacherCommentAdapter.OnCommentAudioClickListener() {
            @Override
            public void onCommentAudio(boolean isPlaying, String path) {
                if (onCommentAudioClickListener != null) {
                    onCommentAudioClickListener.onCommentAudio(position, isPlaying, path);
                }
            }
        });
        // Fills the nested list with this entry's teacher comments after the audio listener is
        // already in place.
        adapter.addAll(result.getTeacherCommentList());
    }

    /**
     * Receives the row position, the toggle's new checked state and the entry's recording path.
     */
    public interface OnStartOrStopClickListener{
        void onStartOrStop(int position, boolean isPlaying, String path);
    }

    public void setOnCommentAudioClickListener(OnCommentAudioClickListener onCommentAudioClickListener) {
        this.onCommentAudioClickListener = onCommentAudioClickListener;
    }

    public void setOnGotoHomepageClickListener(OnGotoHomepageClickListener onGotoHomepageClickListener) {
        this.onGotoHomepageClickListener = onGotoHomepageClickListener;
    }

    public void setOnReviewClickListener(OnReviewClickListener onReviewClickListener) {
        this.onReviewClickListener = onReviewClickListener;
    }

    /**
     * Redraws only the row at currentPlaying, so call setCurrentPlaying first when playback moves
     * to another row; otherwise the new state is drawn on the old row.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyItemChanged(currentPlaying);
    }

    public void setOnStartOrStopClickListener(OnStartOrStopClickListener onStartOrStopClickListener) {
        this.onStartOrStopClickListener = onStartOrStopClickListener;
    }

    /**
     * Redraws every row rather than one, because the row that was playing before must also be
     * reset to unchecked.
     */
    public void setCurrentPlaying(int currentPlaying) {
        this.currentPlaying = currentPlaying;
        notifyDataSetChanged();
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnReviewClickListener {
        void onReview(View v, SRecordingShowListResult result, String shareId, int position);
    }

    public interface OnGotoHomepageClickListener {
        void onGotoView(View v, SRecordingShowListResult result);
    }

    public interface OnCommentAudioClickListener {
        void onCommentAudio(int position, boolean isPlaying, String path);
    }

    public interface OnLikeClickListener {
        void onLikeClick(View v, String shareId);
    }
}
