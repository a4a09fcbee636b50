/*
 * Shows each voice book as a row holding only its cover image, which GlideUtil loads from the
 * item's cover path.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SVoiceBookListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 书籍封面
 */

public class SLibraryCoverAdapter extends GoAdapter<SVoiceBookListResult> {

    public SLibraryCoverAdapter(Context context, List<SVoiceBookListResult> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SVoiceBookListResult result, int position) {
        // The Glide request waits until GoViewHolder invokes loadImage, and it reads
        // result.getCover() at that moment.
        holder.setImageLoader(R.id.iv_library_cover, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext, result.getCover(), imageView);
            }
        });
    }
}
