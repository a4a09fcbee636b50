// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): new messages; returning true stops passing them to later listeners.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
