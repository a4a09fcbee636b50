/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which is not on Maven Central:
 * only what the app's WxPayUtil uses. See openapi/WXAPIFactory for how requests are answered.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
