// Stand-in for PictureSelector (com.luck.picture.lib; served only for AndroidX): opens the system picker/camera through
// PictureSelectionModel.forResult and turns the result Intent into LocalMedia (obtainMultipleResult): a
// PictureConfig.EXTRA_RESULT_SELECTION list as is (see putIntentResult), else the Intent's content/file Uris
// (ClipData or data) as file paths (content copied into the cache when it has no file), else a camera thumbnail
// saved to the cache. With enableCrop a centred square copy is made (cutPath), with compress a JPEG of at most
// 1280 px (compressPath). A test hands in a picked file by answering the started Intent with
// new Intent().setData(Uri.fromFile(file)) or putIntentResult(list).
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static PictureSelectionModel pending;
    private static Context appContext;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = context().getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    void startForResult(Intent intent, int requestCode) {
        if (activity != null) activity.startActivityForResult(intent, requestCode);
        else fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The library opens its own in-app gallery screen with a grid and selection UI; this stub only
     * builds a model whose forResult starts a system picker or camera Intent.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** Shows the picture at position; a tap moves to the next one. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) return;
        // The library opens its own full-screen preview activity with swipe paging; this stub
        // shows a plain full-screen dialog instead, and a picture that fails to decode is shown as
        // an empty view.
        final Dialog dialog = new Dialog(context(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView image = new ImageView(context());
        final int[] at = {Math.max(0, Math.min(position, medias.size() - 1))};
        image.setImageBitmap(decode(medias.get(at[0]).getPath(), 1280));
        image.setOnClickListener(v -> {
            at[0] = (at[0] + 1) % medias.size();
            image.setImageBitmap(decode(medias.get(at[0]).getPath(), 1280));
        });
        dialog.setContentView(image);
        dialog.show();
    }

    public static Intent putIntentResult(List<LocalMedia> medias) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(medias));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> out = new ArrayList<>();
        if (data == null) return out;
        Serializable given = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (given instanceof List) return (List<LocalMedia>) given;
        List<String> paths = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) paths.add(toPath(data.getClipData().getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            paths.add(toPath(data.getData()));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            paths.add(save((Bitmap) data.getExtras().get("data"), "camera"));
        }
        PictureSelectionModel opts = pending;
        for (String p : paths) {
            if (p == null) continue;
            LocalMedia m = new LocalMedia(p);
            String source = p;
            // The library hands cropping to its built-in crop screen, where the user chooses the
            // area; this stub crops a centred square with no user input.
            if (opts != null && opts.crop) {
                Bitmap b = decode(p, 2048);
                if (b != null) {
                    int s = Math.min(b.getWidth(), b.getHeight());
                    String cut = save(Bitmap.createBitmap(b, (b.getWidth() - s) / 2, (b.getHeight() - s) / 2, s, s), "crop");
                    if (cut != null) {
                        m.setCutPath(cut);
                        m.setCut(true);
                        source = cut;
                    }
                }
            }
            // The library compresses with its own scheme; this stub only scales the long side to
            // at most 1280 px and writes a JPEG at quality 80, as decode and save do.
            if (opts != null && opts.compress) {
                String small = save(decode(source, 1280), "compress");
                if (small != null) {
                    m.setCompressPath(small);
                    m.setCompressed(true);
                }
            }
            out.add(m);
            if (opts != null && opts.selectionMode == PictureConfig.SINGLE) break;
        }
        return out;
    }

    private static String toPath(Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        if (appContext == null) return null;
        try (Cursor c = appContext.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).isFile()) return c.getString(0);
        } catch (Exception ignored) {
        }
        File f = new File(PictureFileUtils.cacheDir(appContext), "pick_" + System.nanoTime());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream o = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            return f.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes a file scaled down so its long side is at most max px; null if it is no image. */
    private static Bitmap decode(String path, int max) {
        if (path == null) return null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth <= 0 || o.outHeight <= 0) return null;
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > max * 2) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap b = BitmapFactory.decodeFile(path, o);
            if (b == null) return null;
            float scale = Math.min(1f, (float) max / Math.max(b.getWidth(), b.getHeight()));
            return scale < 1 ? Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true) : b;
        } catch (Exception e) {
            return null;
        }
    }

    private static String save(Bitmap b, String prefix) {
        if (b == null || appContext == null) return null;
        File f = new File(PictureFileUtils.cacheDir(appContext), prefix + "_" + System.nanoTime() + ".jpg");
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, o);
            return f.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
