/*
 * Shows the details of one reservation, identified by the order id read from the launching intent.
 * initData puts the status view into its loading state and asks the presenter for the details. The
 * presenter answers through failure or getServiceSuccess, which switch the status view to error,
 * empty or content and fill the text views. Tapping the error or empty state repeats the same
 * load-and-request step with the same id. The view fields are filled by
 * MyReservationDetailsActivity_ViewBinding and must be set before initData or initListener run.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SMyReservationServiceDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.MyReservationDetailsContract;
import com.galsalia.aiyou.mvp.student.presenter.MyReservationDetailsPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

/**
 * 我的预约-预约详情-Act
 */
public class MyReservationDetailsActivity extends BaseMvpActivity<MyReservationDetailsPresenter> implements MyReservationDetailsContract.View {

  Toolbar tlToolbar;
  MultiStatusView msvStatusView;
  TextView tvServiceName;//服务名称
  TextView tvServicePrice;//服务价格
  TextView tvServiceTimer;//服务时间
  TextView tvLocation;//上门地址
  TextView tvStudyAddress;//上课地址
  TextView tvRemarks;//备注
  TextView tvTeacherName;//老师名称
  TextView tvPhone;//联系电话

  /**
   * Stays null when the intent has no extras or no "order_id" entry, and is then passed unchanged
   * to every getServiceDetails call.
   */
  private String orderId;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_my_reservation_details;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      orderId = extras.getString("order_id");
    }
  }

  @Override
  public void initData() {
    super.initData();
    // Loading is shown before the request so the status view covers the unfilled fields until
    // failure or getServiceSuccess replaces it.
    msvStatusView.showLoading();
    mPresenter.getServiceDetails(orderId);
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
    // Retry does the same two steps as initData, so the view goes back to loading while the same
    // orderId is requested again.
    msvStatusView.setErrorClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        msvStatusView.showLoading();
        mPresenter.getServiceDetails(orderId);
      }
    });
    msvStatusView.setEmptyClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        msvStatusView.showLoading();
        mPresenter.getServiceDetails(orderId);
      }
    });
  }

  @Override
  public MyReservationDetailsPresenter createPresenter() {
    return new MyReservationDetailsPresenter();
  }

  @Override
  public void failure(String errorMessage) {
    toast(errorMessage);
    dismissLoading();
    msvStatusView.showError();
  }

  @Override
  public void getServiceSuccess(SMyReservationServiceDetailsResult entity) {
    // A null result counts as no data: the empty state is shown, the text views keep their old
    // text, and a tap on the empty state retries.
    if (entity == null) {
      msvStatusView.showEmpty();
      return;
    }
    msvStatusView.showContent();
    tvServiceName.setText(entity.getServiceName());
    // The price is printed after a yuan sign, so a price of "99" becomes "￥99".
    tvServicePrice.setText(String.format("￥%s", entity.getPrice()));
    tvServiceTimer.setText(entity.getOrderTime());
    tvLocation.setText(entity.getCurrentAddress());
    tvStudyAddress.setText(entity.getStudyAddress());
    tvRemarks.setText(entity.getRemark());
    tvPhone.setText(entity.getTeacherPhone());
    tvTeacherName.setText(entity.getTeacherName());
  }
}
