/*
 * Binds the toolbar, status view, refresh layout and recycler view of ReservationServiceActivity
 * by resource id, and clears those fields on unbind. The one-argument constructor searches the
 * window's decor view. A missing view, or one of another type, makes the lookup throw, so the
 * layout must contain all four.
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

public class ReservationServiceActivity_ViewBinding implements Unbinder {
  private ReservationServiceActivity target;

  public ReservationServiceActivity_ViewBinding(ReservationServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservationServiceActivity_ViewBinding(ReservationServiceActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservationServiceActivity target = this.target;
    // A second unbind throws, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references. The listeners the activity set on
    // these views are not detached here.
    target.tlToolbar = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
    target.rvRecyclerView = null;
  }
}
