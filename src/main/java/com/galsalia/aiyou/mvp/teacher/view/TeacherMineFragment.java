/*
 * Teacher "mine" screen: shows the profile header from TeacherMinePresenter and opens the profile,
 * QR code, cloud data and settings screens. The profile is requested on onResume, on the base
 * class's resume hook and on pull-to-refresh; fetchData does nothing. getPersonalDataSuccess fills
 * the header, and complete or failure stops the refresh header.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.common.view.CloudDataActivity;
import com.galsalia.aiyou.mvp.common.view.QRActivity;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherMineContract;
import com.galsalia.aiyou.mvp.teacher.presenter.TeacherMinePresenter;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：教师端"我的"页面
 */
public class TeacherMineFragment extends BaseMvpFragment<TeacherMinePresenter> implements TeacherMineContract.View, OnRefreshListener {

    /**
     * Set and cleared by TeacherMineFragment_ViewBinding.
     */
    SmartRefreshLayout srlRefreshLayout;
    CircleImageView civAvatar;
    TextView tvName;
    TextView tvPhone;
    TextView tvCampus;

    @Override
    protected TeacherMinePresenter createPresenter() {
        return new TeacherMinePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_teacher_mine;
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
        // Reloads on each return so edits made on the profile screen appear.
        mPresenter.getPersonalData();
    }

    @Override
    public void resume() {
        super.resume();
        mPresenter.getPersonalData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getPersonalData();
    }

    /**
     * The arguments bundle is empty, and nothing here reads from it.
     */
    public static TeacherMineFragment newInstance() {
        TeacherMineFragment fragment = new TeacherMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The goto methods are called by the click listeners in TeacherMineFragment_ViewBinding and
     * only start their screen.
     */
    public void gotoUserInfoView() {//个人资料
        startActivity(TeacherUserInfoActivity.class);
    }

    public void gotoQRView() {//我的二维码
        startActivity(QRActivity.class);
    }

    public void gotoCloudDataView() {//云资料
        startActivity(CloudDataActivity.class);
    }

    public void gotoSettingView() {//设置
        startActivity(TeacherSettingActivity.class);
    }

    @Override
    public void getPersonalDataSuccess(CPersonalDataResult result) {
        // A null result keeps the header as it was.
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
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void failure(String msg) {
        // Stops the refresh header and shows the message as a toast; the previous header values
        // stay.
        srlRefreshLayout.finishRefresh();
        toast(msg);
    }
}
