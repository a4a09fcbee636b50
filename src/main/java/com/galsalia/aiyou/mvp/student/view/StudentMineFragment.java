/*
 * Student "mine" screen: loads the personal profile into the header and opens feature screens from
 * entries wired by StudentMineFragment_ViewBinding. Data is requested through refreshData on
 * onResume, on the base class's resume hook and on pull-to-refresh; fetchData does nothing. The
 * presenter answers through getPersonalDataSuccess and then complete or failure, which end the
 * refresh animation. The unread-message badge is read directly from IMUtil, not through the
 * presenter.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.common.view.CloudDataActivity;
import com.galsalia.aiyou.mvp.common.view.ConversationActivity;
import com.galsalia.aiyou.mvp.common.view.HomepageActivity;
import com.galsalia.aiyou.mvp.common.view.RankingActivity;
import com.galsalia.aiyou.mvp.common.view.WeScoresActivity;
import com.galsalia.aiyou.mvp.student.contract.MineStudentContract;
import com.galsalia.aiyou.mvp.student.presenter.MineStudentPresenter;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.widget.StudentMineItemView;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：学生端"我的"页面：个人信息头部与各功能入口
 */
public class StudentMineFragment extends BaseMvpFragment<MineStudentPresenter> implements MineStudentContract.View, OnRefreshListener {

    /**
     * Set and cleared by StudentMineFragment_ViewBinding. That class also attaches the
     * conversation click handler to smivConversation.
     */
    SmartRefreshLayout srlRefreshLayout;
    CircleImageView civAvatar;
    TextView tvName;
    TextView tvPhone;
    TextView tvCampus;
    StudentMineItemView smivConversation;

    @Override
    protected MineStudentPresenter createPresenter() {
        return new MineStudentPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_student_mine;
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Left empty because loading happens in refreshData each time the fragment is shown again.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment becomes visible again, so changes made on other screens
        // appear on return.
        refreshData();
    }

    @Override
    public void resume() {
        super.resume();
        refreshData();
    }

    /**
     * The profile request runs asynchronously, but the unread badge is updated at once. When the
     * user is not logged in to IM, the badge keeps its last value.
     */
    private void refreshData() {
        mPresenter.getPersonalData();
        if (IMUtil.isLoginIM()) {
            smivConversation.setUnreadMsg(IMUtil.getUnreadMsgNum());//未读消息
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * The arguments bundle is empty, and nothing here reads from it.
     */
    public static StudentMineFragment newInstance() {
        StudentMineFragment fragment = new StudentMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The goto methods are called by the click listeners set in StudentMineFragment_ViewBinding;
     * each one only starts its screen.
     */
    public void gotoUserInfoView() {//个人资料
        startActivity(StudentUserInfoActivity.class);
    }

    public void gotoHomepageView() {//我的主页
        // Opens the homepage in MINE mode for the user id and user type stored in UserSP.
        HomepageActivity.toThisActivity(getActivity(), HomepageActivity.MINE, UserSP.get().getUserId(), UserSP.get().getUserType());
    }

    public void gotoConversationView() {//消息
        startActivity(ConversationActivity.class);
    }

    public void gotoScoresView() {//我的积分
        startActivity(WeScoresActivity.class);
    }

    public void gotoRankingView() {//排行榜
        startActivity(RankingActivity.class);
    }

    public void gotoCloudDataView() {//云资料
        startActivity(CloudDataActivity.class);
    }

    public void gotoClassroomRecordView() {//课堂记录
        startActivity(ClassroomRecordActivity.class);
    }

    public void gotoClassReminderView() {//阅读提醒
        startActivity(ClassReminderActivity.class);
    }

    public void gotoHonorView() {//我的荣誉
        startActivity(WeHonorActivity.class);
    }

    public void gotoWishListView() {//心愿单
        startActivity(WishListActivity.class);
    }

    public void gotoReadingRecordView() {//阅读记录
        startActivity(ReadingRecordActivity.class);
    }

    public void gotoReservationView() {//预约服务
        startActivity(ReservationServiceActivity.class);
    }

    public void gotoWrongWordsView() {//生词本
        startActivity(WrongWordsActivity.class);
    }

    public void gotoSettingView() {//设置
        startActivity(StudentSettingActivity.class);
    }

    @Override
    public void getPersonalDataSuccess(CPersonalDataResult result) {
        // A null result leaves whatever the header already shows.
        if (result == null) {
            return;
        }
        GlideUtil.loadAvatar(getContext(), result.getAvatar(), civAvatar);
        tvName.setText(result.getName());
        tvPhone.setText(result.getPhone());
        tvCampus.setText(result.getCampusName());
    }

    @Override
    public void complete() {
        // Only stops the refresh header; the profile itself is applied in getPersonalDataSuccess.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void failure(String msg) {
        // A failure keeps the previous header content and shows the message as a toast.
        srlRefreshLayout.finishRefresh();
        toast(msg);
    }
}
