// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): result of an operation, on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
