// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): per-login settings.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private boolean readReceipt;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() { return userStatusListener; }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }

    public boolean isReadReceiptEnabled() { return readReceipt; }
}
