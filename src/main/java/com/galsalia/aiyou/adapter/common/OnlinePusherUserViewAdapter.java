/*
 * Adapts a list of strings to rows built from layoutId but binds nothing per row, so each row
 * shows the layout exactly as inflated.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class OnlinePusherUserViewAdapter extends GoAdapter<String> {
    public OnlinePusherUserViewAdapter(Context context, List<String> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String studentInfo, int position) {

    }
}
