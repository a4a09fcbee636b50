/*
 * Holds a list of strings for friend search results, but convert binds nothing, so each row keeps
 * its layout's defaults.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 搜索-好友
 */
public class SearchFriendAdapter extends GoAdapter<String> {

    public SearchFriendAdapter(Context mContext, List<String> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String s, int position) {

    }
}
