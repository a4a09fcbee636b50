// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): an image part; on sending, the local file becomes its image list.
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path;
    private final ArrayList<TIMImage> images = new ArrayList<>();

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public ArrayList<TIMImage> getImageList() { return images; }

    @Override
    public TIMElemType getType() { return TIMElemType.Image; }
}
