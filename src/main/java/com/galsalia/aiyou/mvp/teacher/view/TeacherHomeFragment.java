/*
 * Teacher home screen: shows the profile header and six counters, and opens a related screen when
 * a counter or shortcut is tapped. Data is requested from TeacherHomePresenter on onResume, on the
 * base class's resume hook and on pull-to-refresh; fetchData does nothing. Results arrive in
 * getTeacherHomeInfoSuccess. The refresh header is stopped only by refreshTeacherHomeInfoSuccess
 * or failure, so one of those must follow every pull-to-refresh.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.THomeInfoResult;
import com.galsalia.aiyou.mvp.common.view.ConversationActivity;
import com.galsalia.aiyou.mvp.common.view.MsgCenterActivity;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherHomeContract;
import com.galsalia.aiyou.mvp.teacher.presenter.TeacherHomePresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：教师端首页：个人信息、统计数字与功能入口
 */
public class TeacherHomeFragment extends BaseMvpFragment<TeacherHomePresenter> implements TeacherHomeContract.View, OnRefreshListener {

    /**
     * Set and cleared by TeacherHomeFragment_ViewBinding. The counter text views only display
     * values; taps are handled by the surrounding containers bound in that class.
     */
    SmartRefreshLayout srlRefreshLayout;
    CircleImageView civAvatar;
    TextView tvName;
    TextView tvClassNum;
    TextView tvStudentNum;
    TextView tvYuyueNum;
    TextView tvMsgNum;
    TextView tvComNum;
    TextView tvLuNum;

    @Override
    protected TeacherHomePresenter createPresenter() {
        return new TeacherHomePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_teacher_home;
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment so counts changed elsewhere are current.
        mPresenter.getTeacherHomeInfo();
    }

    @Override
    public void resume() {
        super.resume();
        mPresenter.getTeacherHomeInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getTeacherHomeInfo();
    }

    /**
     * The arguments bundle is empty, and nothing here reads from it.
     */
    public static TeacherHomeFragment newInstance() {
        TeacherHomeFragment fragment = new TeacherHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from the click listeners in TeacherHomeFragment_ViewBinding. The class counter opens
     * MyClassActivity with 0 as its argument.
     */
    public void gotoMyClassView() {//我的班级
        MyClassActivity.toThisActivity(getActivity(), 0);
    }

    public void gotoClassStudentView() {//班级学生
        startActivity(ClassStudentHomepageActivity.class);
    }

    public void gotoStudentServiceView() {//学生服务（预约）
        startActivity(StudentServiceActivity.class);
    }

    public void gotoMsgCenterView() {//系统消息
        startActivity(MsgCenterActivity.class);
    }

    public void gotoConversationView() {//会话
        startActivity(ConversationActivity.class);
    }

    public void gotoLibraryView() {//资源库
        startActivity(LibraryActivity.class);
    }

    public void gotoClassSignInView() {//课堂签到
        startActivity(ClassSignInActivity.class);
    }

    public void gotoClassRecordView() {//课堂记录
        startActivity(TeacherClassRecordActivity.class);
    }

    public void gotoHelpCenterView() {//帮助中心
        startActivity(HelpCenterActivity.class);
    }

    @Override
    public void getTeacherHomeInfoSuccess(THomeInfoResult result) {
        // A null result leaves the previous header and counters on screen.
        if (result == null) {
            return;
        }
        GlideUtil.loadAvatar(getContext(), result.getAvatar(), civAvatar);
        tvName.setText(result.getName());
        // String.valueOf is needed because TextView.setText with an int looks up a string resource
        // by that id. A count of 3 must appear as the text 3, not as resource 3.
        tvClassNum.setText(String.valueOf(result.getClassNum()));
        tvStudentNum.setText(String.valueOf(result.getStudentNum()));
        tvYuyueNum.setText(String.valueOf(result.getYuyueNum()));
        tvMsgNum.setText(String.valueOf(result.getMsgNum()));
        tvComNum.setText(String.valueOf(result.getComNum()));
        tvLuNum.setText(String.valueOf(result.getLuNum()));
    }

    @Override
    public void refreshTeacherHomeInfoSuccess() {
        // Ends the pull-to-refresh animation after a load and leaves the displayed data unchanged.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void failure(String msg) {
        // A failed load stops the refresh header and shows the message as a toast; the old values
        // stay on screen.
        srlRefreshLayout.finishRefresh();
        toast(msg);
    }
}
