/*
 * Connects AddFriendsActivity's view fields to the views in its layout, routes taps on the search
 * view to onGoSearch, and undoes all of this in unbind. The first constructor binds against the
 * activity window's decor view, and the second accepts any root view. Each Butter Knife lookup
 * throws when a required id is missing or has the wrong type, and the message names the field.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class AddFriendsActivity_ViewBinding implements Unbinder {
    private AddFriendsActivity target;

    /**
     * The view is kept here so unbind can detach its click listener after the activity's field has
     * been cleared.
     */
    private View tvGoSearchView;

    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        View view;
        // The view is first looked up as a plain View because it both fills tvGoSearch and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_go_search, "field 'tvGoSearch' and method 'onGoSearch'");
        target.tvGoSearch = Utils.castView(view, R.id.tv_go_search, "field 'tvGoSearch'", TextView.class);
        tvGoSearchView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // handled the previous one, so a quick double tap runs onGoSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoSearch();
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        AddFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail the check above.
        this.target = null;

        target.tlToolbar = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
        target.tvGoSearch = null;
        target.etContent = null;

        tvGoSearchView.setOnClickListener(null);
        tvGoSearchView = null;
    }
}
