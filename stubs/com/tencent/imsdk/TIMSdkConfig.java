// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): the app id the SDK is started with.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() { return sdkAppId; }
}
