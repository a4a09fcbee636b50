// Stand-in for PictureSelector (com.luck.picture.lib; served only for AndroidX): the picker's cache (copies, crops, compressed files).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the picker's cached files. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
