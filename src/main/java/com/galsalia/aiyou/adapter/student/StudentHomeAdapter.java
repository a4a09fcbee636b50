/*
 * Binds each reading record on a student's homepage: author, date, score, like and comment counts,
 * avatar, cover, a nested list of teacher comments and a play/stop checkbox. Playback state is
 * held in two fields: currentPlaying, the row whose checkbox may appear checked, and isPlaying,
 * whether that row shows checked. The caller sets them through setCurrentPlaying and setPlaying.
 * Like, review and play clicks go to optional listeners set through setters; like and review pass
 * the record id as text, and play passes the position, checked state and audio path.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.HomepageCommentAdapter;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.aiyou.util.RecordingScoreUtil;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生主页
 */

public class StudentHomeAdapter extends GoAdapter<CReadRecordResult> {

    private OnStartOrStopClickListener onStartOrStopClickListener;
    private OnReviewClickListener onReviewClickListener;
    private OnLikeClickListener onLikeClickListener;
    /**
     * -1 matches no row, so every checkbox stays unchecked until setCurrentPlaying is called.
     */
    private int currentPlaying = -1;
    private boolean isPlaying = false;

    public StudentHomeAdapter(Context context, List<CReadRecordResult> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CReadRecordResult result, final int position) {
        if (null == result) {
            return;
        }

        holder.setText(R.id.tv_username, result.getRecordUserName())
                .setText(R.id.tv_content, "")
                .setVisibility(R.id.tv_review, result.isCanReview() ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.tv_score, result.getIsReview() == 1 ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_score, RecordingScoreUtil.rating(result.getRating()))
                .setText(R.id.tv_date, result.getReleaseTime())
                .setText(R.id.tv_like, result.getLikeCount() > 0 ? String.format("%s", result.getLikeCount()) : mContext.getResources().getString(R.string.like))
                .setText(R.id.tv_comment, result.getCommentsCount() > 0 ? String.format("%s", result.getCommentsCount()) : mContext.getResources().getString(R.string.comment))
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getRecordUserAvatar(), imageView);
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
                        if (null != onLikeClickListener) {
                            onLikeClickListener.onLikeClick(v, String.format("%s", result.getRecordId()));
                        }
                    }
                })
                .setChildClickListener(R.id.tv_review, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onReviewClickListener) {
                            onReviewClickListener.onReview(v, String.format("%s", result.getRecordId()));
                        }
                    }
                });

        final CheckBox cbStartOrStop = (CheckBox) holder.getView(R.id.cb_start_or_stop);
        // A click listener is used rather than a checked-change listener, so it fires only on user
        // taps and not on the setChecked calls below. CheckBox toggles before onClick runs, so
        // isChecked reports the new state.
        cbStartOrStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onStartOrStopClickListener) {
                    onStartOrStopClickListener.onStartOrStop(position, cbStartOrStop.isChecked(), result.getPath());
                }
            }
        });

        // The checked state is set again on every bind because recycled rows would otherwise keep
        // another record's state.
        if (currentPlaying == position) {
            cbStartOrStop.setChecked(isPlaying);
        } else {
            cbStartOrStop.setChecked(false);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_recycler_view);
        // A new layout manager and comment adapter are created on every bind, which replaces
        // whatever the recycled row showed for its previous record.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HomepageCommentAdapter homepageCommentAdapter = new HomepageCommentAdapter(mContext, new ArrayList<>(), R.layout.item_recording_show_teacher_comment);
        recyclerView.setAdapter(homepageCommentAdapter);
        homepageCommentAdapter.addAll(result.getTeacherCommentList());
    }

    public void setOnReviewClickListener(OnReviewClickListener onReviewClickListener) {
        this.onReviewClickListener = onReviewClickListener;
    }

    /**
     * 设置正在播放的状态
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        // Only the currentPlaying row is redrawn, so setCurrentPlaying must run first for the
        // right row to update.
        notifyItemChanged(currentPlaying);
    }

    public void setOnStartOrStopClickListener(OnStartOrStopClickListener onStartOrStopClickListener) {
        this.onStartOrStopClickListener = onStartOrStopClickListener;
    }

    public void setCurrentPlaying(int currentPlaying) {
        this.currentPlaying = currentPlaying;
        // The whole list is refreshed because the previously playing position is not kept, and
        // that row must be redrawn to uncheck.
        notifyDataSetChanged();
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnStartOrStopClickListener {
        /**
         * 开始或停止
         */
        void onStartOrStop(int position, boolean checked, String url);
    }

    public interface OnReviewClickListener {
        void onReview(View view, String recordId);
    }

    public interface OnLikeClickListener {
        void onLikeClick(View view, String recordId);
    }
}
