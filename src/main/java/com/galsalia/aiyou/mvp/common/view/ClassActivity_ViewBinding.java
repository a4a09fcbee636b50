/*
 * Assigns ClassActivity's toolbar, status view and RecyclerView from the layout and sets them back
 * to null in unbind. No click listeners are attached, so unbind only clears fields. The
 * one-argument constructor searches the activity window's decor view, and any missing or mistyped
 * id throws with the field name in the message. A second unbind throws IllegalStateException
 * because the first one nulls target.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ClassActivity_ViewBinding implements Unbinder {
    private ClassActivity target;

    public ClassActivity_ViewBinding(ClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassActivity_ViewBinding(ClassActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
    }
}
