/*
 * Butter Knife binding for RetrievedEmailFragment. It assigns the email and code fields and the
 * two clickable views. The countdown view calls onSendCode when tapped and the next-step button
 * calls onNextStep, each through a debouncing listener. unbind clears the fields and both
 * listeners, and a second call throws.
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

public class RetrievedEmailFragment_ViewBinding implements Unbinder {
  private RetrievedEmailFragment target;

  /**
   * These two fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f070118;

  private View view7f07037a;

  @UiThread
  public RetrievedEmailFragment_ViewBinding(final RetrievedEmailFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a CountDownTextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvCountDown' and method 'onSendCode'");
    target.cdtvCountDown = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvCountDown'", CountDownTextView.class);
    view7f070118 = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so a fast double tap sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    view7f07037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievedEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etCode = null;
    target.cdtvCountDown = null;
    target.btnNextStep = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    view7f070118.setOnClickListener(null);
    view7f070118 = null;
    view7f07037a.setOnClickListener(null);
    view7f07037a = null;
  }
}
