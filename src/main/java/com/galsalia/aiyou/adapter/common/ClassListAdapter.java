/*
 * Binds each class entry's name into tv_class_name; null entries return early without touching the
 * row.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class ClassListAdapter extends GoAdapter<CClassListResult> {

    public ClassListAdapter(Context context, List<CClassListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CClassListResult result, int position) {
        if (result == null) {
            return;
        }
        // Only the name is read here; no other field of CClassListResult reaches the row.
        holder.setText(R.id.tv_class_name, result.getName());
    }
}
