/*
 * Pays an order with one of two methods, Wx or Ali, using the order number and price passed in the
 * launch extras. onPay sends payOrder with code 1 for Wx or 2 for Ali. The presenter answers
 * through payOrderWxSuccess or payOrderAliSuccess, which start the matching payment SDK. A
 * reported success from the Ali listener or from the Wx EventBus event triggers isPaySuccess with
 * the same code, and only a true answer closes the reservation screens and this one. EventBus
 * registration in initView must pair with the unregister in onDestroy.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.event.WxPayCallbackEvent;
import com.galsalia.aiyou.mvp.common.contract.PayContract;
import com.galsalia.aiyou.mvp.common.presenter.PayPresenter;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceDetailsActivity;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceInfoActivity;
import com.galsalia.aiyou.util.alipay.AliPayUtil;
import com.galsalia.aiyou.util.wxpay.WxPayUtil;
import com.galsalia.aiyou.wxapi.WXPayBean;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：支付页
 **/
public class PayActivity extends BaseMvpActivity<PayPresenter> implements PayContract.View {
    Toolbar tlToolbar;
    CheckBox cbWxCheck;
    CheckBox cbAliCheck;
    TextView tvPayPrice;

    /**
     * Read from the "orderNum" extra; it is sent both with payOrder and with every isPaySuccess
     * check.
     */
    private String orderNum;
    /**
     * Shown in tvPayPrice exactly as passed, so the caller supplies the display text.
     */
    private String payPrice;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNum = extras.getString("orderNum");
            payPrice = extras.getString("payPrice");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // TextView.setText(null) shows empty text, so a launch without extras leaves the price
        // blank rather than failing.
        tvPayPrice.setText(payPrice);
    }

    @Override
    public void initListener() {
        super.initListener();
        //设置toolbar左侧icon被点击监听
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two checked listeners keep at most one method checked: checking one unchecks the
        // other. Unchecking does nothing, so both can end unchecked, which onPay catches.
        cbAliCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWxCheck.setChecked(false);
                }
            }
        });
        cbWxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAliCheck.setChecked(false);
                }
            }
        });
    }

    /**
     * 跳转本页
     */
    public static void toThisActivity(Activity act, String orderNum, String payPrice) {
        // The bundle keys must match the ones read in initView.
        Intent intent = new Intent(act, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderNum);
        bundle.putString("payPrice", payPrice);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /************************* 控件点击事件处理 *************************/
    public void onWxPay() {
        // Checking Wx already fires its listener, which unchecks Ali, so the next line changes
        // nothing in that case.
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
    }

    public void onAliPay() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
    }

    public void onPay() {
        //判断支付方式是否有选中项
        if (!cbWxCheck.isChecked() && !cbAliCheck.isChecked()) {
            toast(getResources().getString(R.string.pay_choose_type));
            return;
        }
        //显示全局Loading对话框
        showLoading();
        // Code 1 is Wx and 2 is Ali. The same codes go to isPaySuccess after each SDK reports
        // back, so they must stay in step.
        mPresenter.payOrder(cbWxCheck.isChecked() ? 1 : 2, orderNum);
    }

    /************************* P层回调V层接口实现 *************************/
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void failure(String message) {
        // Closes the loading dialog opened by onPay or by a status check.
        toast(message);
        dismissLoading();
    }

    @Override
    public void payOrderAliSuccess(String data) {
        // Loading is closed before the SDK takes over; the confirming callback does nothing.
        dismissLoading();
        AliPayUtil.pay(this, data, new AliPayUtil.PayListener() {
            @Override
            public void confirming() {

            }

            @Override
            public void success() {
                // SDK success is not trusted alone: the server is asked with code 2, and the
                // screen closes only if isPaySuccess(true) follows.
                showLoading();
                mPresenter.isPaySuccess(2, orderNum);
            }

            @Override
            public void failed() {
                toast(getResources().getString(R.string.pay_failed));
            }
        });
    }

    @Override
    public void payOrderWxSuccess(String data) {
        dismissLoading();
        try {
            //解析wxPay响应数据
            Gson gson = new Gson();
            // data must be JSON for WXPayBean. A parse error or an exception while launching the
            // SDK both land in the catch block and show pay_failed.
            WXPayBean wxPayBean = gson.fromJson(data, WXPayBean.class);
            //调起微信支付
            WxPayUtil.pay(this, wxPayBean, "");
            //微信支付回调通过EventBus事件通知此页面
        } catch (Exception e) {
            // The result does not come back here; it arrives later as a WxPayCallbackEvent handled
            // in onEvent.
            e.printStackTrace();
            toast(getResources().getString(R.string.pay_failed));
        }
    }

    @Override
    public void isPaySuccess(boolean success) {
        //隐藏全局loading
        dismissLoading();
        if (success) {//支付成功
            //关闭预约服务相关页-无参方式
            AppManager.get().finish(ReservationServiceDetailsActivity.class);
            AppManager.get().finish(ReservationServiceInfoActivity.class);
            this.finish();
        } else {
            toast(getResources().getString(R.string.pay_failed));
        }
    }

    /************************* EventBus 事件 *************************/
    /**
     * 微信支付成功回调，成功时主动查询一次支付结果
     *
     * @param callbackEvent 回调数据
     */
    @Subscribe
    public void onEvent(WxPayCallbackEvent callbackEvent) {
        // Only a successful event starts a status check with code 1; any other event is ignored,
        // and loading was already closed in payOrderWxSuccess.
        if (callbackEvent.isSuccess()) {
            //显示Loading对话框
            showLoading();
            mPresenter.isPaySuccess(1, orderNum);
        }
    }

    @Override
    protected void onDestroy() {
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay;
    }
}
