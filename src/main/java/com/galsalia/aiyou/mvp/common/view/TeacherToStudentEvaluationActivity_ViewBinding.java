/*
 * Connects TeacherToStudentEvaluationActivity's three bound views and its cancel and release click
 * handlers to views under a root view, and reverses this in unbind. The one-argument constructor
 * uses the window's decor view as root. tv_cancel and tv_release have no field in the activity;
 * they are kept here only so unbind can remove their listeners.
 */
package com.galsalia.aiyou.mvp.common.view;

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

public class TeacherToStudentEvaluationActivity_ViewBinding implements Unbinder {
  private TeacherToStudentEvaluationActivity target;

  private View view2131362689;

  private View view2131362800;

  @UiThread
  public TeacherToStudentEvaluationActivity_ViewBinding(
      TeacherToStudentEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherToStudentEvaluationActivity_ViewBinding(
      final TeacherToStudentEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // The lookup is required even though no activity field holds this view, so the layout must
    // contain tv_cancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view2131362689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onRelease'");
    view2131362800 = view;
    // The debouncing wrapper filters rapid repeat taps, which limits duplicate publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherToStudentEvaluationActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // handlers.
    view2131362689.setOnClickListener(null);
    view2131362689 = null;
    view2131362800.setOnClickListener(null);
    view2131362800 = null;
  }
}
