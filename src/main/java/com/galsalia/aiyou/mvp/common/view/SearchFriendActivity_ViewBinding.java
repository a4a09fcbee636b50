/*
 * Finds the search screen's toolbar, list, search button and input by id and assigns them to
 * SearchFriendActivity's fields. When no root is given, the activity's window decor view is used
 * as the root. No click listeners are attached here, so unbind only clears the four fields and may
 * be called once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class SearchFriendActivity_ViewBinding implements Unbinder {
    private SearchFriendActivity target;

    public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
        // The decor view holds the whole window, so ids anywhere in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchFriendActivity_ViewBinding(SearchFriendActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.tvGoSearch = Utils.findRequiredViewAsType(source, R.id.tv_go_search, "field 'tvGoSearch'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchFriendActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rvRecyclerView = null;
        target.tvGoSearch = null;
        target.etContent = null;
    }
}
