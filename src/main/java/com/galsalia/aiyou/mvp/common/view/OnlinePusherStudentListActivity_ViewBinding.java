/*
 * Binds the activity's RecyclerView field and wires a debounced click on the container view to
 * onReturn. The lookups search a source view; unbind then nulls the field and detaches the
 * listener. unbind works once; a second call throws, because the target reference is cleared on
 * the first.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class OnlinePusherStudentListActivity_ViewBinding implements Unbinder {
    private OnlinePusherStudentListActivity target;

    private View rlContainerView;

    @UiThread
    public OnlinePusherStudentListActivity_ViewBinding(OnlinePusherStudentListActivity target) {
        // With no source view given, the lookup searches the window's decor view, which covers the
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlinePusherStudentListActivity_ViewBinding(final OnlinePusherStudentListActivity target, View source) {
        this.target = target;

        // A required lookup throws with this field name if the id is missing or the view is not a
        // RecyclerView, so the layout id and type must match.
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        rlContainerView = Utils.findRequiredView(source, R.id.rl_container, "method 'onReturn'");
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so a double tap does not run onReturn twice.
        rlContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePusherStudentListActivity target = this.target;
        // A null target means unbind already ran. The local copy lets the fields be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerView = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        rlContainerView.setOnClickListener(null);
        rlContainerView = null;
    }
}
