/*
 * Shows help-centre entries as list rows, each displaying only the entry's title in the row's
 * title view.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.THelpCenterResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class HelpCenterAdapter extends GoAdapter<THelpCenterResult> {
    /**
     * 绑定数据
     *
     * @param context  Context
     * @param data     数据源
     * @param layoutId 布局资源ID
     */
    public HelpCenterAdapter(Context context, List<THelpCenterResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, THelpCenterResult result, int position) {
        // A null entry is skipped so that reading its title cannot throw; the row's text is left
        // unset in that case.
        if (result == null) return;
        holder.setText(R.id.tv_title, result.getTitle());
    }
}
