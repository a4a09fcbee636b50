/*
 * Binds mixed search results into one list, where the result's type decides whether a row shows a
 * class or a friend. Type 3 rows get the class label and a fixed class icon; every other type gets
 * the friend label and the result's avatar, loaded remotely.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CSearchFriendClassResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 搜索-好友-班级
 */
public class SearchFriendClassAdapter extends GoAdapter<CSearchFriendClassResult> {

    public SearchFriendClassAdapter(Context mContext, List<CSearchFriendClassResult> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CSearchFriendClassResult result, int position) {
        if (result == null) return;
        // The same type check is repeated inside the image loader, so the label and the icon
        // always agree for a row.
        holder.setText(R.id.tv_category_name, result.getType() == 3 ? mContext.getResources().getString(R.string.class1) : mContext.getResources().getString(R.string.friend))
                .setText(R.id.tv_username, result.getName())
                .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // Class rows use a bundled drawable, so only friend rows trigger a network
                        // image load.
                        if (result.getType() == 3) {
                            imageView.setImageResource(R.drawable.f_icon_banji);
                        } else {
                            GlideUtil.loadAvatar(mContext, result.getAvatar(), imageView);
                        }
                    }
                });
    }
}
