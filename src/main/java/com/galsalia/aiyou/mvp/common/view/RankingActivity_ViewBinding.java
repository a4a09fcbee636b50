/*
 * Looks up RankingActivity's seven view fields in its layout by id and sets them all back to null
 * in unbind. It searches the window decor view unless the caller passes another source view. Every
 * lookup is required: a missing id or a view of the wrong class fails at once, with a message
 * naming the field.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // This is the check box whose checked state RankingActivity uses to choose between the two
    // ranking types.
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.llReadDayRankingLayout = Utils.findRequiredViewAsType(source, R.id.ll_read_day_ranking_layout, "field 'llReadDayRankingLayout'", LinearLayout.class);
    target.llIntergralRankingLayout = Utils.findRequiredViewAsType(source, R.id.ll_integral_ranking_layout, "field 'llIntergralRankingLayout'", LinearLayout.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSwitch = null;
    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.llReadDayRankingLayout = null;
    target.llIntergralRankingLayout = null;
    target.srlRefreshLayout = null;
  }
}
