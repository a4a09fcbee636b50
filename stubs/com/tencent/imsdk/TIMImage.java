// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): one stored size of a sent image (here the file itself, as a file:// url).
package com.tencent.imsdk;

public class TIMImage {
    private final String url;
    private final long size;

    TIMImage(String url, long size) {
        this.url = url;
        this.size = size;
    }

    public String getUrl() { return url; }
    public long getSize() { return size; }
}
