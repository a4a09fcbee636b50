/*
 * Binds AllBooksFragment's view fields by resource id. The constructor looks up the two
 * RecyclerViews, the refresh layout and the status view inside the given root and writes them into
 * the fragment's package-private fields, and unbind() clears them again.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class AllBooksFragment_ViewBinding implements Unbinder {
    private AllBooksFragment target;

    public AllBooksFragment_ViewBinding(AllBooksFragment target, View source) {
        this.target = target;

        // Butterknife's required lookup throws if the id is absent or the view has another type;
        // the quoted string names the field in that error.
        target.rvTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tag_recycler_view, "field 'rvTagRecyclerView'", RecyclerView.class);
        target.rvLibraryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_library_recycler_view, "field 'rvLibraryRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        AllBooksFragment target = this.target;
        // A second unbind fails at once, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTagRecyclerView = null;
        target.rvLibraryRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
    }
}
