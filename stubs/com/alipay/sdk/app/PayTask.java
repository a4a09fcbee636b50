// Stand-in for the Alipay SDK PayTask (its gateway can't be reached from here). It answers
// UNPAID: resultStatus "6001" (user cancelled). Only a test's own call to setPaidForTest(true)
// makes the next payments answer "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: true makes payV2 report success; false (the default) reports unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Unlike Alipay's payV2, which blocks while the user pays in its own screen, this answers at
     * once and ignores showPayLoading.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4001");
            result.put("memo", "order info is empty");
            result.put("result", "");
        } else if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "payment not completed");
            result.put("result", "");
        }
        return result;
    }

    public String getVersion() {
        return "stand-in-" + (activity != null ? activity.getPackageName() : "");
    }
}
