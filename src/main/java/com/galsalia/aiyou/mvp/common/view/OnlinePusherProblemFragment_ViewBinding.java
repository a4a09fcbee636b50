/*
 * Binds OnlinePusherProblemFragment's status view and recycler view by id, requiring each to exist
 * with the given type. unbind clears both fields and the target reference, and calling it twice
 * throws IllegalStateException because the target is already null.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class OnlinePusherProblemFragment_ViewBinding implements Unbinder {
    private OnlinePusherProblemFragment target;

    public OnlinePusherProblemFragment_ViewBinding(OnlinePusherProblemFragment target,
            View source) {
        // The target is kept only so unbind can clear its fields later.
        this.target = target;

        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnlinePusherProblemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msvStatusView = null;
        target.rvRecyclerView = null;
    }
}
