/*
 * Binds ReservationServiceInfoActivity to its layout for ButterKnife. It looks up each annotated
 * view by id, stores it in the activity's field, and routes the reserve button's clicks to
 * gotoReservationDetailsView. unbind undoes all of this.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ReservationServiceInfoActivity_ViewBinding implements Unbinder {
  private ReservationServiceInfoActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View view2131361874;

  @UiThread
  public ReservationServiceInfoActivity_ViewBinding(ReservationServiceInfoActivity target) {
    // For an activity, the decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationServiceInfoActivity_ViewBinding(final ReservationServiceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted description, if the id is missing or the view has
    // another type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDetails = Utils.findRequiredViewAsType(source, R.id.tv_service_details, "field 'tvServiceDetails'", TextView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_reservation_now, "method 'gotoReservationDetailsView'");
    view2131361874 = view;
    // A debouncing listener, so a rapid double tap makes one call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReservationDetailsView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationServiceInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding. @CallSuper makes
    // any subclass's unbind call this one.
    target.tlToolbar = null;
    target.tvServicePrice = null;
    target.tvServiceDetails = null;
    target.msvStatusView = null;

    view2131361874.setOnClickListener(null);
    view2131361874 = null;
  }
}
