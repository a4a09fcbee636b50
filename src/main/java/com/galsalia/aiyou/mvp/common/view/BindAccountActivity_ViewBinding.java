/*
 * Assigns BindAccountActivity's toolbar, phone field, code field and countdown view from the
 * layout, routes countdown taps to onSendCode, and reverses all of this in unbind. The
 * one-argument constructor uses the activity window's decor view as the root. A missing or
 * mistyped view makes the lookup throw with the field name in the message, and a second unbind
 * throws IllegalStateException.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

public class BindAccountActivity_ViewBinding implements Unbinder {
    private BindAccountActivity target;

    /**
     * The view is kept here so unbind can remove the click listener after the activity's
     * cdtvCountDown has been nulled.
     */
    private View cdtvCountDownView;

    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        // The view is found as a plain View because it is both the cdtvCountDown field and the
        // click source.
        view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvCountDown' and method 'onSendCode'");
        target.cdtvCountDown = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvCountDown'", CountDownTextView.class);
        cdtvCountDownView = view;
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so a quick double tap runs onSendCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCode();
            }
        });
    }

    @Override
    public void unbind() {
        BindAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here makes any later unbind throw the exception above.
        this.target = null;

        target.tlToolbar = null;
        target.etPhone = null;
        target.etCode = null;
        target.cdtvCountDown = null;

        cdtvCountDownView.setOnClickListener(null);
        cdtvCountDownView = null;
    }
}
