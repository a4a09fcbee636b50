// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): result with a value, on the main thread.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
