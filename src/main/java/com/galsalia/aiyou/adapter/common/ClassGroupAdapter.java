/*
 * Adapter over plain strings whose convert sets no views, so each row shows only what its layout
 * holds on its own.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class ClassGroupAdapter extends GoAdapter<String> {
    public ClassGroupAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String entity, int position) {

    }
}
