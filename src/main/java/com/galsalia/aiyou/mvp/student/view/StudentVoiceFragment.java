package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.view.MsgCenterActivity;
import com.galsalia.aiyou.mvp.student.contract.VoiceContract;
import com.galsalia.aiyou.mvp.student.presenter.VoicePresenter;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class StudentVoiceFragment extends BaseMvpFragment<VoicePresenter> implements VoiceContract.View {
    Toolbar tlToolbar;
    TabLayout tlTabLayout;
    ViewPager vpViewPager;

    TextView tvUnreadMsg;
    TextView tvUnreadComment;

    private List<Fragment> fragments;
    private List<String> title;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected VoicePresenter createPresenter() {
        return new VoicePresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_student_voice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViewPager();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUnreadMsg();
        mPresenter.getUnreadComment();
    }

    @Override
    public void resume() {
        super.resume();
        mPresenter.getUnreadMsg();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        fragments.add(AllBooksFragment.newInstance(1));
        fragments.add(AllBooksFragment.newInstance(2));
        title.add(getResources().getString(R.string.all_books));
        title.add(getResources().getString(R.string.my_reading));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, title);
        vpViewPager.setAdapter(viewPagerAdapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    public void gotoRecordingView() {
        startActivity(StudentRecordingShowActivity.class);
    }

    public static StudentVoiceFragment newInstance() {
        StudentVoiceFragment fragment = new StudentVoiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void gotoMsgCenterView() {
        startActivity(MsgCenterActivity.class);
    }

    @Override
    public void getUnreadMsgSuccess(String unread) {
        int number = Double.valueOf(unread).intValue();
        if (number > 0) {
            tvUnreadMsg.setVisibility(View.VISIBLE);
            tvUnreadMsg.setText(number > 99 ? "99+" : number + "");
        } else
            tvUnreadMsg.setVisibility(View.GONE);
    }

    @Override
    public void getUnreadCommentSuccess(String unreadcomment) {
        int number = Double.valueOf(unreadcomment).intValue();
        if (number > 0) {
            tvUnreadComment.setVisibility(View.VISIBLE);
            tvUnreadComment.setText(number > 99 ? "99+" : number + "");
        } else
            tvUnreadComment.setVisibility(View.GONE);
    }

    @Override
    public void error(String erro) {
        dismissLoading();
        toast(erro);
    }
}
