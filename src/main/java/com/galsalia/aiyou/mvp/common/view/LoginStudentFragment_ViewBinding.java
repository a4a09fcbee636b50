/*
 * Binds the student login form from the fragment's root view and wires six click targets to the
 * fragment's handlers. These are the login, register and forgot-password actions, plus the WeChat,
 * QQ and TikTok sign-in icons. Fields the fragment reads are stored on it, and views that only
 * need a listener are kept here so unbind can detach them. Each lookup throws at bind time if the
 * id is missing or the view has the wrong type. unbind throws when the bindings are already
 * cleared.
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

public class LoginStudentFragment_ViewBinding implements Unbinder {
  private LoginStudentFragment target;

  private View btnLoginView;

  private View tvRegisterView;

  private View tvForgotPasswordView;

  private View ivWxLoginView;

  private View ivQqLoginView;

  private View ivTikLoginView;

  /**
   * Only a root-view constructor exists, so the caller supplies the inflated fragment layout.
   */
  public LoginStudentFragment_ViewBinding(final LoginStudentFragment target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    // The login button is both a field and a click target, so it is looked up generically and then
    // cast, with both uses named in the error text.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops a click that arrives while another click from any debounced
    // view is still pending, so a double tap sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // The register, forgot-password and social icons are not fields on the fragment. Only the
    // local reference is kept, so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPwd'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onWxLogin'");
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onQQLogin'");
    ivQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tik_login, "method 'onTikLogin'");
    ivTikLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTikLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the exception above and cannot
    // detach listeners twice.
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.cbShowPwd = null;
    target.btnLogin = null;

    // Removing each listener before dropping the view stops the detached views from holding the
    // fragment through their click callbacks.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;
    ivTikLoginView.setOnClickListener(null);
    ivTikLoginView = null;
  }
}
