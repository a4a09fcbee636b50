/*
 * Holds a recording view and a result layout and shows one of them at a time. Releasing the
 * recording control (onUp) swaps to the result layout, and onRerecording swaps back so the user
 * can record again. onDown and fetchData do nothing.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.RecordingView;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;

/**
 * <p>
 * 功能：录音键盘视图
 */
public class RecordingKeyboardFragment extends BaseFragment {

    RecordingView rvRecordingView;
    LinearLayout llRecordingResultLayout;

    /**
     * Creates the fragment with an empty argument bundle; the fragment never reads any arguments
     * back.
     */
    public static RecordingKeyboardFragment newInstance() {
        RecordingKeyboardFragment fragment = new RecordingKeyboardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void initListener() {
        super.initListener();
        rvRecordingView.setOnRecordingListener(new RecordingView.OnRecordingListener() {


            @Override
            public void onUp() {

                llRecordingResultLayout.setVisibility(View.VISIBLE);
                rvRecordingView.setVisibility(View.GONE);
            }

            @Override
            public void onDown() {

            }
        });
    }


    @Override
    public void fetchData() {

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recording_keyboard;
    }

    /**
     * Called by the tv_rerecording click handler that RecordingKeyboardFragment_ViewBinding sets
     * up.
     */
    public void onRerecording() {

        llRecordingResultLayout.setVisibility(View.GONE);
        rvRecordingView.setVisibility(View.VISIBLE);

    }
}
