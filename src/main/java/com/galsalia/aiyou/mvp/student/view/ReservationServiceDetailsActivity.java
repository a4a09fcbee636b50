/*
 * Collects the booking details for one service, submits them as an order, then opens payment. The
 * service arrives as a serialized extra. The user picks a time in a date-time wheel dialog and a
 * campus in a bottom sheet, and both choices are written into text views that gotoPayView later
 * reads back as the time and campus values. gotoPayView checks the form, shows loading and calls
 * the presenter. submitServiceSuccess or failure then dismisses loading, and a successful result
 * hands the order number and pay price to PayActivity.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.dialog.CampusChooseSheetDialog;
import com.galsalia.aiyou.entity.common.CampusChooseListResult;
import com.galsalia.aiyou.entity.student.SReservationServiceDetailsResult;
import com.galsalia.aiyou.entity.student.SubmitServiceSuccessResult;
import com.galsalia.aiyou.mvp.common.view.PayActivity;
import com.galsalia.aiyou.mvp.student.contract.ReservationServiceDetailsContract;
import com.galsalia.aiyou.mvp.student.presenter.ReservationServiceDetailsPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功    能：预约服务详情页
 */
public class ReservationServiceDetailsActivity extends BaseMvpActivity<ReservationServiceDetailsPresenter> implements ReservationServiceDetailsContract.View, OnDateSetListener {
    /**
     * Bound by ReservationServiceDetailsActivity_ViewBinding, which also routes clicks on the
     * time, campus and confirm views to the methods below.
     */
    Toolbar tlToolbar;
    TextView tvServiceName;//服务名称
    TextView tvServicePrice;//服务价格
    TextView tvChooseTime;//约定时间
    TextView tvChooseCampus;//选择校区
    EditText etLocation;//上门地址
    EditText etYourName;//您的姓名
    EditText etPhone;//手机号码
    EditText etRemarks;//备注
    /**
     * The minimum and initial time are both the current moment, so only present or future times
     * can be chosen, and Type.ALL shows year through minute. The chosen value comes back through
     * onDateSet, because self is the callback.
     */
    public void showChooseTimeDialog(){
        new TimePickerDialog.Builder()
                .setCallBack(self)
                .setTitleStringId("")//title
                .setCancelStringId(getResources().getString(R.string.cancel))//Cancel
                .setSureStringId(getResources().getString(R.string.determine))//OK
                .setYearText(getResources().getString(R.string.year))
                .setMonthText(getResources().getString(R.string.month))
                .setDayText(getResources().getString(R.string.days))
                .setHourText(getResources().getString(R.string.hour))
                .setMinuteText(getResources().getString(R.string.minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())//min-date
                .setCurrentMillseconds(System.currentTimeMillis())//default-time
                .setType(Type.ALL)//year:month:day:hour:minute
                .setToolBarTextColor(getResources().getColor(R.color.black))//Top bar text color
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black))//Text color
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_primary))//Selected text color
                .setWheelItemTextSize(12)//wheelItem textSize
                .build()
                .show(getSupportFragmentManager(), "time_dialog");
    }
    /**
     * The sheet is created on first use and reused after that; each call toggles it between shown
     * and dismissed.
     */
    public void showCampusDialog(){
        if (chooseSheetDialog == null){
            chooseSheetDialog = new CampusChooseSheetDialog(self);
        }
        if (chooseSheetDialog.isShowing()){
            chooseSheetDialog.dismiss();
        } else {
            chooseSheetDialog.show();
        }
        // The listener is set again on every call, replacing the previous one on the same sheet.
        chooseSheetDialog.setOnChooseClickListener(new CampusChooseSheetDialog.OnChooseClickListener() {
            @Override
            public void onChoose(CampusChooseListResult campusListResult) {
                if (campusListResult != null){
                    // Name and address are joined by two spaces, and this text is what gotoPayView
                    // submits as campusAddress.
                    tvChooseCampus.setText(String.format("%s  %s", campusListResult.getCampusName(), campusListResult.getAddress()));
                }
            }
        });
    }
    public void gotoPayView(){
        String location = etLocation.getText().toString();
        String phone = etPhone.getText().toString();
        String remarks = etRemarks.getText().toString();
        String yourName = etYourName.getText().toString();
        String time = tvChooseTime.getText().toString();
        String campusAddress = tvChooseCampus.getText().toString();
        // Remarks is the only optional field; a missing service from the intent also blocks
        // submission.
        if (serviceDetails == null || TextUtils.isEmpty(location) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(campusAddress) || TextUtils.isEmpty(yourName) || TextUtils.isEmpty(time)){
            toast(getResources().getString(R.string.improve_service_info));
            return;
        }
        // The phone format is checked only after all required fields are filled.
        if (!TextUtil.isMobileNO(phone)){
            toast(getResources().getString(R.string.input_ok_phone));
            return;
        }
        hideInputMethod();
        showLoading();
        // The service id is sent as a string, and the time in the yyyy-MM-dd HH:mm form shown in
        // tvChooseTime.
        mPresenter.submitService(serviceDetails.getId() + "", time, location, campusAddress, yourName, phone, remarks);
    }
    private ReservationServiceDetailsActivity self = this;
    private SReservationServiceDetailsResult serviceDetails;
    private CampusChooseSheetDialog chooseSheetDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reservation_service_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            // Stays null when the extra is absent, which leaves the labels unset in initData and
            // blocks gotoPayView.
            serviceDetails = (SReservationServiceDetailsResult) mBundle.getSerializable("service_details");
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (serviceDetails != null){
            tvServiceName.setText(serviceDetails.getServiceName());
            // The price is shown after a ￥ sign, e.g. a price of 99 becomes ￥99.
            tvServicePrice.setText(String.format("￥%s", serviceDetails.getPrice()));
        }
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

    @Override
    public ReservationServiceDetailsPresenter createPresenter() {
        return new ReservationServiceDetailsPresenter();
    }

    @Override
    public void failure(String errorText) {
        // Dismisses the loading shown by gotoPayView; the form keeps its input for another try.
        toast(errorText);
        dismissLoading();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        tvChooseTime.setText(getDateToString(millseconds));
    }

    public String getDateToString(long time) {
        // Formats in the device's default time zone and locale, to the minute; seconds and
        // milliseconds are dropped.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void submitServiceSuccess(SubmitServiceSuccessResult submitServiceSuccessResult) {
        dismissLoading();
        // A null result only dismisses loading, and no page opens.
        if (submitServiceSuccessResult != null){
            PayActivity.toThisActivity(self, submitServiceSuccessResult.getOrderSn(), submitServiceSuccessResult.getPayPrice());
        }
    }
}
