/*
 * Binds the comment rows on a recording's detail page. Each row shows the commenter, the date, the
 * like count and the like tint. The item's type then picks a top-level comment layout (1) or a
 * reply layout (2), and its content type picks text (1) or a voice clip (2). Like and reply taps
 * go to an OnControllerListener, and clip taps go to an OnPlayRecordingListener. The caller
 * reports the playing row through setCurrentPlaying, which redraws every row so only that row's
 * clip starts and every other clip stops.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsCommentResult;
import com.galsalia.aiyou.widget.RecordingCommentView;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class HomepageRecordingDetailsCommentAdapter extends GoAdapter<CHomepageRecordingDetailsCommentResult> {

    /**
     * Both listeners stay null until their setters run, and each click handler checks for null, so
     * a tap with no listener does nothing.
     */
    private OnControllerListener onControllerListener = null;
    private OnPlayRecordingListener onPlayRecordingListener = null;

    /**
     * -1 matches no position, so every clip view is stopped on bind until setCurrentPlaying picks
     * a row.
     */
    private int currentPlayingIndex = -1;
    private boolean isPlaying = false;

    public HomepageRecordingDetailsCommentAdapter(Context context, List<CHomepageRecordingDetailsCommentResult> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CHomepageRecordingDetailsCommentResult result, final int position) {
        // A null item returns before any view is touched.
        if (result == null) return;
        // The like count shows as a number only when it is above zero, so 3 gives "3" and 0 shows
        // the like string. The like icon is tinted with the primary color only when getIsLike() is
        // 1.
        holder.setText(R.id.tv_from_username, result.getCommentUserName())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getCommentUserAvatar(), imageView);
                    }
                })
                .setText(R.id.tv_date, result.getTime())
                .setText(R.id.tv_like_count, result.getLikeCount() > 0 ? String.format("%s", result.getLikeCount()) : mContext.getResources().getString(R.string.like))
                .setImageTint(mContext, R.drawable.c2_icon_dianzan, R.id.iv_like_logo, result.getIsLike() == 1 ? R.color.color_primary : R.color.color_font_F3)
                .setChildClickListener(R.id.iv_like_logo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onControllerListener != null) {
                            // Both ids become strings by concatenation, so a record id of 42 is
                            // sent as "42".
                            onControllerListener.onLike("" + result.getRecordId(), "" + result.getCommentId());
                        }
                    }
                })
                .setChildClickListener(R.id.iv_goto_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onControllerListener != null) {
                            // The position passed here is the one captured when this row was last
                            // bound.
                            onControllerListener.onGotoComment(v, position, result);
                        }
                    }
                });
        // For any type other than 1 or 2, neither handler runs and the content views keep the
        // visibility they had before.
        if (result.getType() == 1) {
            handlerComment(holder, result, position);
        } else if (result.getType() == 2) {
            handlerReply(holder, result, position);
        }
    }


    /**
     * Redraws all rows so the row at the new index starts its clip and the one that played before
     * stops. Pass -1 to stop them all.
     */
    public void setCurrentPlaying(int index) {
        this.currentPlayingIndex = index;
        notifyDataSetChanged();
    }

    public void setOnControllerListener(OnControllerListener onControllerListener) {
        this.onControllerListener = onControllerListener;
    }


    /**
     * onLike gets the record and comment ids as strings; onGotoComment gets the tapped view, the
     * row position and the whole item.
     */
    public interface OnControllerListener {
        void onLike(String recordId, String commentId);

        void onGotoComment(View v, int position, CHomepageRecordingDetailsCommentResult item);
    }

    /**
     * Builds the reply header and then shows one content block for the content type: ll_text_reply
     * for text, ll_recording_reply for a clip. Each branch hides the other three blocks, so a
     * reused row shows no leftover content.
     */
    private void handlerReply(GoViewHolder holder, final CHomepageRecordingDetailsCommentResult result, final int position) {
        // The reply string is followed by the replied-to name in a red font tag, which
        // Html.fromHtml renders as colored text.
        String replyTextTo = mContext.getResources().getString(R.string.reply) + "<font color='#FF0D0D' > @" + result.getByCommentUserName() + "</font>";

        if (result.getContentType() == 1) {
            holder.setVisibility(R.id.ll_text_reply, View.VISIBLE)
                    .setVisibility(R.id.tv_text_content, View.GONE)
                    .setVisibility(R.id.rcv_recording_comment, View.GONE)
                    .setVisibility(R.id.ll_recording_reply, View.GONE)
                    .setText(R.id.tv_text_reply, result.getContent());
            TextView tvReplyToUsername = (TextView) holder.getView(R.id.tv_reply_text_to_username);
            tvReplyToUsername.setText(Html.fromHtml(replyTextTo));
        } else if (result.getContentType() == 2) {
            holder.setVisibility(R.id.ll_recording_reply, View.VISIBLE)
                    .setVisibility(R.id.tv_text_content, View.GONE)
                    .setVisibility(R.id.rcv_recording_comment, View.GONE)
                    .setVisibility(R.id.ll_text_reply, View.GONE);

            TextView tvReplyToUsername = (TextView) holder.getView(R.id.tv_reply_recording_to_username);
            tvReplyToUsername.setText(Html.fromHtml(replyTextTo));
            final RecordingCommentView rcvRecordingCommentView = (RecordingCommentView) holder.getView(R.id.rcv_recording_reply);
            // A tap flips the view's playing flag before the listener is called, so onPlay gets
            // true to start the clip and false to stop it. With no listener set, a tap does
            // nothing.
            rcvRecordingCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPlayRecordingListener != null) {
                        rcvRecordingCommentView.setPlaying(!rcvRecordingCommentView.isPlaying());
                        onPlayRecordingListener.onPlay(rcvRecordingCommentView.isPlaying(), position, result.getContent());
                    }
                }
            });
            // Start or stop is decided by the adapter's index, not by the view's own flag, so
            // every bind brings the clip back in line with setCurrentPlaying.
            if (currentPlayingIndex == position) {
                rcvRecordingCommentView.start();
            } else {
                rcvRecordingCommentView.stop();
            }
            rcvRecordingCommentView.setDuration(String.format("%s \u201c", result.getHours()));

        }
    }

    /**
     * Stores the flag and redraws only the row at currentPlayingIndex, so setCurrentPlaying must
     * already point at the right row.
     */
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        notifyItemChanged(currentPlayingIndex);
    }

    private void handlerComment(GoViewHolder holder, final CHomepageRecordingDetailsCommentResult result, final int position) {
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
            final RecordingCommentView rcvRecordingCommentView = (RecordingCommentView) holder.getView(R.id.rcv_recording_comment);
            // Uses the same toggle-then-notify order as the reply clip: the view's flag flips
            // first, so onPlay receives the new state.
            rcvRecordingCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPlayRecordingListener != null) {
                        rcvRecordingCommentView.setPlaying(!rcvRecordingCommentView.isPlaying());
                        onPlayRecordingListener.onPlay(rcvRecordingCommentView.isPlaying(), position, result.getContent());
                    }
                }
            });

            // Every bind resyncs this clip with currentPlayingIndex.
            if (currentPlayingIndex == position) {
                rcvRecordingCommentView.start();
            } else {
                rcvRecordingCommentView.stop();
            }
            rcvRecordingCommentView.setDuration(String.format("%s \u201c", result.getHours()));
        }
    }

    public void setOnPlayRecordingListener(OnPlayRecordingListener onPlayRecordingListener) {
        this.onPlayRecordingListener = onPlayRecordingListener;
    }

    /**
     * msgContent is the item's getContent(), passed unchanged for voice rows.
     */
    public interface OnPlayRecordingListener {
        void onPlay(boolean isPlaying, int position, String msgContent);
    }
}
