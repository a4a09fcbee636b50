/*
 * Binds the input fields, toolbar and image grid of WishListActivity by id and sends taps on the
 * submit button to onSubmit. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. Each required lookup throws when its view is missing or has the
 * wrong type. unbind clears every field and the button listener, so the button no longer holds a
 * path back to the activity.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

public class WishListActivity_ViewBinding implements Unbinder {
    private WishListActivity target;
    private View submitView;

    public WishListActivity_ViewBinding(WishListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WishListActivity_ViewBinding(final WishListActivity target, View source) {
        this.target = target;

        target.rvFeedbackImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback_image_recycler_view, "field 'rvFeedbackImageRecyclerView'", RecyclerView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
        target.etProductDesc = Utils.findRequiredViewAsType(source, R.id.et_product_desc, "field 'etProductDesc'", EditText.class);
        target.cetLink = Utils.findRequiredViewAsType(source, R.id.cet_link, "field 'cetLink'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        // Kept so that unbind can detach the listener later.
        submitView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        WishListActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFeedbackImageRecyclerView = null;
        target.tlToolbar = null;
        target.etProductName = null;
        target.etProductDesc = null;
        target.cetLink = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
