package com.galsalia.aiyou.mvp.student.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class StudentVoiceFragment_ViewBinding implements Unbinder {
    private StudentVoiceFragment target;

    private View friendView;
    private View msgView;

    public StudentVoiceFragment_ViewBinding(final StudentVoiceFragment target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
        target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
        target.tvUnreadComment = Utils.findRequiredViewAsType(source, R.id.tv_unread_comment, "field 'tvUnreadComment'", TextView.class);
        friendView = Utils.findRequiredView(source, R.id.iv_friend, "method 'gotoRecordingView'");
        friendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoRecordingView();
            }
        });
        msgView = Utils.findRequiredView(source, R.id.iv_msg, "method 'gotoMsgCenterView'");
        msgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoMsgCenterView();
            }
        });
    }

    @Override
    public void unbind() {
        StudentVoiceFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvUnreadMsg = null;
        target.tvUnreadComment = null;

        friendView.setOnClickListener(null);
        friendView = null;
        msgView.setOnClickListener(null);
        msgView = null;
    }
}
