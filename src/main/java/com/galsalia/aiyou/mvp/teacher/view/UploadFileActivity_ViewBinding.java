/*
 * Wires the activity's view fields and its two click handlers to views found under a given root,
 * and undoes this on unbind. Each lookup is required, so a missing or mistyped view id fails while
 * binding instead of later. Clicks on the selected-count row and the upload button reach
 * onShowBottomSheet and uploadFile through debouncing listeners.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class UploadFileActivity_ViewBinding implements Unbinder {
    private UploadFileActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View rlSelectedView;
    private View tvUploadView;

    @UiThread
    public UploadFileActivity_ViewBinding(UploadFileActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or its view
        // has another type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.rvSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_selected_recycler_view, "field 'rvSelectedRecyclerView'", RecyclerView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);

        View rl = Utils.findRequiredView(source, R.id.rl_selected, "method 'onShowBottomSheet'");
        rlSelectedView = rl;
        rl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onShowBottomSheet();
            }
        });

        View tv = Utils.findRequiredView(source, R.id.tv_upload, "method 'uploadFile'");
        tvUploadView = tv;
        tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.uploadFile();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call sets target to null.
        UploadFileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlToolbar = null;
        target.rvRecyclerView = null;
        target.srlRefreshLayout = null;
        target.rvSelectedRecyclerView = null;
        target.tvSelected = null;
        target.llBottomSheet = null;
        target.msvStatusView = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        rlSelectedView.setOnClickListener(null);
        rlSelectedView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
    }
}
