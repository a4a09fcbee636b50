/*
 * Keeps only the resultStatus entry; a null map, or one without that key, leaves it null.
 */
package com.galsalia.aiyou.util.alipay;

import java.util.Map;

/**
 * Result map of an Alipay payment.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
