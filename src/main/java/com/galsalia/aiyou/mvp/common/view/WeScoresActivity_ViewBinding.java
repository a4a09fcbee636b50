/*
 * Wires WeScoresActivity to its layout. Each of the five view fields is looked up by id and
 * assigned directly, and no click listeners are attached here, because the activity sets its own
 * in initListener.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class WeScoresActivity_ViewBinding implements Unbinder {
  private WeScoresActivity target;

  public WeScoresActivity_ViewBinding(WeScoresActivity target) {
    // The activity form uses the window's decor view as the search root, so any view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WeScoresActivity_ViewBinding(WeScoresActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    WeScoresActivity target = this.target;
    // Bindings can be cleared only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views.
    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.tvIntegral = null;
  }
}
