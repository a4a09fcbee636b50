/*
 * Connects RegisterSetPwdActivity to its layout. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor looks up the two password fields,
 * the show-password checkboxes and the toolbar. It then hooks the protocol link, the privacy link
 * and the register button to debounced listeners that call gotoRegisterProtocolView,
 * gotoPrivacyAgreementlView and gotoRegister. The three clickable views are kept only so unbind
 * can detach their listeners.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class RegisterSetPwdActivity_ViewBinding implements Unbinder {
  private RegisterSetPwdActivity target;

  private View tvRegisterProtocolView;

  private View tvPrivacyAgreementView;

  private View btnRegisterView;

  public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
    // The whole window is the search root, so the layout must already be set on the activity when
    // this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetPwdActivity_ViewBinding(final RegisterSetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.cbIsShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbIsShowPwd'", CheckBox.class);
    target.cbIsShowPwdAgain = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_again, "field 'cbIsShowPwdAgain'", CheckBox.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // These three views are bound only for clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'gotoRegisterProtocolView'");
    tvRegisterProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegisterProtocolView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'gotoPrivacyAgreementlView'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrivacyAgreementlView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'gotoRegister'");
    btnRegisterView = view;
    // The debounced listener drops a rapid second tap, so gotoRegister is not fired twice in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSetPwdActivity target = this.target;
    // A second unbind is rejected because target is cleared on the first; fields and listeners are
    // then released in the order they were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordAgain = null;
    target.cbIsShowPwd = null;
    target.cbIsShowPwdAgain = null;
    target.tlToolbar = null;

    tvRegisterProtocolView.setOnClickListener(null);
    tvRegisterProtocolView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
