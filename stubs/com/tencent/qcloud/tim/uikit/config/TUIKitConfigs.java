// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): kit settings.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {
    private TIMSdkConfig sdkConfig;

    public TUIKitConfigs setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public TIMSdkConfig getSdkConfig() {
        return sdkConfig;
    }
}
