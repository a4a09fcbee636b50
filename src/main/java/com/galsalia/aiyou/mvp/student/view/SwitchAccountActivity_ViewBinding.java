/*
 * Binds the toolbar and account list of SwitchAccountActivity by id and releases them in unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set. A missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
  private SwitchAccountActivity target;

  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SwitchAccountActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.tlToolbar = null;
  }
}
