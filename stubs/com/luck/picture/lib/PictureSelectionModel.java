// Stand-in for PictureSelector (com.luck.picture.lib; served only for AndroidX): picking options; forResult opens the system picker
// (ACTION_GET_CONTENT for images) or camera (ACTION_IMAGE_CAPTURE) for the caller's onActivityResult.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    private final int mimeType;
    int maxSelectNum = 9, selectionMode = 2;
    boolean crop, compress, circle;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel enableCrop(boolean enable) { crop = enable; return this; }
    public PictureSelectionModel compress(boolean enable) { compress = enable; return this; }
    /** Round crop frame in the real picker; the square crop here is the same. */
    public PictureSelectionModel circleDimmedLayer(boolean enable) { circle = enable; return this; }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // This stub always takes a still photo, whatever mimeType says, unlike
            // PictureSelector, where openCamera(ofVideo()) records a video.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == 2 ? "video/*" : mimeType == 0 ? "*/*" : "image/*");
            // maxSelectNum sets no cap in this stub, unlike PictureSelector's own picker, which
            // stops at that count.
            if (selectionMode != 1 && maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.pending = this;
        try {
            selector.startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(selector.context(), "No app to pick from", Toast.LENGTH_SHORT).show();
        }
    }
}
