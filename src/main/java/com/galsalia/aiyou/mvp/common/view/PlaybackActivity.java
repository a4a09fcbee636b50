/*
 * Full-screen playback screen that reads the lesson details passed under "lesson_details" and
 * makes the whiteboard view's background transparent.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.herewhite.sdk.WhiteBroadView;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.go.common.mvp.view.act.BaseActivity;

/**
 * 描述：回放页
 **/
public class PlaybackActivity extends BaseActivity {
    WhiteBroadView wbvWhiteBroadView;

    private TLessonDetailsResult lessonDetails;

    /**
     * Window features must be requested before the content view is set, which is why they are
     * applied here, ahead of inflating the returned layout.
     */
    @Override
    public int getLayoutResId() {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_playback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The cast throws ClassCastException if another type is stored under this key; a
            // missing key leaves the field null.
            lessonDetails = (TLessonDetailsResult) extras.getSerializable("lesson_details");
        }

        // Needs wbvWhiteBroadView already bound; a transparent background lets views behind the
        // whiteboard show through.
        initWhiteBroadView();
    }

    /**
     * 初始化白板
     */
    private void initWhiteBroadView() {
        //设置白板背景透明
        wbvWhiteBroadView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
}
