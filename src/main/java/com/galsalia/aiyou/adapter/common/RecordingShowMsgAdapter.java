/*
 * Binds message rows that report a comment on a shared recording. Each row shows the commenter's
 * name, avatar and time, a header naming the shared student in a font color tag, and the shared
 * cover and text. Voice comments also get a RecordingCommentView. Reply taps hand the whole item
 * to OnReplyClickListener, and recording taps hand the view, position and content to
 * OnRecordingPlayListener. Playback is driven only by currentPlayingIndex: setCurrentPlaying
 * rebinds all rows, the row whose position matches starts, and the others stop.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.aiyou.widget.RecordingCommentView;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class RecordingShowMsgAdapter extends GoAdapter<CRecordingMsgListResult> {
    private OnRecordingPlayListener onRecordingPlayListener;
    private OnReplyClickListener onReplyClickListener;
    /**
     * 当前播放的索引
     */
    private int currentPlayingIndex = -1;

    public RecordingShowMsgAdapter(Context context, List<CRecordingMsgListResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final CRecordingMsgListResult result, final int position) {
        // After the null check, the header is built from the comment string resource plus "@name:"
        // in a font color tag. The content is appended only for content type 1, because for other
        // types the content is passed on as the recording url.
        if (result == null) return;
        ((TextView) holder.getView(R.id.tv_comment_content)).setText(Html.fromHtml(result.getContentType() == 1 ? mContext.getResources().getString(R.string.comment) + "<font color='#FF0D0D'>@" + result.getShareStudentName() + ":</font>" + result.getContent() : mContext.getResources().getString(R.string.comment) + "<font color='#FF0D0D'>@" + result.getShareStudentName() + ":</font>"));
        // The recording view is hidden only for content type 1; any other type shows it.
        holder.setText(R.id.tv_username, result.getCommentsUserName())
                .setVisibility(R.id.rcv_recording_comment, result.getContentType() == 1 ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_release_time, result.getTime())
                .setText(R.id.tv_author, String.format("@%s", result.getShareStudentName()))
                .setText(R.id.tv_comment, result.getShareContent())
                .setImageLoader(R.id.iv_cover, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getCover(), imageView);
                    }
                })
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getCommentsUserAvatar(), imageView);
                    }
                })
                .setChildClickListener(R.id.tv_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onReplyClickListener != null) {
                            onReplyClickListener.onReplyClick(result);
                        }
                    }
                })
                .setChildClickListener(R.id.rcv_recording_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRecordingPlayListener != null) {
                            onRecordingPlayListener.onRecordingPlay(view, position, result.getContent());
                        }
                    }
                });
        // The duration text is the hours value, a space and a straight double quote, so 8 gives 8
        // ". Start or stop still runs when the view is hidden.
        RecordingCommentView view = holder.getView(R.id.rcv_recording_comment);
        view.setDuration(String.format("%s \"", result.getHours()));
        if (currentPlayingIndex == position) {//播放
            view.start();
        } else {//停止
            view.stop();
        }
    }


    /**
     * A change from 1 to 4 rebinds all rows, stopping row 1 and starting row 4; passing -1 stops
     * every row.
     */
    public void setCurrentPlaying(int currentPlaying) {
        this.currentPlayingIndex = currentPlaying;
        notifyDataSetChanged();
    }

    public void setOnRecordingPlayListener(OnRecordingPlayListener onRecordingPlayListener) {
        this.onRecordingPlayListener = onRecordingPlayListener;
    }

    /**
     * url is the item's getContent, and position is the index that setCurrentPlaying compares
     * against.
     */
    public interface OnRecordingPlayListener {
        void onRecordingPlay(View view, int position, String url);
    }
    public interface OnReplyClickListener{
        void onReplyClick(CRecordingMsgListResult result);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }
}
