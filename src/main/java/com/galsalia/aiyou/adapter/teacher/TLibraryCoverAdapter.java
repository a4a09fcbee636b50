/*
 * Shows the cover image of each library category, loading the cover through an ImageLoader
 * callback that hands the URL to GlideUtil.load.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class TLibraryCoverAdapter extends GoAdapter<TLibraryResult.CateListBean> {
	/**
	 * 绑定数据
	 *
	 * @param context  Context
	 * @param data     数据源
	 * @param layoutId 布局资源ID
	 */
	public TLibraryCoverAdapter(Context context, List<TLibraryResult.CateListBean> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
    public void convert(GoViewHolder holder, final TLibraryResult.CateListBean result, int position) {
        // The callback captures the bound category, so the image it loads matches this row
        // whenever GoViewHolder invokes it.
        holder.setImageLoader(R.id.iv_library_cover, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext, result.getCover(), imageView);
            }
        });
    }
}
