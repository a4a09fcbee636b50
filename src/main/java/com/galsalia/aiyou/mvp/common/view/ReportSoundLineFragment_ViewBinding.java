/*
 * Butter Knife binding for ReportSoundLineFragment. It assigns the line chart from the layout to
 * the fragment, throwing if the view is missing or has the wrong type, and unbind clears that
 * field.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.galsalia.aiyou.R;

public class ReportSoundLineFragment_ViewBinding implements Unbinder {
  private ReportSoundLineFragment target;

  @UiThread
  public ReportSoundLineFragment_ViewBinding(ReportSoundLineFragment target, View source) {
    this.target = target;

    target.lcToneChart = Utils.findRequiredViewAsType(source, R.id.lc_tone_chart, "field 'lcToneChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSoundLineFragment target = this.target;
    // Throws on a second call because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcToneChart = null;
  }
}
