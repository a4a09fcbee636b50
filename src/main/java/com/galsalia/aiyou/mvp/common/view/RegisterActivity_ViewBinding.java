package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

/**
 * Binds RegisterActivity's toolbar and radio group. unbind() clears them once and throws on a
 * second call.
 */
public class RegisterActivity_ViewBinding implements Unbinder {

    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so both ids must be in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rgRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radio_group, "field 'rgRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.rgRadioGroup = null;
    }
}
