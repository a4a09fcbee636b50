/*
 * Looks up the views of a RecordingShowActivity inside a source view, stores five of them in the
 * activity's fields and wires two click handlers to activity methods; unbind undoes both. The
 * one-argument constructor uses the window's decor view as the source, so it can only run once the
 * activity's content view has been set. The two clickable views are kept in fields of the binding
 * itself so that unbind can detach their listeners, and unbind may run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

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

public class RecordingShowActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private RecordingShowActivity target;

    /**
     * Held only so that unbind can remove the click listener from the expand view.
     */
    private View llExpandView;
    private View ivRecordingMsgView;

    public RecordingShowActivity_ViewBinding(RecordingShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordingShowActivity_ViewBinding(final RecordingShowActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the source or the view has another type;
        // the quoted text names the field in that message.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        View view;
        // Views bound only for a click are not stored on the activity; this one passes the tapped
        // view to showPopCategory, while gotoMsgRecordingView below takes no argument.
        view = Utils.findRequiredView(source, R.id.ll_expand, "method 'showPopCategory'");
        llExpandView = view;
        // After a click, ButterKnife's debouncing listener ignores further clicks on any debounced
        // view until a re-enable it posted to the main thread has run, so a quick double tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPopCategory(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recording_msg, "method 'gotoMsgRecordingView'");
        ivRecordingMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMsgRecordingView();
            }
        });
    }

    @Override
    public void unbind() {
        RecordingShowActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.tlToolbar = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
        target.tvCategoryName = null;

        // The listeners are removed as well as the references dropped, because each anonymous
        // listener holds the activity.
        llExpandView.setOnClickListener(null);
        llExpandView = null;
        ivRecordingMsgView.setOnClickListener(null);
        ivRecordingMsgView = null;
    }
}
