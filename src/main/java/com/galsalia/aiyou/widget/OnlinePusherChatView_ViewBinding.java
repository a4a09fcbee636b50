/*
 * Binds ivCamera on an OnlinePusherChatView by looking up R.id.iv_camera in a source view, and
 * clears it again on unbind.
 */
package com.galsalia.aiyou.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class OnlinePusherChatView_ViewBinding implements Unbinder {
    private OnlinePusherChatView target;

    @UiThread
    public OnlinePusherChatView_ViewBinding(OnlinePusherChatView target) {
        // With one argument, the target view is also the root searched for the id.
        this(target, target);
    }

    @UiThread
    public OnlinePusherChatView_ViewBinding(OnlinePusherChatView target, View source) {
        this.target = target;

        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnlinePusherChatView target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCamera = null;
    }
}
