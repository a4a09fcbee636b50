/*
 * Runs an Alipay payment through the SDK's PayTask and reports the outcome to a PayListener. pay
 * wraps the blocking payV2 call in an RxJava Observable that runs on an IO thread. It then
 * switches to the Android main thread, reads the status through AliPayResult and picks exactly one
 * listener callback. getAlipayVersion asks a fresh PayTask for the SDK version.
 */
package com.galsalia.aiyou.util.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayUtil {

    public static final String ALIPAY_APP_ID = "";

    public static final String PAY_SUCCESS = "9000";

    public static final String PAY_RESULT_CONFIRMING = "8000";

    public static void pay(Activity activity, String orderInfo, PayListener payListener) {
        // payV2 blocks until the user leaves the pay screen, so it must stay off the main thread;
        // subscribeOn(Schedulers.io()) below moves it there.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(activity);
            //获取支付结果 arg1为是否显示支付结果 true为显示
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    AliPayResult payResult = new AliPayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    // A status equal to PAY_SUCCESS calls success, one equal to
                    // PAY_RESULT_CONFIRMING calls confirming, and any other value, null included,
                    // calls failed; each call is skipped when payListener is null.
                    if (TextUtils.equals(resultStatus, PAY_SUCCESS)) {
                        //同步返回支付成功
                        if (payListener != null) payListener.success();
                    } else if (TextUtils.equals(resultStatus, PAY_RESULT_CONFIRMING)) {
                        //同步返回，支付结果确认中
                        if (payListener != null) payListener.confirming();
                    } else {
                        //支付失败
                        if (payListener != null) payListener.failed();
                    }
                });
    }

    public static String getAlipayVersion(Activity context) {
        PayTask task = new PayTask(context);
        return task.getVersion();
    }

    public interface PayListener {
        void success();

        void confirming();

        void failed();
    }
}
