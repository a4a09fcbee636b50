/*
 * Binds four PayActivity fields and wires three debounced clicks: the Wx row to onWxPay, the Ali
 * row to onAliPay and the pay button to onPay. The clicked views are kept in fields only so that
 * unbind can detach their listeners. unbind nulls everything and can run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 描述：支付页面绑定
 **/
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View rlWxPayView;
    private View rlAliPayView;
    private View btnPayView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Without a source view, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has another type, so layout ids and types must match these.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", CheckBox.class);
        target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", CheckBox.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        // The row is looked up by id only to take the click; no activity field holds it.
        rlWxPayView = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onWxPay'");
        rlWxPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxPay();
            }
        });
        rlAliPayView = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onAliPay'");
        rlAliPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAliPay();
            }
        });
        btnPayView = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPay'");
        // Debouncing keeps a double tap from calling onPay twice, which would send payOrder twice.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // A null target means the bindings were already cleared; the local copy lets the fields be
        // nulled after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.cbWxCheck = null;
        target.cbAliCheck = null;
        target.tvPayPrice = null;

        // Each listener captures the final target, so detaching them drops those references to the
        // activity.
        rlWxPayView.setOnClickListener(null);
        rlWxPayView = null;
        rlAliPayView.setOnClickListener(null);
        rlAliPayView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
