/*
 * Binds the toolbar, milestone grid and star label of WeHonorActivity by id and clears them in
 * unbind. The single-argument form looks views up under the window's decor view, so the content
 * view must already be set. Each lookup throws if its view is absent or of another type.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class WeHonorActivity_ViewBinding implements Unbinder {
  private WeHonorActivity target;

  public WeHonorActivity_ViewBinding(WeHonorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeHonorActivity_ViewBinding(WeHonorActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
  }

  @Override
  public void unbind() {
    WeHonorActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.tvStar = null;
  }
}
