/*
 * Connects the history fragment's refresh layout, status view and list fields to views found by id
 * in its inflated layout. unbind clears those fields again. The constructor must run before the
 * fragment touches the fields, and unbind may run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class CloudDataDownloadHistoryFragment_ViewBinding implements Unbinder {
    private CloudDataDownloadHistoryFragment target;

    public CloudDataDownloadHistoryFragment_ViewBinding(CloudDataDownloadHistoryFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type.
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CloudDataDownloadHistoryFragment target = this.target;
        // Clearing this.target first marks the bindings as released, so a second unbind reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
    }
}
