/*
 * Binds the level picker's scroll view, two text views and return icon to PictureBookActivity. It
 * wires debounced clicks: the return icon to onReturn and the start button to
 * gotoVoiceEvaluationView. unbind nulls the fields, detaches both listeners and can run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * 描述：绘本关卡页
 **/
public class PictureBookActivity_ViewBinding implements Unbinder {
    private PictureBookActivity target;

    private View ivReturnView;
    private View btnStartLearnView;

    @UiThread
    public PictureBookActivity_ViewBinding(PictureBookActivity target) {
        // Without a source view, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureBookActivity_ViewBinding(final PictureBookActivity target, View source) {
        this.target = target;

        // The layout view must be a DiscreteScrollView, or the required lookup throws with this
        // field name.
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", DiscreteScrollView.class);
        target.tvPictureBookName = Utils.findRequiredViewAsType(source, R.id.tv_picture_book_name, "field 'tvPictureBookName'", TextView.class);
        target.tvLevelProgress = Utils.findRequiredViewAsType(source, R.id.tv_level_progress, "field 'tvLevelProgress'", TextView.class);
        // The return icon is both a field and a click target, so it is found once and then cast
        // into the ImageView field.
        ivReturnView = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onReturn'");
        target.ivReturn = Utils.castView(ivReturnView, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
        // The start button has no field; it is looked up only to wire the click.
        btnStartLearnView = Utils.findRequiredView(source, R.id.btn_start_learn, "method 'gotoVoiceEvaluationView'");
        btnStartLearnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoVoiceEvaluationView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureBookActivity target = this.target;
        // A null target means unbind already ran; the local copy lets fields be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerView = null;
        target.ivReturn = null;
        target.tvPictureBookName = null;
        target.tvLevelProgress = null;

        // Detaching the listeners drops their captured reference to the activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        btnStartLearnView.setOnClickListener(null);
        btnStartLearnView = null;
    }
}
