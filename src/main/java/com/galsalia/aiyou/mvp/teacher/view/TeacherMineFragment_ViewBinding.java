/*
 * Binds TeacherMineFragment's header views and four click targets under the given root view, and
 * clears them in unbind. The click views are stored only so their listeners can be removed. The
 * listeners forward to the fragment's goto methods through a debounced handler that ignores repeat
 * taps while one is being handled. A missing id or a wrong view type throws during binding.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherMineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private TeacherMineFragment target;

  private View rlUserInfoView;
  private View smivQrView;
  private View smivCloudDataView;
  private View smivSettingView;

  /**
   * target is final so the listeners can capture it. source must be the fragment's inflated root
   * view.
   */
  public TeacherMineFragment_ViewBinding(final TeacherMineFragment target, View source) {
    this.target = target;

    View view;
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'tvCampus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'gotoUserInfoView'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfoView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_qr, "method 'gotoQRView'");
    smivQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoQRView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_cloud_data, "method 'gotoCloudDataView'");
    smivCloudDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCloudDataView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_setting, "method 'gotoSettingView'");
    smivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSettingView();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after this.target is nulled.
    TeacherMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefreshLayout = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCampus = null;

    // Each listener is removed before its view reference is dropped, so no click after unbind
    // reaches the fragment.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    smivQrView.setOnClickListener(null);
    smivQrView = null;
    smivCloudDataView.setOnClickListener(null);
    smivCloudDataView = null;
    smivSettingView.setOnClickListener(null);
    smivSettingView = null;
  }
}
