/*
 * Binds the four views that StudentServiceMyOrderActivity marks with @BindView to its fields, and
 * releases them on unbind.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class StudentServiceMyOrderActivity_ViewBinding implements Unbinder {
  private StudentServiceMyOrderActivity target;

  public StudentServiceMyOrderActivity_ViewBinding(StudentServiceMyOrderActivity target) {
    // Looks the views up under the activity's window decor view, so the content layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudentServiceMyOrderActivity_ViewBinding(StudentServiceMyOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is of another
    // type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentServiceMyOrderActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
  }
}
