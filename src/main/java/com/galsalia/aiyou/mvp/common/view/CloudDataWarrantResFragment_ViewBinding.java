/*
 * Binds the resource fragment's list, refresh layout and status view by id, and makes the download
 * row call startDownload when clicked. unbind clears the fields and detaches that click handler.
 * unbind throws if called a second time.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class CloudDataWarrantResFragment_ViewBinding implements Unbinder {
    private CloudDataWarrantResFragment target;

    /**
     * The download row is kept here so that unbind can remove its click listener later.
     */
    private View llDownloadView;

    public CloudDataWarrantResFragment_ViewBinding(final CloudDataWarrantResFragment target, View source) {
        this.target = target;

        View view;
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'startDownload'");
        llDownloadView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so rapid taps do not call startDownload twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startDownload();
            }
        });
    }

    @Override
    public void unbind() {
        CloudDataWarrantResFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;

        // Removing the listener stops the row from keeping a reference to the fragment after
        // unbinding.
        llDownloadView.setOnClickListener(null);
        llDownloadView = null;
    }
}
