/*
 * Binds ReplayActivity's whiteboard view and video player from the layout, using the window decor
 * view as root when only the activity is given. Both views are required, so a missing id or a
 * wrong type throws during binding. unbind clears both fields and can run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.herewhite.sdk.WhiteboardView;
import com.galsalia.aiyou.R;

public class ReplayActivity_ViewBinding implements Unbinder {
  private ReplayActivity target;

  public ReplayActivity_ViewBinding(ReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplayActivity_ViewBinding(ReplayActivity target, View source) {
    this.target = target;

    target.wvWhiteBoardView = Utils.findRequiredViewAsType(source, R.id.wbv_white_broad_view, "field 'wvWhiteBoardView'", WhiteboardView.class);
    target.vvVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'vvVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    ReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWhiteBoardView = null;
    target.vvVideoView = null;
  }
}
