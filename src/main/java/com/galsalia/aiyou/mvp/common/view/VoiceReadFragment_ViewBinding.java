/*
 * Wires VoiceReadFragment to its layout. It looks up four views by id into the fragment's
 * package-visible fields, and it routes clicks on the two checkboxes to startOrStop and playAudio
 * through debounced listeners. unbind reverses all of this exactly once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class VoiceReadFragment_ViewBinding implements Unbinder {
  private VoiceReadFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View view2131361909;

  private View view2131361903;

  public VoiceReadFragment_ViewBinding(final VoiceReadFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // One view serves as both a field and a click source, so the description string names both.
    // Utils uses that string when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cb_start_or_stop, "field 'cbStartOrStop' and method 'startOrStop'");
    target.cbStartOrStop = Utils.castView(view, R.id.cb_start_or_stop, "field 'cbStartOrStop'", CheckBox.class);
    view2131361909 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap gives one startOrStop call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_play_audio, "field 'cbPlayAudio' and method 'playAudio'");
    target.cbPlayAudio = Utils.castView(view, R.id.cb_play_audio, "field 'cbPlayAudio'", CheckBox.class);
    view2131361903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceReadFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.cbStartOrStop = null;
    target.cbPlayAudio = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
    view2131361903.setOnClickListener(null);
    view2131361903 = null;
  }
}
