/*
 * Connects RegisterPhoneFragment to its layout. The constructor looks up each required view under
 * the given root and assigns it to the fragment's package-visible fields. It then attaches
 * debounced click listeners that forward to onSendCode and onNextStep. unbind reverses this,
 * clearing the fragment's fields and the listeners so the views no longer reach the fragment; it
 * may be called only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.CountDownTextView;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  private RegisterPhoneFragment target;

  private View cdtvCountDownView;

  private View btnNextStepView;

  public RegisterPhoneFragment_ViewBinding(final RegisterPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The countdown view is both a field and the send-code button, so it is looked up once, cast,
    // and then given the listener. A missing id or a wrong type throws during binding rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvCountDown' and method 'onSendCode'");
    target.cdtvCountDown = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvCountDown'", CountDownTextView.class);
    cdtvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    // The debounced listener drops a rapid second tap, so onNextStep is not fired twice in one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneFragment target = this.target;
    // A second unbind is rejected because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.cdtvCountDown = null;
    target.btnNextStep = null;

    cdtvCountDownView.setOnClickListener(null);
    cdtvCountDownView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
