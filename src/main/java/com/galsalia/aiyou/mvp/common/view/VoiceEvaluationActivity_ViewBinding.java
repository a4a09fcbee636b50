/*
 * Binds the three views a VoiceEvaluationActivity uses, looking each one up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view is set.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class VoiceEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private VoiceEvaluationActivity target;

  public VoiceEvaluationActivity_ViewBinding(VoiceEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceEvaluationActivity_ViewBinding(VoiceEvaluationActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rgVoice = Utils.findRequiredViewAsType(source, R.id.rg_voice, "field 'rgVoice'", RadioGroup.class);
    target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rgLevel'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    VoiceEvaluationActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rgVoice = null;
    target.rgLevel = null;
  }
}
