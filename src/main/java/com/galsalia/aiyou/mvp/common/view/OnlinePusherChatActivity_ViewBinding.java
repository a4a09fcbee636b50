/*
 * Finds OnlinePusherChatActivity's tab layout, pager and camera image by id and stores them in its
 * fields. Clicks on the camera image call gotoCameraView, and clicks on the rl_container view call
 * onReturn. The clicked views are kept here so that unbind can remove their listeners and clear
 * the activity's fields.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

/**
 * @类名 OnlinePusherChatActivity_ViewBinding
 * @包名 com.galsalia.aiyou.mvp.common.view
 * @描述 对话页面
 */
public class OnlinePusherChatActivity_ViewBinding implements Unbinder {
    private OnlinePusherChatActivity target;

    /**
     * Held only by this binding, because rl_container has a click handler but no field on the
     * activity; unbind needs it to detach the listener.
     */
    private View rlContainerView;
    private View ivCameraView;

    @UiThread
    public OnlinePusherChatActivity_ViewBinding(OnlinePusherChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlinePusherChatActivity_ViewBinding(final OnlinePusherChatActivity target, View source) {
        this.target = target;

        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
        // The view is found and cast in two steps because it both fills a field and gets a
        // listener. The text names both uses in any error.
        View view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'gotoCameraView'");
        target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        ivCameraView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the camera flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCameraView();
            }
        });
        // rl_container is looked up only to attach onReturn, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.rl_container, "method 'onReturn'");
        rlContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlinePusherChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivCamera = null;

        // Removing the listeners stops the views from calling the activity through the anonymous
        // handlers after unbinding.
        ivCameraView.setOnClickListener(null);
        ivCameraView = null;
        rlContainerView.setOnClickListener(null);
        rlContainerView = null;
    }
}
