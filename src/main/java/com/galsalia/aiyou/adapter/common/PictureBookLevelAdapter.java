/*
 * Binds one picture book level per row. Each row shows a cover image loaded through Glide, the
 * word count, the lock state, a one-based level number, and the level name in both the name and
 * title views.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SPictureBookListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class PictureBookLevelAdapter extends GoAdapter<SPictureBookListResult.ListBean> {
    public PictureBookLevelAdapter(Context context, List<SPictureBookListResult.ListBean> listBeans, int layoutId) {
        super(context, listBeans, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SPictureBookListResult.ListBean result
            , int position) {
        if (result == null) return;
        // The cover loads through an ImageLoader callback that captures this row's item.
        holder.setImageLoader(R.id.iv_pic, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext, result.getCover(), imageView);
            }
        }).setText(R.id.tv_word_number, String.format("%s", result.getWordCount()))
                .setVisibility(R.id.ll_is_lock, result.getIsLosk() == 1 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.ll_words_count, result.getIsLosk() == 1 ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_level_num, String.format("%s.", position+1))
                .setText(R.id.tv_level_name,result.getLevelName())
                .setText(R.id.tv_title,result.getLevelName());
    }
}
