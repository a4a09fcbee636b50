/*
 * Connects ShareRecordingActivity to its layout by looking up six views by id and assigning them
 * to the activity's fields. The play checkbox calls startOrStop on click, and the share view calls
 * share. With no root given, the window decor view is searched. unbind clears the fields and
 * detaches both listeners, and it can run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ShareRecordingActivity_ViewBinding implements Unbinder {
    private ShareRecordingActivity target;

    /**
     * These keep the clickable views so unbind can detach their listeners once the target is
     * cleared.
     */
    private View cbStartOrStopView;
    /**
     * The share view has no field on the activity, so this reference is the only one unbind can
     * use to remove its listener.
     */
    private View tvShareView;

    public ShareRecordingActivity_ViewBinding(ShareRecordingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareRecordingActivity_ViewBinding(final ShareRecordingActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvCurNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tvCurNum'", TextView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        // The Butterknife Utils lookups throw if the id is missing or the view has the wrong type,
        // so layout mismatches fail at bind time.
        View view = Utils.findRequiredView(source, R.id.cb_start_or_stop, "field 'cbStartOrStop' and method 'startOrStop'");
        target.cbStartOrStop = Utils.castView(view, R.id.cb_start_or_stop, "field 'cbStartOrStop'", CheckBox.class);
        cbStartOrStopView = view;
        // A debouncing listener ignores a rapid second tap, so one tap toggles playback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startOrStop();
            }
        });
        // Looked up only for its click, which calls share; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        ShareRecordingActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.etContent = null;
        target.ivPic = null;
        target.tvCurNum = null;
        target.msvStatusView = null;
        target.cbStartOrStop = null;

        // Clearing the listeners releases the anonymous classes' references to the activity.
        cbStartOrStopView.setOnClickListener(null);
        cbStartOrStopView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
