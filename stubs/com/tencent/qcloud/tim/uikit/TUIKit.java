// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): kit entry; init starts the in-memory IM with the kit's SDK config.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static TUIKitConfigs configs;
    private static Context appContext;

    public static TUIKitConfigs getConfigs() {
        if (configs == null) configs = new TUIKitConfigs();
        return configs;
    }

    public static void init(Context context, int sdkAppId, TUIKitConfigs kitConfigs) {
        appContext = context.getApplicationContext();
        configs = kitConfigs != null ? kitConfigs : getConfigs();
        TIMSdkConfig sdk = configs.getSdkConfig() != null ? configs.getSdkConfig() : new TIMSdkConfig(sdkAppId);
        TIMManager.getInstance().init(appContext, sdk);
    }
}
