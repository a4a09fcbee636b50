// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): a friend request.
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String identifier;
    private String addWording = "", addSource = "";

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() { return identifier; }
    public String getAddWording() { return addWording; }
    public void setAddWording(String addWording) { this.addWording = addWording; }
    public String getAddSource() { return addSource; }
    public void setAddSource(String addSource) { this.addSource = addSource; }
}
