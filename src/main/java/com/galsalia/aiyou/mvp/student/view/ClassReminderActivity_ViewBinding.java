/*
 * Wires ClassReminderActivity's views by resource id. It fills the two switches, the toolbar and
 * the time label, and routes clicks on the time row to showReadTimeRemindDialog and on the save
 * button to save. The clickable views are kept in fields, so unbind() can detach their listeners
 * and drop every reference to the activity and its views.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class ClassReminderActivity_ViewBinding implements Unbinder {
    private ClassReminderActivity target;

    private View rlReadTimeRemindView;
    private View btnSaveView;

    public ClassReminderActivity_ViewBinding(ClassReminderActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassReminderActivity_ViewBinding(final ClassReminderActivity target, View source) {
        this.target = target;

        // The field cbShock is bound to the sv_shock switch and cbSounding to sv_sound; a missing
        // id or wrong view type throws.
        target.cbShock = Utils.findRequiredViewAsType(source, R.id.sv_shock, "field 'cbShock'", SwitchView.class);
        target.cbSounding = Utils.findRequiredViewAsType(source, R.id.sv_sound, "field 'cbSounding'", SwitchView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.tvReadTimeRemind = Utils.findRequiredViewAsType(source, R.id.tv_read_time_remind, "field 'tvReadTimeRemind'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_read_time_remind, "method 'showReadTimeRemindDialog'");
        rlReadTimeRemindView = view;
        // Butterknife's debouncing listener ignores further clicks until a re-enable task posted
        // on the view runs, so a quick double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showReadTimeRemindDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        btnSaveView = view;
        // The same guard keeps a quick double tap on save from calling save() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        ClassReminderActivity target = this.target;
        // Unbinding twice throws, because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbShock = null;
        target.cbSounding = null;
        target.tlToolbar = null;
        target.tvReadTimeRemind = null;

        // Listeners are removed before the views are dropped, so the views no longer hold
        // references back to the activity.
        rlReadTimeRemindView.setOnClickListener(null);
        rlReadTimeRemindView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
