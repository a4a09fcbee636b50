/*
 * Binds the RecyclerView, SmartRefreshLayout and MultiStatusView of OnLineClassFragment from a
 * given root view. There is no one-argument constructor, so the caller must pass the view that
 * holds these ids. unbind nulls the three fields and throws if it is called a second time.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class OnLineClassFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private OnLineClassFragment target;

  public OnLineClassFragment_ViewBinding(OnLineClassFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    OnLineClassFragment target = this.target;
    // The target is read into a local and the field is cleared before the view fields are nulled,
    // so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
