/*
 * Assigns TeacherCourseFragment's six view fields from a root view and wires five clickable views
 * to the fragment's calendar and navigation methods: expand or fold, next, previous, today and
 * offline class. Only a constructor taking the root view exists, so the fragment must pass its
 * inflated layout. unbind clears every field and detaches each listener, and may run only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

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

public class TeacherCourseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TeacherCourseFragment target;

    /**
     * Each of these fields holds a clickable view so unbind can remove its listener. They are used
     * only for that.
     */
    private View view7f0802d5;
    private View view7f0802c8;
    private View view7f0802cb;
    private View view7f080361;
    private View view7f080319;

    public TeacherCourseFragment_ViewBinding(final TeacherCourseFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field if the id is missing
        // from source or the view has a different type.
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.clCalendarLayout = Utils.findRequiredViewAsType(source, R.id.cl_calendar_layout, "field 'clCalendarLayout'", CalendarLayout.class);
        target.cvCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar_view, "field 'cvCalendarView'", CalendarView.class);
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        // The click-only views are looked up without a cast because no field receives them.
        view = Utils.findRequiredView(source, R.id.iv_expand_or_fold, "method 'onExpandOrFold'");
        view7f0802d5 = view;
        // Debouncing drops rapid repeat clicks, so one tap triggers one expand or fold.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpandOrFold();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onScrollToNext'");
        view7f0802c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScrollToNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onScrollToPre'");
        view7f0802cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScrollToPre();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "method 'onScrollToToday'");
        view7f080361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScrollToToday();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline_class, "method 'gotoOfflineClassView'");
        view7f080319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoOfflineClassView();
            }
        });
    }

    @Override
    public void unbind() {
        TeacherCourseFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.clCalendarLayout = null;
        target.cvCalendarView = null;
        target.tvYearMonth = null;

        // Removing each listener drops its anonymous class's reference to the fragment.
        view7f0802d5.setOnClickListener(null);
        view7f0802d5 = null;
        view7f0802c8.setOnClickListener(null);
        view7f0802c8 = null;
        view7f0802cb.setOnClickListener(null);
        view7f0802cb = null;
        view7f080361.setOnClickListener(null);
        view7f080361 = null;
        view7f080319.setOnClickListener(null);
        view7f080319 = null;
    }
}
