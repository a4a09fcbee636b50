/*
 * Binds six views under a source view to fields of OffLineClassInfoActivity and sends clicks on
 * ivNextDay and ivProDay to onNextDay and OnProDay through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the source, so it has to run after the activity's
 * layout is in place, or the required lookups fail. unbind nulls the fields and detaches both
 * listeners, and it works only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class OffLineClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OffLineClassInfoActivity target;

  /**
   * Keeps the same view as ivNextDay so unbind can remove its click listener without looking it up
   * again.
   */
  private View view2131362229;

  private View view2131362237;

  public OffLineClassInfoActivity_ViewBinding(OffLineClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffLineClassInfoActivity_ViewBinding(final OffLineClassInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvCurDate = Utils.findRequiredViewAsType(source, R.id.tv_cur_date, "field 'tvCurDate'", TextView.class);
    // The view is looked up once and then cast, so the same instance is stored in the field, kept
    // in view2131362229 and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'ivNextDay' and method 'onNextDay'");
    target.ivNextDay = Utils.castView(view, R.id.iv_next_day, "field 'ivNextDay'", ImageView.class);
    view2131362229 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a fast
    // double tap calls onNextDay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pro_day, "field 'ivProDay' and method 'OnProDay'");
    target.ivProDay = Utils.castView(view, R.id.iv_pro_day, "field 'ivProDay'", ImageView.class);
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnProDay();
      }
    });
  }

  @Override
  public void unbind() {
    OffLineClassInfoActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.tvCurDate = null;
    target.ivNextDay = null;
    target.ivProDay = null;

    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
  }
}
