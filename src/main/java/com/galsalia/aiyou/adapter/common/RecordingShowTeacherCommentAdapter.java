/*
 * Binds teacher comment entries into list rows, showing each teacher's name, time and avatar plus
 * either a text comment or an audio comment view. The entry's type picks the form: type 1 shows
 * the text, and any other type shows the RecordingCommentView instead. A tap on the audio view is
 * forwarded to the listener registered through setOnCommentAudioClickListener. The listener field
 * is read at tap time, so registering it after rows are bound still takes effect.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.aiyou.widget.RecordingCommentView;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 流利说-点评教师
 */
public class RecordingShowTeacherCommentAdapter extends GoAdapter<SRecordingShowListResult.TeacherCommentBean> {

    /**
     * Receives audio comment taps; while it is null, taps on the audio view do nothing.
     */
    private OnCommentAudioClickListener onCommentAudioClickListener;

    public RecordingShowTeacherCommentAdapter(Context mContext, List<SRecordingShowListResult.TeacherCommentBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SRecordingShowListResult.TeacherCommentBean result, int position) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (result == null) return;
        // The type 1 check drives three setters together, so the text view and the audio view are
        // never both visible; non-text types also blank the text so stale content does not linger.
        holder.setText(R.id.tv_teacher_name, result.getTeacherName())
                .setVisibility(R.id.tv_comment, result.getType() == 1 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.rcv_recording_comment_view, result.getType() == 1 ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_comment, result.getType() == 1 ? result.getContent() : "")
                .setText(R.id.tv_time, result.getTime())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getTeacherAvatar(), imageView);
                    }
                });
        // The click reports the view's playing state at tap time together with the entry's
        // content, which for audio entries is passed on as the path.
        final RecordingCommentView recordingCommentView = (RecordingCommentView) holder.getView(R.id.rcv_recording_comment_view);
        recordingCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentAudioClickListener != null) {
                    onCommentAudioClickListener.onCommentAudio(recordingCommentView.isPlaying(), result.getContent());
                }
            }
        });
    }

    public void setOnCommentAudioClickListener(OnCommentAudioClickListener onCommentAudioClickListener) {
        this.onCommentAudioClickListener = onCommentAudioClickListener;
    }

    /**
     * Implemented by the screen that plays or stops comment audio.
     */
    public interface OnCommentAudioClickListener {
        void onCommentAudio(boolean isPlaying, String path);
    }
}
