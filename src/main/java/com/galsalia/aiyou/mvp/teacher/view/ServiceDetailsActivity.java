/*
 * Shows one teacher service order, fetched by id through the presenter, and can let the teacher
 * accept it. Callers start it with toThisActivity, which packs a flag and the order id into
 * extras. initView reads them and shows the pick button only for FLAG_SERVICE_DETAILS. initData
 * then shows loading and requests the order. The presenter answers through
 * getTeacherServiceOrderSuccess or failure, and taps on the error or empty state repeat the same
 * request. Accepting goes through a confirmation dialog and then pickOrder, which is answered by
 * pickOrderSuccess or error.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceOrderResult;
import com.galsalia.aiyou.mvp.teacher.contract.ServiceDetailsContract;
import com.galsalia.aiyou.mvp.teacher.presenter.ServiceDetailsPresenter;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ServiceDetailsActivity extends BaseMvpActivity<ServiceDetailsPresenter> implements ServiceDetailsContract.View {
    //老师接单标识
    public static final int FLAG_SERVICE_DETAILS = 1;
    //订单详情标识
    public static final int FLAG_ORDER_DETAILS = 2;

    /**
     * View fields are package-visible because the binding class assigns them directly. They are
     * null before binding and after unbind.
     */
    Toolbar tlToolbar;
    TextView tvServiceName;
    TextView tvServicePrice;
    UserInfoView uivServiceTime;
    UserInfoView uivLocation;
    UserInfoView uivCampus;
    UserInfoView uivServicePrice;
    UserInfoView uivStudentName;
    UserInfoView uivPhone;
    MultiStatusView msvStatusView;
    Button btnPickOrder;
    ImageView ivAvatar;

    private ServiceDetailsActivity self = this;
    //订单ID
    private String orderId;
    //标识
    private int flag;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // If the intent has no extras, orderId stays null and flag stays 0. A flag of 0 matches
        // neither constant.
        Bundle b = getIntent().getExtras();
        if (null != b) {
            orderId = b.getString("order_id");
            flag = b.getInt("flag");
        }

        // Only FLAG_SERVICE_DETAILS shows the pick button; FLAG_ORDER_DETAILS or a missing flag
        // hides it and frees its space.
        btnPickOrder.setVisibility(flag == FLAG_SERVICE_DETAILS ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        super.initData();

        // Loading is shown before the request; the success or failure callback later swaps it for
        // content, empty or error.
        msvStatusView.showLoading();
        //获取老师服务单订单详情
        mPresenter.getTeacherServiceOrder(orderId);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both retry taps reuse the orderId read in initView, so retrying needs no other state.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getTeacherServiceOrder(orderId);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getTeacherServiceOrder(orderId);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_details;
    }

    @Override
    public ServiceDetailsPresenter createPresenter() {
        return new ServiceDetailsPresenter();
    }

    /**
     * Handles a failed detail fetch. It clears the blocking loading and shows the error state,
     * whose tap retries the fetch.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getTeacherServiceOrderSuccess(TTeacherServiceOrderResult result) {
        // A null result is treated as no order and shows the empty state, which can also be tapped
        // to retry.
        if (null == result) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();

        tvServiceName.setText(result.getServiceName());
        // The price is prefixed with a yuan sign, so a price of 120 shows as "￥120". The header
        // and the info row use the same format.
        tvServicePrice.setText(String.format("￥%s", result.getPrice()));
        uivServiceTime.setValue(result.getOrderTime());
        uivLocation.setValue(result.getStudyAddress());
        uivCampus.setValue(result.getCampus());
        uivServicePrice.setValue(String.format("￥%s", result.getPrice()));
        uivStudentName.setValue(result.getName());
        uivPhone.setValue(result.getPhone());
        // self is this activity, so the image load is tied to its context.
        GlideUtil.load(self, result.getImage(), ivAvatar);
    }

    /**
     * Called by the binding's click listener on the pick button.
     */
    public void onPickOrder() {
        showPickOrderDialog();
    }

    /***
     * 显示接单提示对话框
     */
    private void showPickOrderDialog() {
        final PromptDialog promptDialog = new PromptDialog(self);
        promptDialog.setTitle(getResources().getString(R.string.tips));
        promptDialog.setMessage(getResources().getString(R.string.pick_order_tips));
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                // The dialog closes before the blocking loading appears. That loading is cleared
                // by pickOrderSuccess or error.
                promptDialog.dismiss();

                showLoading();
                mPresenter.pickOrder(orderId);
            }
        });
        promptDialog.show();
    }

    /**
     * Handles a failed pick. It only clears the loading and toasts, so the detail content stays on
     * screen.
     */
    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void pickOrderSuccess(String msg) {
        // After a successful pick the screen stays open with the same content and the button still
        // visible.
        dismissLoading();
        toast(msg);
    }

    /**
     * The keys "flag" and "order_id" must match the ones initView reads. flag is expected to be
     * one of the two constants above.
     */
    public static void toThisActivity(Activity activity, int flag, String orderId) {
        Intent intent = new Intent(activity, ServiceDetailsActivity.class);
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        b.putString("order_id", orderId);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}
