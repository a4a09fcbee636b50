/*
 * Level picker for one picture book. It reads "book_id", asks the presenter for the level list,
 * fills the scroll view's adapter, counts unlocked levels for the progress text and start
 * position, and takes cateId from the result. Scrolling updates mCurrent. The start button needs
 * three permissions: when they are held, or once EasyPermissions reports them granted, it calls
 * startLearn(cateId). startLearnSuccess then opens VoiceEvaluationActivity for the level at
 * mCurrent unless that level is locked.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.PictureBookLevelAdapter;
import com.galsalia.aiyou.dialog.AppPermissionDialog;
import com.galsalia.aiyou.entity.student.SPictureBookListResult;
import com.galsalia.aiyou.mvp.common.contract.PictureBookContract;
import com.galsalia.aiyou.mvp.common.presenter.PictureBookPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.PermissionUtil;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：绘本活动页-关卡选择页
 **/
public class PictureBookActivity extends BaseMvpActivity<PictureBookPresenter> implements PictureBookContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Ties the permission request in gotoVoiceEvaluationView to the checks in onPermissionsGranted
     * and onPermissionsDenied.
     */
    public static final int REQUEST_CODE = 0x0001;

    DiscreteScrollView rvRecyclerView;
    ImageView ivReturn;
    TextView tvPictureBookName;
    TextView tvLevelProgress;

    /**
     * 权限
     */
    private String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};

    private PictureBookLevelAdapter pictureBookAdapter;

    /**
     * Set as text from the list result and sent to startLearn.
     */
    private String cateId;
    private String bookId;

    /**
     * 当前绘本关卡位置
     */
    private int mCurrent = 0;
    /**
     * 已解锁关卡数
     */
    private int mCurrentLevel = 0;

    private PictureBookActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The bar is set up directly here, while isSetImmersionBar returns false.
        ImmersionBar.with(this).init();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bookId = extras.getString("book_id");
        }

        //初始化绘本关卡适配器
        pictureBookAdapter = new PictureBookLevelAdapter(self, new ArrayList<>(), R.layout.item_picture_book_level);

        // The adapter starts empty and is filled in getPictureBookListSuccess.
        rvRecyclerView.setAdapter(pictureBookAdapter);
        //允许在fling时滑动多个项目
        rvRecyclerView.setSlideOnFling(true);
    }

    @Override
    public void initData() {
        super.initData();
        //显示loading对话框
        showLoading();
        // Loading stays up until getPictureBookListSuccess, failure or error closes it.
        mPresenter.getPictureList(bookId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    public void initListener() {
        super.initListener();
        //设置绘本轮滑页监听
        rvRecyclerView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // mCurrent follows the centered item, and startLearnSuccess uses it to choose the
                // level.
                mCurrent = adapterPosition;
            }
        });
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /************************* 控件点击事件处理 *************************/
    public void onReturn() {
        finish();
    }

    public void gotoVoiceEvaluationView() {
        //判断是否有权限
        if (!PermissionUtil.checkPermission(self, perm)) {//无权限
            // The result comes back through onRequestPermissionsResult, which hands it to
            // EasyPermissions and so to onPermissionsGranted or onPermissionsDenied.
            PermissionUtil.requestPermission(self, getResources().getString(R.string.no_permission_prompt), REQUEST_CODE, perm);
        } else {//有权限
            //显示loading对话框
            showLoading();
            mPresenter.startLearn(cateId);
        }
    }

    /************************* P层回调V层接口实现 *************************/
    @Override
    public PictureBookPresenter createPresenter() {
        return new PictureBookPresenter();
    }

    @Override
    public void failure(String message) {
        toast(message);
        //隐藏loading对话框
        dismissLoading();
    }

    @Override
    public void getPictureBookListSuccess(SPictureBookListResult data) {
        dismissLoading();

        if (data == null) {
            return;
        }
        // Appending an empty string turns the numeric id into text.
        cateId = data.getCateId() + "";
        String bookName = data.getBookName();
        int count = data.getCount();

        tvPictureBookName.setText(bookName);

        List<SPictureBookListResult.ListBean> pictureBookLevels = data.getList();
        // A null or empty list leaves the adapter, mCurrent and the progress text unchanged; only
        // the name is updated.
        if (pictureBookLevels != null && !pictureBookLevels.isEmpty()) {
            pictureBookAdapter.clear();
            pictureBookAdapter.addAll(pictureBookLevels);

            mCurrentLevel = 0;
            for (SPictureBookListResult.ListBean pictureBookLevel : pictureBookLevels) {
                // Each level whose getIsLosk() returns 2 counts as unlocked. For example, values
                // 2,2,1,1 give mCurrentLevel 2.
                mCurrentLevel += pictureBookLevel.getIsLosk() == 2 ? 1 : 0;
            }
            // With 2 unlocked, mCurrent becomes 1; Math.max keeps it at 0 when none are unlocked.
            mCurrent = Math.max(mCurrentLevel - 1, 0);
            rvRecyclerView.scrollToPosition(mCurrentLevel - 1);

            // The count shown is the server's count, not the list size; with 2 unlocked and a
            // count of 4 the text ends "2/4".
            tvLevelProgress.setText(String.format("%s%s/%s", getResources().getString(R.string.level_progress), mCurrentLevel, count));
        }
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void startLearnSuccess() {
        dismissLoading();

        // With no levels loaded there is nothing to open.
        if (pictureBookAdapter.getItemCount() < 1) {
            return;
        }
        //获取当前位置关卡的item数据
        SPictureBookListResult.ListBean pictureBookLevel = pictureBookAdapter.getItemData(mCurrent);
        if (pictureBookLevel != null) {
            // Only the value 1 blocks with a toast; any other value opens the evaluation screen.
            if (pictureBookLevel.getIsLosk() == 1) {
                toast(getResources().getString(R.string.complete_previous_level_learn));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("level_id", pictureBookLevel.getLevelId() + "");
                // level_position carries the unlocked count, not the selected adapter position.
                bundle.putString("level_position", mCurrentLevel + "");
                startActivity(VoiceEvaluationActivity.class, bundle);
            }
        }
    }

    @Override
    public void permissionDenied() {
        //无权限提示对话框
        AppPermissionDialog appPermissionDialog = new AppPermissionDialog(self);
        appPermissionDialog.show();
    }

    /**************************** EasyPermissions 获取权限实现 ****************************/

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 同意授权调用方法
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The check is repeated for all three permissions because this callback may report only
        // part of the set.
        if (requestCode == REQUEST_CODE && PermissionUtil.checkPermission(self, perm)) {
            //显示loading对话框
            showLoading();
            mPresenter.startLearn(cateId);
        }
    }

    //勾选了不在提醒调用方法（拒绝后再次登陆提示用户去应用设置里打开授权）
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE) {
            /*
             * 这个方法是在用户拒绝权限时调用，如果用户选择了拒绝并且不再提醒，那么下次申请权限时就不会再出现系统的权限弹框
             * AppSettingsDialog这个的作用就是打开手机的应用详情 ，让用户自己选择
             * */
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // Shown only when a permission is permanently denied. Otherwise nothing is shown,
                // and the next tap asks again.
                new AppSettingsDialog.Builder(this)
                        .setRationale(getResources().getString(R.string.no_permission_prompt))
                        .setTitle(getResources().getString(R.string.necessary_permission))
                        .build()
                        .show();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_picture_book;
    }
}
