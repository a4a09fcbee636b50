/*
 * Connects MyReservationActivity's four view fields to the views in its layout and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has a different type, so
 * the layout and the field types must match.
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

public class MyReservationActivity_ViewBinding implements Unbinder {
  private MyReservationActivity target;

  /**
   * Searches from the window's decor view, so this must be created after the activity's content
   * view has been set.
   */
  public MyReservationActivity_ViewBinding(MyReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReservationActivity_ViewBinding(MyReservationActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    MyReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
  }
}
