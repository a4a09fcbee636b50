/*
 * Binds the form views of ReservationServiceDetailsActivity and routes clicks on the time field,
 * campus field and confirm button to showChooseTimeDialog, showCampusDialog and gotoPayView. Views
 * that carry a listener are also kept in fields of their own. unbind uses those fields to remove
 * the listeners after nulling the activity's fields.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class ReservationServiceDetailsActivity_ViewBinding implements Unbinder {
  private ReservationServiceDetailsActivity target;

  /**
   * Kept only for unbind, which must reach these views to detach their listeners after the
   * activity's fields are already null.
   */
  private View tvChooseTimeView;
  private View tvChooseCampusView;
  private View btnDetermineView;

  public ReservationServiceDetailsActivity_ViewBinding(ReservationServiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservationServiceDetailsActivity_ViewBinding(final ReservationServiceDetailsActivity target,
      View source) {
    this.target = target;
    View view;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    // Looked up once with findRequiredView and then cast, so one view serves both the field and
    // the click listener. The description names both, for the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime' and method 'showChooseTimeDialog'");
    target.tvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    tvChooseTimeView = view;
    // DebouncingOnClickListener ignores further bound clicks until the previous one has been let
    // through, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseTimeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_campus, "field 'tvChooseCampus' and method 'showCampusDialog'");
    target.tvChooseCampus = Utils.castView(view, R.id.tv_choose_campus, "field 'tvChooseCampus'", TextView.class);
    tvChooseCampusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCampusDialog();
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.etYourName = Utils.findRequiredViewAsType(source, R.id.et_your_name, "field 'etYourName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // The confirm button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'gotoPayView'");
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayView();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationServiceDetailsActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.tvChooseTime = null;
    target.tvChooseCampus = null;
    target.etLocation = null;
    target.etYourName = null;
    target.etPhone = null;
    target.etRemarks = null;

    // The anonymous listeners capture target, so clearing them cuts the views' path back to the
    // activity.
    tvChooseTimeView.setOnClickListener(null);
    tvChooseTimeView = null;
    tvChooseCampusView.setOnClickListener(null);
    tvChooseCampusView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
  }
}
