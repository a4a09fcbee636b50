// Stand-in for PictureSelector (com.luck.picture.lib; served only for AndroidX): which media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() { return 0; }

    public static int ofImage() { return 1; }

    public static int ofVideo() { return 2; }
}
