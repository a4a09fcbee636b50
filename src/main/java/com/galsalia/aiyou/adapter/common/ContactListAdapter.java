/*
 * Shows contacts grouped under first-letter headers, each row with name, avatar and a tap
 * callback. convert shows tv_catalog only on the first row of a letter, found by
 * getPositionForSection scanning mData from the top, so the data must already be sorted by first
 * letter for each header to sit above its whole group. Taps on rl_container go to the listener set
 * through setOnItemClickListener.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.ContactListEntity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class ContactListAdapter extends GoAdapter<ContactListEntity> {

    public interface OnItemClickListener {
        void onItemClick(View view, ContactListEntity entity);
    }

    private OnItemClickListener onItemClickListener;

    public ContactListAdapter(Context context, List<ContactListEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ContactListEntity result, int position) {
        if (result != null) {
            String catalog = result.getFirstLetter();
            // For letters A, A, B the scan returns 0 for A and 2 for B, so rows 0 and 2 show a
            // header and row 1 hides its own.
            if (position == getPositionForSection(catalog)) {
                holder.setVisibility(R.id.tv_catalog, View.VISIBLE)
                      .setText(R.id.tv_catalog, catalog);
            } else {
                holder.setVisibility(R.id.tv_catalog, View.GONE);
            }
            holder.setText(R.id.tv_username, result.getUsername())
                  .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                      @Override
                      public void loadImage(ImageView imageView) {
                          // A failed load shows ic_default_avatar in its place.
                          Glide.with(mContext)
                               .load(result.getAvatar())
                               .error(R.drawable.ic_default_avatar)
                               .into(imageView);
                      }
                  }).setChildClickListener(R.id.rl_container, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, result);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Linear scan on every bind; letters compare ignoring case, so a and A share one header.
     * Returns -1 when no entry has that letter.
     */
    public int getPositionForSection(String catalog) {
        for (int i = 0; i < getItemCount(); i++) {
            if (catalog.equalsIgnoreCase(mData.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
}
