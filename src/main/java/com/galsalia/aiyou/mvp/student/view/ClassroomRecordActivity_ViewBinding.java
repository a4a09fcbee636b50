/*
 * Fills ClassroomRecordActivity's four view fields by looking up each id in a root view, and
 * clears them again in unbind.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ClassroomRecordActivity_ViewBinding implements Unbinder {
    private ClassroomRecordActivity target;

    public ClassroomRecordActivity_ViewBinding(ClassroomRecordActivity target) {
        // When only the activity is given, ids are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassroomRecordActivity_ViewBinding(ClassroomRecordActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassroomRecordActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.tlToolbar = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
    }
}
