/*
 * Binds BindPhoneSucActivity's toolbar from the layout and clears it again in unbind. The
 * one-argument constructor searches the activity's decor view, and a missing or mistyped
 * tl_toolbar throws with the field name. A second unbind throws IllegalStateException because the
 * first one nulls target.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class BindPhoneSucActivity_ViewBinding implements Unbinder {
    private BindPhoneSucActivity target;

    public BindPhoneSucActivity_ViewBinding(BindPhoneSucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneSucActivity_ViewBinding(BindPhoneSucActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BindPhoneSucActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
    }
}
