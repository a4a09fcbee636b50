// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): the session was taken over or its signature expired.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
