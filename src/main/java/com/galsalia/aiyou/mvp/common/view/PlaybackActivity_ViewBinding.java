/*
 * Binds PlaybackActivity's whiteboard view from a source view, and unbind nulls it. unbind can run
 * only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteBroadView;
import com.galsalia.aiyou.R;

/**
 * 描述：回放页面绑定
 **/
public class PlaybackActivity_ViewBinding implements Unbinder {
    private PlaybackActivity target;

    @UiThread
    public PlaybackActivity_ViewBinding(PlaybackActivity target) {
        // Without a source view, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
        this.target = target;

        // Throws with this field name if the id is missing or the view is not a WhiteBroadView.
        target.wbvWhiteBroadView = Utils.findRequiredViewAsType(source, R.id.wbv_white_broad_view, "field 'wbvWhiteBroadView'", WhiteBroadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaybackActivity target = this.target;
        // A null target means the binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbvWhiteBroadView = null;
    }
}
