// Stand-in for the QQ open SDK (Tencent tauth/connect; not obtainable here): result callback.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
