/*
 * Connects the views of a ModifyValidPhoneActivity to its fields with ButterKnife's required-view
 * lookups and throws if any id is missing or has the wrong type. The countdown view also gets a
 * debounced click handler that calls onSendCode, the activity's only route to requesting an SMS
 * code. unbind nulls the fields and detaches that listener, and it may run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.CountDownTextView;
import com.galsalia.go.common.widget.Toolbar;

public class ModifyValidPhoneActivity_ViewBinding implements Unbinder {
  private ModifyValidPhoneActivity target;

  /**
   * Kept separately so the listener can be detached in unbind after the activity's field is
   * already null.
   */
  private View cdtvCountDownView;

  public ModifyValidPhoneActivity_ViewBinding(ModifyValidPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyValidPhoneActivity_ViewBinding(final ModifyValidPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cetCode'", ClearEditText.class);
    // Fetched as a plain View first because it serves as a field and a click target; castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvCountDown' and method 'onSendCode'");
    target.cdtvCountDown = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvCountDown'", CountDownTextView.class);
    cdtvCountDownView = view;
    // The debouncing listener drops rapid repeat clicks, so quick double taps do not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendCode();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyValidPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPhone = null;
    target.tlToolbar = null;
    target.cetCode = null;
    target.cdtvCountDown = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cdtvCountDownView.setOnClickListener(null);
    cdtvCountDownView = null;
  }
}
