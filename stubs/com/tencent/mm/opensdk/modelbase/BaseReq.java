/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not on Maven Central:
 * only what the app's WxPayUtil uses. See openapi/WXAPIFactory for how requests are answered.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
