/*
 * Adapter over plain strings whose convert binds nothing, so each row shows only what its layout
 * provides when inflated.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 阅读记录的适配器
 */

public class ReadingRecordAdapter extends GoAdapter<String> {

    public ReadingRecordAdapter(Context context, List<String> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String s, int position) {

    }
}
