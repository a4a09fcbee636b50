/*
 * Binds the comments and replies under a recording show: getType 1 is a comment and 2 is a reply,
 * while getContentType 1 is text and 2 is a voice recording. Every row gets the author, avatar,
 * time, like count and like tint, and like and reply taps go to OnControllerListener. A recording
 * row drives a RecordingCommentView that plays only when its position equals currentPlayingIndex,
 * which is set through setCurrentPlaying and reapplied on each bind. Tapping a recording flips the
 * view's own playing flag and reports the new state, with the content as url, to
 * OnPlayRecordingListener.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsCommentResult;
import com.galsalia.aiyou.widget.RecordingCommentView;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class RecordingShowDetailsCommentAdapter extends GoAdapter<SRecordingShowDetailsCommentResult> {

    private OnControllerListener onControllerListener;
    /**
     * 当前播放的索引
     */
    private int currentPlayingIndex = -1;
    /**
     * 是否正在播放
     */
    private boolean isPlaying = false;
    private OnPlayRecordingListener onPlayRecordingListener;

    public RecordingShowDetailsCommentAdapter(Context context, List<SRecordingShowDetailsCommentResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final SRecordingShowDetailsCommentResult result, final int position) {
        if (result == null) return;
        holder.setText(R.id.tv_from_username, result.getCommentsUserName())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getCommentsUserAvatar(), imageView);
                    }
                }).setText(R.id.tv_date, result.getTime())
                .setText(R.id.tv_like_count, result.getLikeCount() > 0 ? String.format("%s", result.getLikeCount()) : mContext.getResources().getString(R.string.like))
                .setImageTint(mContext, R.drawable.c2_icon_dianzan, R.id.iv_like_logo, result.getIsLike() == 1 ? R.color.color_primary : R.color.color_font_F3)
                .setChildClickListener(R.id.iv_like_logo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onControllerListener != null) {
                            // The numeric id is turned into a string before it is handed to
                            // onLike.
                            onControllerListener.onLike(result.getId()+"");
                        }
                    }
                }).setChildClickListener(R.id.iv_goto_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onControllerListener != null) {
                    // Passes the tapped view, the position and the whole item, not just the id.
                    onControllerListener.onGotoComment(view, position, result);
                }
            }
        });

        // Types other than 1 and 2 leave the content views as they were last set on this row view.
        if (result.getType() == 1) {//评论
            handlerComment(holder, result, position);
        } else if (result.getType() == 2) {//回复
            handlerReply(holder, result, position);
        }
    }

    /**
     * Rebinds every row, so a change from 2 to 5 stops the view at row 2 and starts the one at row
     * 5; -1 stops all of them.
     */
    public void setCurrentPlaying(int currentPlaying) {
        this.currentPlayingIndex = currentPlaying;
        notifyDataSetChanged();
    }

    public void setOnControllerListener(OnControllerListener onControllerListener) {
        this.onControllerListener = onControllerListener;
    }

    public interface OnControllerListener {
        void onLike(String id);

        void onGotoComment(View view, int position, SRecordingShowDetailsCommentResult result);
    }

    private void handlerReply(GoViewHolder holder, final SRecordingShowDetailsCommentResult result, final int position) {
        String text = mContext.getResources().getString(R.string.reply) + "<font color='#FF0D0D' > @" + result.getByCommentsUserName() + "</font>";
        if (result.getContentType() == 1) {
            holder.setVisibility(R.id.ll_text_reply, View.VISIBLE)
                    .setVisibility(R.id.tv_text_content, View.GONE)
                    .setVisibility(R.id.rcv_recording_comment, View.GONE)
                    .setVisibility(R.id.ll_recording_reply, View.GONE)
                    .setText(R.id.tv_text_reply, result.getContent());
            TextView tvReply = holder.getView(R.id.tv_reply_text_to_username);
            tvReply.setText(Html.fromHtml(text));
        } else if (result.getContentType() == 2) {
            holder.setVisibility(R.id.ll_recording_reply, View.VISIBLE)
                    .setVisibility(R.id.tv_text_content, View.GONE)
                    .setVisibility(R.id.rcv_recording_comment, View.GONE)
                    .setVisibility(R.id.ll_text_reply, View.GONE);
            ((TextView) holder.getView(R.id.tv_reply_recording_to_username)).setText(Html.fromHtml(text));
            // Without a play listener the tap does nothing. With one, the view's flag is flipped
            // first, so onPlay receives the new state.
            final RecordingCommentView rcvRecordingCommentView = holder.getView(R.id.rcv_recording_reply);
            rcvRecordingCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPlayRecordingListener != null) {
                        rcvRecordingCommentView.setPlaying(!rcvRecordingCommentView.isPlaying());
                        onPlayRecordingListener.onPlay(rcvRecordingCommentView.isPlaying(), position, result.getContent());
                    }
                }
            });
            // Start or stop follows only currentPlayingIndex, not the flag flipped on tap.
            if (currentPlayingIndex == position) {//播放
                rcvRecordingCommentView.start();
            } else {//停止
                rcvRecordingCommentView.stop();
            }
            // The duration is the hours value, a space and a left double quotation mark, so 12
            // gives "12 " followed by that mark.
            rcvRecordingCommentView.setDuration(String.format("%s \u201c", result.getHours()));
        }
    }

    /**
     * Stores the flag and rebinds just the row at currentPlayingIndex, which reapplies its start
     * or stop.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyItemChanged(currentPlayingIndex);
    }

    /**
     * Mirrors handlerReply for top-level comments. Text goes straight into tv_text_content, a
     * recording uses rcv_recording_comment, and no reply label is built.
     */
    private void handlerComment(GoViewHolder holder, final SRecordingShowDetailsCommentResult result, final int position) {
        if (result.getContentType() == 1) {
            holder.setVisibility(R.id.tv_text_content, View.VISIBLE)
                    .setText(R.id.tv_text_content, result.getContent())
                    .setVisibility(R.id.rcv_recording_comment, View.GONE)
                    .setVisibility(R.id.ll_text_reply, View.GONE)
                    .setVisibility(R.id.ll_recording_reply, View.GONE);
        } else if (result.getContentType() == 2) {
            holder.setVisibility(R.id.rcv_recording_comment, View.VISIBLE)
                    .setVisibility(R.id.tv_text_content, View.GONE)
                    .setVisibility(R.id.ll_text_reply, View.GONE)
                    .setVisibility(R.id.ll_recording_reply, View.GONE);
            final RecordingCommentView rcvRecordingCommentView = holder.getView(R.id.rcv_recording_comment);
            rcvRecordingCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same toggle-then-report order as in handlerReply.
                    if (onPlayRecordingListener != null) {
                        rcvRecordingCommentView.setPlaying(!rcvRecordingCommentView.isPlaying());
                        onPlayRecordingListener.onPlay(rcvRecordingCommentView.isPlaying(), position, result.getContent());
                    }

                }
            });
            if (currentPlayingIndex == position) {//播放
                rcvRecordingCommentView.start();

            } else {//停止
                rcvRecordingCommentView.stop();
            }
            rcvRecordingCommentView.setDuration(String.format("%s \u201c", result.getHours()));
        }
    }

    public void setOnPlayRecordingListener(OnPlayRecordingListener onPlayRecordingListener) {
        this.onPlayRecordingListener = onPlayRecordingListener;
    }

    /**
     * url carries getContent of a recording item, and position is the same index that
     * setCurrentPlaying compares against.
     */
    public interface OnPlayRecordingListener {
        void onPlay(boolean isPlaying, int position, String url);
    }
}
