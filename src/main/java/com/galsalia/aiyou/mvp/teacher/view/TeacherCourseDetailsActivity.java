/*
 * Shows a teacher's course details screen whose toolbar left button closes the activity; tlToolbar
 * is filled by the matching _ViewBinding before initListener runs.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

public class TeacherCourseDetailsActivity extends BaseActivity {

    Toolbar tlToolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teacher_course_details;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The left toolbar button finishes this activity.
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
