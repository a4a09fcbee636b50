/*
 * Binds the list, refresh layout and status view of OffLineClassFragment by id into the fragment's
 * fields, and unbind clears them. Unlike the activity bindings, the only constructor needs an
 * explicit source view, which is the fragment's root layout. The fields are usable only between
 * this constructor and unbind.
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

public class OffLineClassFragment_ViewBinding implements Unbinder {
  private OffLineClassFragment target;

  @UiThread
  public OffLineClassFragment_ViewBinding(OffLineClassFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineClassFragment target = this.target;
    // A second unbind call throws. The target is dropped first so the binding stops holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
