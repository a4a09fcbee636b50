/*
 * Fills LibraryActivity's tag list, toolbar, cover list, refresh layout and status view from views
 * found by id under a source view, and clears them in unbind. The field rvLibraryRecyclerView is
 * bound to the id rv_recycler_view, so the cover grid depends on that id staying in the layout.
 * The one-argument constructor searches the activity's decor view.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class LibraryActivity_ViewBinding implements Unbinder {
  private LibraryActivity target;

  @UiThread
  public LibraryActivity_ViewBinding(LibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryActivity_ViewBinding(LibraryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not the expected type, and the error
    // message names the field.
    target.rvTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tag_recycler_view, "field 'rvTagRecyclerView'", RecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvLibraryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvLibraryRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryActivity target = this.target;
    // unbind can run only once, because a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTagRecyclerView = null;
    target.tlToolbar = null;
    target.rvLibraryRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
