// Stand-in for PictureSelector (com.luck.picture.lib; served only for AndroidX): one picked file, with its cropped and compressed copies if made.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path, compressPath, cutPath;
    private boolean compressed, cut;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public boolean isCut() { return cut; }
    public void setCut(boolean cut) { this.cut = cut; }
}
