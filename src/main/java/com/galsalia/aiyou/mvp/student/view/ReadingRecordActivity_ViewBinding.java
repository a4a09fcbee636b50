/*
 * Binds ReadingRecordActivity's seven view fields and wires four header views to its calendar
 * methods. All field lookups come before any listener is attached. The tapped views (iv_next,
 * iv_pre, tv_today, iv_expand_or_fold) are not activity fields and are kept only in private fields
 * here. unbind nulls the activity fields, then detaches and drops each listener view, and may run
 * only once.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ReadingRecordActivity_ViewBinding implements Unbinder {
  private ReadingRecordActivity target;

  /**
   * Kept only so unbind can remove the listeners; nothing else in this class uses these views.
   */
  private View nextView;
  private View preView;
  private View todayView;
  private View expandOrFoldView;

  @UiThread
  public ReadingRecordActivity_ViewBinding(ReadingRecordActivity target) {
    // Uses the window's decor view as root, so every id below must be found somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingRecordActivity_ViewBinding(final ReadingRecordActivity target, View source) {
    this.target = target;

    target.clCalendarLayout = Utils.findRequiredViewAsType(source, R.id.cl_calendar_layout, "field 'clCalendarLayout'", CalendarLayout.class);
    target.cvCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar_view, "field 'cvCalendarView'", CalendarView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    // The field srfRefreshLayout is bound to id srl_refresh_layout; the two spellings differ, so
    // renaming either must keep this lookup in step.
    target.srfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srfRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    View view;
    // Click-only lookups: the description mentions only the method, since no activity field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onScrollToNext'");
    nextView = view;
    // Each handler calls the activity method without passing the tapped view, because those
    // methods take no arguments. DebouncingOnClickListener skips repeated taps until the main
    // thread has moved past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollToNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onScrollToPre'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollToPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onScrollToToday'");
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollToToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand_or_fold, "method 'onExpandOrFold'");
    expandOrFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandOrFold();
      }
    });
  }

  @Override
  public void unbind() {
    ReadingRecordActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCalendarLayout = null;
    target.cvCalendarView = null;
    target.tvYearMonth = null;
    target.srfRefreshLayout = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.tlToolbar = null;

    // Listeners are detached before the references are dropped. The anonymous listeners capture
    // target, so detaching them stops the views from holding the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    preView.setOnClickListener(null);
    preView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    expandOrFoldView.setOnClickListener(null);
    expandOrFoldView = null;
  }
}
