// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): outcome of a friend request (0 = added).
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String identifier;
    private final int resultCode;
    private final String resultInfo;

    public TIMFriendResult(String identifier, int resultCode, String resultInfo) {
        this.identifier = identifier;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getIdentifier() { return identifier; }
    public int getResultCode() { return resultCode; }
    public String getResultInfo() { return resultInfo; }
}
