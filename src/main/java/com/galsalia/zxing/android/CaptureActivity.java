/*
 * Reads a barcode from a still picture and returns its text as the activity result. An image named
 * in the starting Intent is decoded once in onCreate; otherwise the choose button opens a picker
 * and onActivityResult decodes what comes back. decode loads a downscaled bitmap with loadBitmap
 * and hands it to decodeBitmap. It then either finishes with RESULT_OK or shows why nothing was
 * found and leaves the screen open. The cancel button finishes with RESULT_CANCELED.
 */
package com.galsalia.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scan screen. The camera preview is replaced by a picture of the code: the image given in the
 * starting Intent (its data Uri, or a file path in {@link #EXTRA_IMAGE_PATH}) is read at once;
 * otherwise the user picks one from the gallery. The picture is decoded with ZXing; on success
 * the screen finishes with RESULT_OK and the text in {@link #CODED_CONTENT}, else it says no
 * code was found and waits for another picture.
 */
public class CaptureActivity extends AppCompatActivity {

    /** Result extra: the decoded text. */
    public static final String CODED_CONTENT = "codedContent";
    /** Optional start extra: path of an image file to decode. */
    public static final String EXTRA_IMAGE_PATH = "image_path";

    /**
     * Request code that ties a picker result back to pickImage.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /** Pictures are scaled down to at most this many pixels on their longer side. */
    private static final int MAX_SIDE = 1600;

    /**
     * Shows why the last picture gave no result.
     */
    private TextView tvHint;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so this screen shows the language stored through MultiLanguageUtil.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_capture);
        tvHint = findViewById(R.id.app_tv_scan_hint);
        findViewById(R.id.app_btn_scan_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        findViewById(R.id.app_btn_scan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        // Runs only on first creation, so a recreated screen does not decode the starting image
        // again.
        if (savedInstanceState == null) {
            Uri given = getIntent().getData();
            String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
            // A data Uri wins over the path extra; the path is used only when there is no Uri.
            if (given == null && !TextUtils.isEmpty(path)) {
                given = Uri.fromFile(new File(path));
            }
            if (given != null) {
                decode(given);
            }
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE asks for content that can be opened as a stream, which loadBitmap
        // needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, changes nothing and the screen keeps waiting.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decode(data.getData());
        }
    }

    private void decode(Uri uri) {
        String text = null;
        Bitmap bitmap = loadBitmap(uri);
        if (bitmap != null) {
            text = decodeBitmap(bitmap);
        }
        if (text == null) {
            // A picture that could not be loaded gets the unreadable hint; one that loaded but
            // held no code gets the not-found hint.
            tvHint.setText(bitmap == null ? R.string.app_scan_unreadable : R.string.app_scan_not_found);
            return;
        }
        Intent result = new Intent();
        result.putExtra(CODED_CONTENT, text);
        setResult(RESULT_OK, result);
        finish();
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            // The first pass reads only the size. The stream is then closed and opened again,
            // because the first decode consumed it.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits: 4000×3000 goes 4000, 2000, 1000,
            // so inSampleSize 4 gives about 1000×750. If the size could not be read, outWidth and
            // outHeight are -1 and the picture is decoded at full size.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Text of the QR (or other) code in the picture, or null when none is found.
     */
    static String decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the pixels as ARGB ints for RGBLuminanceSource, which derives luminance from
        // them.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Restricts the reader to these four formats and asks it to try harder; text bytes are
        // read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // decodeWithState reuses the hints set above for each attempt.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            try {
                // On failure, the same luminance source is retried with GlobalHistogramBinarizer.
                // It uses one threshold for the whole picture instead of local blocks, so it can
                // succeed where HybridBinarizer fails.
                Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                return result.getText();
            } catch (NotFoundException e2) {
                return null;
            }
        } finally {
            // Resets the reader's state whichever way the attempts end.
            reader.reset();
        }
    }
}
