/*
 * Wires the three view fields of OnlinePusherCloudCloudDiskFragment to the views with matching ids
 * in an inflated layout, and clears them again on unbind.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class OnlinePusherCloudCloudDiskFragment_ViewBinding implements Unbinder {
  private OnlinePusherCloudCloudDiskFragment target;

  public OnlinePusherCloudCloudDiskFragment_ViewBinding(
      OnlinePusherCloudCloudDiskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlinePusherCloudCloudDiskFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
  }
}
