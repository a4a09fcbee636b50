/*
 * Connects SocialBindPhoneActivity's annotated fields and click handlers to views found under a
 * root view, and reverses this in unbind. The one-argument constructor uses the window's decor
 * view as that root. Every lookup is required, so a layout missing any of the five ids fails while
 * binding. The two clickable views are kept in fields so unbind can remove their listeners.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

public class SocialBindPhoneActivity_ViewBinding implements Unbinder {
  private SocialBindPhoneActivity target;

  private View view2131361861;

  private View view2131361916;

  @UiThread
  public SocialBindPhoneActivity_ViewBinding(SocialBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialBindPhoneActivity_ViewBinding(final SocialBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onComplete'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131361861 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onComplete, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The countdown view is both a bound field and the click target for onGetCode.
    view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvDownText' and method 'onGetCode'");
    target.cdtvDownText = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvDownText'", CountDownTextView.class);
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialBindPhoneActivity target = this.target;
    // unbind can run only once. A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.btnComplete = null;
    target.etPhone = null;
    target.etCode = null;
    target.cdtvDownText = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous handlers.
    view2131361861.setOnClickListener(null);
    view2131361861 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
