// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
