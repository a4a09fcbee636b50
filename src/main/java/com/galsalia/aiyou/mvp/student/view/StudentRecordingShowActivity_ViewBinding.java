/*
 * Connects StudentRecordingShowActivity to its layout: it looks up six views by id into the
 * activity's fields and attaches debounced click handlers that call showPopCategory and
 * gotoMsgRecordingView. unbind reverses both steps and can run only once.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class StudentRecordingShowActivity_ViewBinding implements Unbinder {
  private StudentRecordingShowActivity target;

  private View view2131362305;

  private View view2131362242;

  @UiThread
  public StudentRecordingShowActivity_ViewBinding(StudentRecordingShowActivity target) {
    // With only the activity given, lookups run against its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRecordingShowActivity_ViewBinding(final StudentRecordingShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
    // appears in the error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expand, "method 'showPopCategory'");
    // Kept in a field so unbind can remove its click listener later.
    view2131362305 = view;
    // Repeated taps in quick succession are dropped, so a double tap opens the category popup
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPopCategory(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recording_msg, "method 'gotoMsgRecordingView'");
    view2131362242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoMsgRecordingView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRecordingShowActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
    target.tvCategoryName = null;
    target.tvUnreadMsg = null;

    // Removing the listeners drops the last references from these views back to the activity.
    view2131362305.setOnClickListener(null);
    view2131362305 = null;
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
  }
}
