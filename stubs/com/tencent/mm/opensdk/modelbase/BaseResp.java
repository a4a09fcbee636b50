/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not on Maven Central:
 * only what the app's WxPayUtil uses. See openapi/WXAPIFactory for how requests are answered.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
