/*
 * Binds a live chat list in which every row holds both a sent and a received layout. The message
 * type picks which layout shows and whether it holds text or an image. A time header appears on
 * the first row, and on a later row only when isShowTimestamp finds its time not close enough to
 * the previous row's. Timestamps are read as seconds and multiplied by 1000 before formatting.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.live_im.CIMChatResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.IMDateFormat;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class OnlinePusherChatChatAdapter extends GoAdapter<CIMChatResult> {
    public OnlinePusherChatChatAdapter(Context context, List<CIMChatResult> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CIMChatResult data, final int position) {
        if (data == null) return;
        // Types outside 1 to 4 hide both containers and match no switch case, so such a row shows
        // at most the time header.
        int msgType = data.getMsgType();
        /***
         * 2：发送图片 1：发送文字 4：收到图片 3：收到文字
         */
        holder.setVisibility(R.id.ll_send_msg_container, msgType == 2 || msgType == 1 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.ll_receive_msg_container, msgType == 4 || msgType == 3 ? View.VISIBLE : View.GONE);


        //设置聊天列表聊天时间
        long currentTime = data.getTimestamp();
        // A zero or negative timestamp hides the header, even on the first row. A timestamp of 90
        // is passed to getNewChatTime as 90000.
        if (isShowTimestamp(position) && currentTime > 0) {
            holder.setVisibility(R.id.tv_timer, View.VISIBLE)
                    .setText(R.id.tv_timer, IMDateFormat.getNewChatTime(currentTime * 1000));
        } else {
            holder.setVisibility(R.id.tv_timer, View.GONE);
        }
        switch (msgType) {
            case 1:
                // Each case sets both the text and the image visibility, so a reused row cannot
                // show the other kind of content.
                holder.setVisibility(R.id.tv_send_content, View.VISIBLE)
                        .setVisibility(R.id.iv_send_image, View.GONE)
                        .setText(R.id.tv_send_user, data.getSender())
                        .setText(R.id.tv_send_content, data.getTextMsg());
                break;
            case 2:
                // Image rows set the sender but not the text view, which stays hidden.
                holder.setVisibility(R.id.tv_send_content, View.GONE)
                        .setVisibility(R.id.iv_send_image, View.VISIBLE)
                        .setText(R.id.tv_send_user, data.getSender())
                        .setImageLoader(R.id.iv_send_image, new GoViewHolder.ImageLoader() {
                            @Override
                            public void loadImage(ImageView imageView) {
                                GlideUtil.load(mContext, data.getImageUrl(), (ImageView) imageView);
                            }
                        });
                break;
            case 3:
                holder.setVisibility(R.id.tv_receive_content, View.VISIBLE)
                        .setVisibility(R.id.iv_receive_image, View.GONE)
                        .setText(R.id.tv_receive_user, data.getSender())
                        .setText(R.id.tv_receive_content, data.getTextMsg());
                break;
            case 4:
                holder.setVisibility(R.id.tv_receive_content, View.GONE)
                        .setVisibility(R.id.iv_receive_image, View.VISIBLE)
                        .setText(R.id.tv_receive_user, data.getSender())
                        .setImageLoader(R.id.iv_receive_image, new GoViewHolder.ImageLoader() {
                            @Override
                            public void loadImage(ImageView imageView) {
                                GlideUtil.load(mContext, data.getImageUrl(), (ImageView) imageView);
                            }
                        });
                break;
        }

    }

    //是否显示时间
    private boolean isShowTimestamp(int position) {
        // Compares raw timestamps, not multiplied by 1000, with the item one position earlier in
        // mData. The header shows when isCloseEnough returns false.
        if (position > 0) {
            long thisTime = this.mData.get(position).getTimestamp();
            long lastTime = this.mData.get(position - 1).getTimestamp();
            return !IMDateFormat.isCloseEnough(thisTime, lastTime);
        } else {
            // The first row has no earlier message, so it always qualifies.
            return true;
        }
    }
}
