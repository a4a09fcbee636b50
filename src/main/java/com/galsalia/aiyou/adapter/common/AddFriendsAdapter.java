/*
 * Fills a list row with a user found by phone search, putting the name into tv_username and
 * loading the avatar into iv_avatar through GlideUtil; convert is the per-row hook overridden from
 * GoAdapter.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CSearchUserByPhoneResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class AddFriendsAdapter extends GoAdapter<CSearchUserByPhoneResult> {

    public AddFriendsAdapter(Context context, List<CSearchUserByPhoneResult> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void convert(GoViewHolder holder, final CSearchUserByPhoneResult result, int position) {
        // A null entry returns early, so the row keeps whatever its views already show.
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_username, result.getName())
              .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                  @Override
                  public void loadImage(ImageView imageView) {
                      // The loader captures result, which is why the parameter is final; mContext
                      // is the Context held by GoAdapter.
                      GlideUtil.load(mContext, result.getAvatar(), imageView);
                  }
              });
    }
}
