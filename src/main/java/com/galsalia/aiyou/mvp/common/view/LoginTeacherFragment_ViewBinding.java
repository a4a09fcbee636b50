/*
 * Binds LoginTeacherFragment's views in the Butter Knife way. The constructor finds each required
 * view in the inflated layout, assigns the fragment's fields, and attaches debounced click
 * listeners that call onLogin, onForgotPwd, onWxLogin, onQQLogin and onTikLogin. Each clickable
 * view is also kept in a field of this binder, so unbind can detach its listener and drop every
 * reference.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class LoginTeacherFragment_ViewBinding implements Unbinder {
    private LoginTeacherFragment target;

    /**
     * These hold the clickable views in the order they are bound: login button, forgot-password
     * text, WeChat, QQ and TikTok icons.
     */
    private View view2131361866;
    private View view2131362738;
    private View view2131362263;
    private View view2131362238;
    private View view2131362260;

    public LoginTeacherFragment_ViewBinding(final LoginTeacherFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The string describes the binding in that error.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbShowPwd'", CheckBox.class);
        // btn_login is both a field and a click target. It is found once, then cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131361866 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a double tap does not send two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPwd'");
        view2131362738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onWxLogin'");
        view2131362263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onQQLogin'");
        view2131362238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tik_login, "method 'onTikLogin'");
        view2131362260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTikLogin();
            }
        });
    }

    @Override
    public void unbind() {
        LoginTeacherFragment target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPassword = null;
        target.cbShowPwd = null;
        target.btnLogin = null;

        // Removing each listener releases the anonymous listeners that hold the fragment, before
        // the field itself is cleared.
        view2131361866.setOnClickListener(null);
        view2131361866 = null;
        view2131362738.setOnClickListener(null);
        view2131362738 = null;
        view2131362263.setOnClickListener(null);
        view2131362263 = null;
        view2131362238.setOnClickListener(null);
        view2131362238 = null;
        view2131362260.setOnClickListener(null);
        view2131362260 = null;
    }
}
