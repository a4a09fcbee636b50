/*
 * Attaches WordExerciseFragment's layout views and click handlers. The wave view is bound both as
 * a field and as the button that calls onStopRecording, while the start image is bound only to
 * call onStartRecording. Both click listeners are debounced, and their views are kept so unbind
 * can detach the listeners again. Each lookup throws if an id is missing or the view is of the
 * wrong type.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.RecordingWaveView;

public class WordExerciseFragment_ViewBinding implements Unbinder {
  private WordExerciseFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View rwvRecordingWaveViewClick;
  private View ivStartRecordingClick;

  @UiThread
  public WordExerciseFragment_ViewBinding(final WordExerciseFragment target, View source) {
    this.target = target;

    target.llStartLayout = Utils.findRequiredViewAsType(source, R.id.ll_start_layout, "field 'llStartLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rwv_recording_wave_view, "field 'rwvRecordingWaveView' and method 'onStopRecording'");
    target.rwvRecordingWaveView = Utils.castView(view, R.id.rwv_recording_wave_view, "field 'rwvRecordingWaveView'", RecordingWaveView.class);
    rwvRecordingWaveViewClick = view;
    // Debounced listener, so rapid repeated taps don't each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopRecording();
      }
    });
    target.llStopLayout = Utils.findRequiredViewAsType(source, R.id.ll_stop_layout, "field 'llStopLayout'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.cbReply = Utils.findRequiredViewAsType(source, R.id.cb_reply, "field 'cbReply'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_start_recording, "method 'onStartRecording'");
    ivStartRecordingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartRecording();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw; the listeners are then removed so the
    // views no longer call into the fragment.
    this.target = null;

    target.llStartLayout = null;
    target.rwvRecordingWaveView = null;
    target.llStopLayout = null;
    target.tvPrompt = null;
    target.cbReply = null;

    rwvRecordingWaveViewClick.setOnClickListener(null);
    rwvRecordingWaveViewClick = null;
    ivStartRecordingClick.setOnClickListener(null);
    ivStartRecordingClick = null;
  }
}
