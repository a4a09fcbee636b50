package com.galsalia.go.common.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * Picking pictures with the picture selector; the choice comes back to the activity's
 * onActivityResult with the request code (read with PictureSelector.obtainMultipleResult).
 * "Crap" (crop) variants let the user cut the picture; the avatar ones cut a circle.
 */
public class PictureUtils {

    /** Gallery, one picture. */
    public static void openAlbumOne(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    /** Gallery, one picture, cut to a circle (avatar). */
    public static void openAlbumOneAndCrap(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .forResult(requestCode);
    }

    /** Camera. */
    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    /** Camera, cut to a circle (avatar). */
    public static void openCameraAndCrap(Activity activity, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .circleDimmedLayer(true)
                .forResult(requestCode);
    }

    /** Camera, cut to a free rectangle (e.g. for the whiteboard). */
    public static void openCameraAndCrapLLB(Activity activity, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .forResult(requestCode);
    }

    /** Full-screen preview of the chosen pictures, starting at the position. */
    public static void photoPreview(Activity activity, int position, List<LocalMedia> medias) {
        PictureSelector.create(activity).externalPicturePreview(position, medias);
    }

    /** Deletes the selector's cached (cut/compressed) pictures. */
    public static void clearCache(Context context) {
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
