/*
 * Binds ServiceDetailsActivity's view fields to the views in its layout and routes pick button
 * clicks to onPickOrder. The constructor finds each id under the source view and fails with the
 * quoted field name if a view is missing or has the wrong type. It keeps the button view so unbind
 * can remove its listener after clearing the activity's fields. unbind may run only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which marks the binding
     * as cleared.
     */
    private ServiceDetailsActivity target;

    /**
     * Kept apart from target.btnPickOrder because unbind nulls that field but must still detach
     * this view's click listener.
     */
    private View btnPickOrderView;

    @UiThread
    public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
        // The decor view is the window root, so every id in the content layout can be found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the failing field.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
        target.uivServiceTime = Utils.findRequiredViewAsType(source, R.id.uiv_service_time, "field 'uivServiceTime'", UserInfoView.class);
        target.uivServicePrice = Utils.findRequiredViewAsType(source, R.id.uiv_service_price, "field 'uivServicePrice'", UserInfoView.class);
        target.uivLocation = Utils.findRequiredViewAsType(source, R.id.uiv_location, "field 'uivLocation'", UserInfoView.class);
        target.uivCampus = Utils.findRequiredViewAsType(source, R.id.uiv_campus, "field 'uivCampus'", UserInfoView.class);
        target.uivStudentName = Utils.findRequiredViewAsType(source, R.id.uiv_student_name, "field 'uivStudentName'", UserInfoView.class);
        target.uivPhone = Utils.findRequiredViewAsType(source, R.id.uiv_phone, "field 'uivPhone'", UserInfoView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        // The button is looked up once, then cast into the field and given the click listener, so
        // the message names both.
        View view = Utils.findRequiredView(source, R.id.btn_pick_order, "field 'btnPickOrder' and method 'onPickOrder'");
        target.btnPickOrder = Utils.castView(view, R.id.btn_pick_order, "field 'btnPickOrder'", Button.class);
        btnPickOrderView = view;
        // DebouncingOnClickListener ignores clicks that come too soon after another, so a double
        // tap opens a single confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickOrder();
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        ServiceDetailsActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.tvServiceName = null;
        target.tvServicePrice = null;
        target.uivServiceTime = null;
        target.uivServicePrice = null;
        target.uivLocation = null;
        target.uivCampus = null;
        target.uivStudentName = null;
        target.uivPhone = null;
        target.msvStatusView = null;
        target.btnPickOrder = null;
        target.ivAvatar = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnPickOrderView.setOnClickListener(null);
        btnPickOrderView = null;
    }
}
