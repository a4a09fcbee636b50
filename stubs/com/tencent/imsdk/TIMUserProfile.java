// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): a user profile (the in-memory IM keeps only the identifier; nick and face are empty until set).
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;
    private String nickName = "", faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() { return identifier; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
}
