/*
 * Assigns ClassStudentHomepageActivity's toolbar, list, status view and refresh layout from views
 * found by id under a source view, and sends clicks on the calendar icon to showCalenderView.
 * Utils.findRequiredViewAsType throws at bind time if an id is missing from the layout or its view
 * has another type, so layout and field types must change together. unbind clears every bound
 * field and the click listener, and it may be called only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ClassStudentHomepageActivity_ViewBinding implements Unbinder {
  private ClassStudentHomepageActivity target;

  /**
   * Kept only so unbind can remove the calendar icon's listener.
   */
  private View ivCalendar;

  @UiThread
  public ClassStudentHomepageActivity_ViewBinding(ClassStudentHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStudentHomepageActivity_ViewBinding(final ClassStudentHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'showCalenderView'");
    ivCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalenderView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentHomepageActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice fails at once
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;

    ivCalendar.setOnClickListener(null);
    ivCalendar = null;
  }
}
