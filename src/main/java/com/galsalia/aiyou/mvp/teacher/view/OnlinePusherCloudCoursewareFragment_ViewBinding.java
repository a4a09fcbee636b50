/*
 * Wires the list and status view fields of OnlinePusherCloudCoursewareFragment to views found by
 * id in the given layout, and nulls them on unbind.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class OnlinePusherCloudCoursewareFragment_ViewBinding implements Unbinder {
  private OnlinePusherCloudCoursewareFragment target;

  public OnlinePusherCloudCoursewareFragment_ViewBinding(
      OnlinePusherCloudCoursewareFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup throw, and the quoted field
    // name appears in the error.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    OnlinePusherCloudCoursewareFragment target = this.target;
    // Calling unbind a second time throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.msvStatusView = null;
  }
}
