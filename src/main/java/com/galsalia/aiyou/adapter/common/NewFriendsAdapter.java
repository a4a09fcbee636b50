/*
 * Binds friend-request rows with a name, remark, avatar and accept button. All three button
 * settings test getIsAccept() == 1. A value of 1 gives the "added" text in F3 on the llb
 * background; anything else gives "accept" in F1 on the red background. A button tap sends the
 * request id to OnAcceptListener when one is set. The tap is forwarded whatever the accept state.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CNewFriendResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class NewFriendsAdapter extends GoAdapter<CNewFriendResult> {

    public NewFriendsAdapter(Context context, List<CNewFriendResult> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    /**
     * Null until setOnAcceptListener runs; the click handler checks for this.
     */
    private OnAcceptListener onAcceptListener = null;

    @Override
    public void convert(GoViewHolder holder, final CNewFriendResult result, int position) {
        // A null item returns before any view is set.
        if (result == null) return;
        holder.setText(R.id.tv_username, result.getName())
                .setText(R.id.tv_remarks, result.getRemark())
                .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getAvatar(), imageView);
                    }
                })
                .setBackgroundRes(R.id.tv_accept, result.getIsAccept() == 1 ? R.drawable.bg_pop_cancel_llb : R.drawable.bg_pop_cancel_red)
                .setTextColor(R.id.tv_accept, result.getIsAccept() == 1 ? mContext.getResources().getColor(R.color.color_font_F3) : mContext.getResources().getColor(R.color.color_font_F1))
                .setText(R.id.tv_accept, result.getIsAccept() == 1 ? mContext.getResources().getString(R.string.added) : mContext.getResources().getString(R.string.accept))
                .setChildClickListener(R.id.tv_accept, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAcceptListener != null) {
                            // The id becomes a string by concatenation, so 7 is sent as "7".
                            onAcceptListener.onAccept("" + result.getId());
                        }
                    }
                });
    }

    public void setOnAcceptListener(OnAcceptListener onAcceptListener) {
        this.onAcceptListener = onAcceptListener;
    }

    public interface OnAcceptListener {
        /**
         * agendaId receives the request's getId() as a string.
         */
        void onAccept(String agendaId);
    }
}
