/*
 * Shows the class sign-in screen: the toolbar's left button closes the activity, and tapping the
 * course row opens a ChooseCourseSheetDialog. Picking a course closes the sheet and puts the
 * chosen name into tvChooseCourse. ClassSignInActivity_ViewBinding fills the view fields and sends
 * clicks on the course row to showCourseListDialog.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.dialog.ChooseCourseSheetDialog;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description:课堂考勤签到
 */
public class ClassSignInActivity extends BaseActivity {

    @BindView(R.id.tv_choose_course)
    TextView tvChooseCourse;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    /**
     * Holds this activity so anonymous listeners can pass it as a Context without writing
     * ClassSignInActivity.this.
     */
    private ClassSignInActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_sign_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.ll_choose_layout)
    public void showCourseListDialog() {
        final ChooseCourseSheetDialog chooseCourseSheetDialog = new ChooseCourseSheetDialog(self);
        chooseCourseSheetDialog.setOnItemClickListener(new ChooseCourseSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String courseName) {
                // The sheet is dismissed before the label changes, so it closes as soon as a
                // course is picked, and the name passed in becomes the row's text unchanged.
                chooseCourseSheetDialog.dismiss();
                tvChooseCourse.setText(courseName);
            }
        });
        if (chooseCourseSheetDialog.isShowing())
            chooseCourseSheetDialog.dismiss();
        else
            chooseCourseSheetDialog.show();
    }
}
