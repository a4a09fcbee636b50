/*
 * Binds StudentListActivity's view fields to layout views and routes join button clicks to onJoin.
 * The constructor finds each id under the source view and fails with the named field if a view is
 * absent or of the wrong type. unbind nulls those fields, detaches the join listener, and throws
 * if called a second time.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class StudentListActivity_ViewBinding implements Unbinder {
    private StudentListActivity target;

    /**
     * The join button has no field on the activity, so this is the only reference unbind can use
     * to clear its listener.
     */
    private View btnJoinClassView;

    @UiThread
    public StudentListActivity_ViewBinding(StudentListActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvGoSearch = Utils.findRequiredViewAsType(source, R.id.tv_go_search, "field 'tvGoSearch'", TextView.class);
        target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
        // The message names only the method because the button is not stored in any activity
        // field.
        View view = Utils.findRequiredView(source, R.id.btn_join_class, "method 'onJoin'");
        btnJoinClassView = view;
        // Debouncing drops clicks that come too soon after another, so a quick double tap sends
        // one add request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoin();
            }
        });
    }

    @Override
    public void unbind() {
        StudentListActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
        target.srlRefreshLayout = null;
        target.etContent = null;
        target.tvGoSearch = null;
        target.tvOptions = null;

        // Clearing the listener releases the anonymous class's reference to the activity.
        btnJoinClassView.setOnClickListener(null);
        btnJoinClassView = null;
    }
}
