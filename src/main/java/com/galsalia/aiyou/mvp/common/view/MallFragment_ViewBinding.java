/*
 * Binds the web view and status view of MallFragment by id when constructed, and clears them again
 * in unbind.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.X5WebView;
import com.galsalia.go.common.widget.MultiStatusView;

public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    public MallFragment_ViewBinding(MallFragment target, View source) {
        this.target = target;

        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", X5WebView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        MallFragment target = this.target;
        // A second unbind call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWebView = null;
        target.msvStatusView = null;
    }
}
