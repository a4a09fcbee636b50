/*
 * Holds the pay parameters that Gson reads from the server's JSON. There are getters only, so the
 * fields are filled solely by deserialisation and stay null for keys the JSON lacks.
 */
package com.galsalia.aiyou.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * Order the server prepared for WeChat Pay, as WeChat's pay request wants it.
 */
public class WXPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
