// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): async result callback.
package com.herewhite.sdk.domain;

public interface Promise<T> {
    void then(T t);

    void catchEx(SDKError t);
}
