/*
 * A fragment that inflates fragment_class_course, created by newInstance with an empty argument
 * bundle; fetchData is empty, so the fragment loads nothing.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;

public class ClassCourseFragment extends BaseFragment {

    public static ClassCourseFragment newInstance() {
        ClassCourseFragment fragment = new ClassCourseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_class_course;
    }

    @Override
    public void fetchData() {

    }

}
