/*
 * Connects ForgotPwdSetActivity to its layout. The constructor resolves both password fields, both
 * visibility checkboxes and the toolbar, and routes the confirm button to gotoRegister; unbind
 * nulls them all and detaches the click listener.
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

/**
 * forgot pwd set
 */

public class ForgotPwdSetActivity_ViewBinding implements Unbinder {
  private ForgotPwdSetActivity target;

  private View btnDetermine;

  public ForgotPwdSetActivity_ViewBinding(ForgotPwdSetActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdSetActivity_ViewBinding(final ForgotPwdSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has the wrong type, so the layout and
    // these fields must match.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.cbIsShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbIsShowPwd'", CheckBox.class);
    target.cbIsShowPwdAgain = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_again, "field 'cbIsShowPwdAgain'", CheckBox.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'gotoRegister'");
    // Kept so that unbind can remove the listener later.
    btnDetermine = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
    // updatePwd requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPwdSetActivity target = this.target;
    // Fails on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordAgain = null;
    target.cbIsShowPwd = null;
    target.cbIsShowPwdAgain = null;
    target.tlToolbar = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    btnDetermine.setOnClickListener(null);
    btnDetermine = null;
  }
}
