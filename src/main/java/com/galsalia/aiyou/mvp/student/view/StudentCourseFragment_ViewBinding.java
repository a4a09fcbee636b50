/*
 * Binds StudentCourseFragment to its inflated layout for ButterKnife. It fills the six view fields
 * by id and routes the clicks on expand or fold, next, previous and today to the fragment's
 * matching methods. unbind clears the fields and detaches those four listeners.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class StudentCourseFragment_ViewBinding implements Unbinder {
  private StudentCourseFragment target;

  /**
   * These four fields hold the clicked views only so that unbind can remove their listeners.
   */
  private View view2131362213;

  private View view2131362228;

  private View view2131362236;

  private View view2131362846;

  @UiThread
  public StudentCourseFragment_ViewBinding(final StudentCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted description, if the id is missing or the view has
    // another type.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.clCalendarLayout = Utils.findRequiredViewAsType(source, R.id.cl_calendar_layout, "field 'clCalendarLayout'", CalendarLayout.class);
    target.cvCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar_view, "field 'cvCalendarView'", CalendarView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    // Each click goes through a debouncing listener, so a rapid double tap makes one call, not
    // two.
    view = Utils.findRequiredView(source, R.id.iv_expand_or_fold, "method 'onExpandOrFold'");
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandOrFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onScrollToNext'");
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onScrollToPre'");
    view2131362236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onScrollToToday'");
    view2131362846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToToday();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCourseFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.clCalendarLayout = null;
    target.cvCalendarView = null;
    target.tvYearMonth = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // classes. @CallSuper makes any subclass's unbind call this one.
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362236.setOnClickListener(null);
    view2131362236 = null;
    view2131362846.setOnClickListener(null);
    view2131362846 = null;
  }
}
