/*
 * Connects TeacherClassRecordActivity's view fields to views found by id under a root view, and
 * routes clicks on the month selector to showSelectorMonthDialog. The constructor fills the
 * fields; unbind later clears them and detaches the click listener. unbind may run only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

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

public class TeacherClassRecordActivity_ViewBinding implements Unbinder {
    private TeacherClassRecordActivity target;

    /**
     * Holds the month selector view so unbind can remove its click listener.
     */
    private View view7f080328;

    public TeacherClassRecordActivity_ViewBinding(TeacherClassRecordActivity target) {
        // With no root given, the activity's window decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherClassRecordActivity_ViewBinding(final TeacherClassRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        // The month selector serves as both a field and a click target, so it is looked up once
        // and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_selector_month, "field 'tvSelectorMonth' and method 'showSelectorMonthDialog'");
        target.tvSelectorMonth = Utils.castView(view, R.id.tv_selector_month, "field 'tvSelectorMonth'", TextView.class);
        view7f080328 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelectorMonthDialog();
            }
        });
    }

    @Override
    public void unbind() {
        TeacherClassRecordActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rvRecyclerView = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.tvSelectorMonth = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view7f080328.setOnClickListener(null);
        view7f080328 = null;
    }
}
