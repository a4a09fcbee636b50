/*
 * Looks up the four views of a RecordingShowMsgActivity in a source view and assigns them to its
 * fields, and unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view, so the content view must already be set. No click handlers are wired here;
 * the activity attaches its own listeners in initListener.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class RecordingShowMsgActivity_ViewBinding implements Unbinder {

    private RecordingShowMsgActivity target;

    public RecordingShowMsgActivity_ViewBinding(RecordingShowMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordingShowMsgActivity_ViewBinding(RecordingShowMsgActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        RecordingShowMsgActivity target = this.target;
        // A second unbind throws, and target is cleared first so the check holds on any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.srlRefreshLayout = null;
        target.rvRecyclerView = null;
        target.msvStatusView = null;
    }
}
