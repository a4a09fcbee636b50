/*
 * Fills MyReservationDetailsActivity's ten view fields from its layout and clears them again, as a
 * ButterKnife Unbinder. The one-argument constructor uses the activity window's decor view as the
 * lookup root, while the two-argument one looks up views under any given root. No listeners are
 * attached, and the bound views are kept only in the activity's fields, so unbind just nulls them.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class MyReservationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyReservationDetailsActivity target;

  @UiThread
  public MyReservationDetailsActivity_ViewBinding(MyReservationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReservationDetailsActivity_ViewBinding(MyReservationDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // The quoted text names the field in the exception raised when the view is missing or of
    // another type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_service_timer, "field 'tvServiceTimer'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvStudyAddress = Utils.findRequiredViewAsType(source, R.id.tv_study_address, "field 'tvStudyAddress'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReservationDetailsActivity target = this.target;
    // The binding is single use: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.tvServiceTimer = null;
    target.tvLocation = null;
    target.tvStudyAddress = null;
    target.tvRemarks = null;
    target.tvTeacherName = null;
    target.tvPhone = null;
  }
}
