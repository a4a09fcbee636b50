/*
 * Connects HomepageActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields, and attaches debounced click listeners that call
 * gotoUserInfoView, showCalenderDialog and gotoReadRecordView. The clicked views are also kept
 * here so unbind can detach their listeners after clearing the activity's fields, and a second
 * unbind throws.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  private View viewIvSetting;

  private View viewIvCalendar;

  private View viewTvReadRecord;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvReadDay = Utils.findRequiredViewAsType(source, R.id.tv_continuous_read_day, "field 'tvReadDay'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // iv_setting is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'gotoUserInfoView'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs gotoUserInfoView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUserInfoView();
      }
    });
    // The calendar icon and the read-record text have no field in the activity and are kept here
    // only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'showCalenderDialog'");
    viewIvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCalenderDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_record, "method 'gotoReadRecordView'");
    viewTvReadRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoReadRecordView();
      }
    });
  }

  @Override
  public void unbind() {
    HomepageActivity target = this.target;
    // Because target is nulled first, a second unbind throws here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
    target.tvUsername = null;
    target.civAvatar = null;
    target.tvReadDay = null;
    target.tvIntegral = null;
    target.ivSetting = null;

    // Removing the listeners drops their references to the activity.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvCalendar.setOnClickListener(null);
    viewIvCalendar = null;
    viewTvReadRecord.setOnClickListener(null);
    viewTvReadRecord = null;
  }
}
