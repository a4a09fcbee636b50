/*
 * Uploads files through one shared Qiniu UploadManager. A single file reports to OnUploadListener;
 * a list is sent one file at a time and reports to OnUploadsListener. Each get() returns a fresh
 * job that holds its own token and listeners. Both listeners are read only when a result arrives,
 * so they may be set in the same call chain after upload or uploads. For lists, next() starts each
 * file from the completion callback of the file before it.
 */
package com.galsalia.go.common.utils.qiniu;

import android.os.Handler;
import android.os.Looper;

import com.galsalia.go.common.app.BaseApi;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * File upload with the Qiniu SDK to the upload host at {@link BaseApi#HOST}:{@link BaseApi#PORT}
 * (plain http), the same setting as the API. The token comes from the server; the key of the
 * stored file is chosen by the upload host and handed back. Results arrive on the main thread.
 * Each get() is one upload job.
 */
public class QiniuUtil {
    /**
     * Shared by all jobs and built once, on first use, by manager().
     */
    private static UploadManager uploadManager;

    private String token;
    private OnUploadListener uploadListener;
    private OnUploadsListener uploadsListener;

    public static QiniuUtil get() {
        return new QiniuUtil();
    }

    private static synchronized UploadManager manager() {
        if (uploadManager == null) {
            // FixedZone with a single host:port entry sends every upload to that address.
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{BaseApi.HOST + ":" + BaseApi.PORT}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    public QiniuUtil setToken(String token) {
        this.token = token;
        return this;
    }

    /** Uploads one file with the token; the listener gets the stored key or the error. */
    public QiniuUtil upload(String path, String token) {
        this.token = token;
        // A null key lets the upload host name the stored file. The handler reads uploadListener
        // when the upload ends, so a listener set after this call is still used.
        manager().put(path, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (uploadListener == null) {
                    return;
                }
                if (info.isOK()) {
                    uploadListener.success(keyOf(key, response));
                } else {
                    uploadListener.failed(String.valueOf(info.error));
                }
            }
        }, null);
        return this;
    }

    /**
     * Uploads the files one after another with the token given to {@link #setToken(String)};
     * progress is reported after each file, the keys in order at the end, and the first failure
     * stops the job.
     */
    public QiniuUtil uploads(final List<String> paths) {
        final List<String> keys = new ArrayList<>();
        // With no files there is no completion callback to wait for. Success with an empty key
        // list is therefore posted to the main thread, which gives a caller chaining
        // setOnUploadsListener time to set it first.
        if (paths.isEmpty()) {
            // nothing to send: report success once the caller has set its listener
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    next(paths, keys);
                }
            });
        } else {
            next(paths, keys);
        }
        return this;
    }

    private void next(final List<String> paths, final List<String> keys) {
        // The number of keys collected is both the progress count and the index of the next file:
        // with three paths and two keys, paths.get(2) goes next. When the two counts are equal,
        // every file is done.
        if (keys.size() == paths.size()) {
            if (uploadsListener != null) {
                uploadsListener.onSuccess(keys);
            }
            return;
        }
        manager().put(paths.get(keys.size()), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed file ends the job: no further files are sent, and the keys gathered so
                // far are not reported.
                if (!info.isOK()) {
                    if (uploadsListener != null) {
                        uploadsListener.onError(String.valueOf(info.error));
                    }
                    return;
                }
                keys.add(keyOf(key, response));
                if (uploadsListener != null) {
                    // Reports files done out of the total, e.g. (1, 3) after the first of three.
                    uploadsListener.onProgress(keys.size(), paths.size());
                }
                next(paths, keys);
            }
        }, null);
    }

    /**
     * Prefers the "key" field of the response body and falls back to the key the SDK passed to the
     * handler.
     */
    private static String keyOf(String key, JSONObject response) {
        if (response != null && response.has("key")) {
            return response.optString("key");
        }
        return key;
    }

    public QiniuUtil setUploadListener(OnUploadListener listener) {
        this.uploadListener = listener;
        return this;
    }

    public QiniuUtil setOnUploadsListener(OnUploadsListener listener) {
        this.uploadsListener = listener;
        return this;
    }

    public interface OnUploadListener {
        void failed(String error);

        void success(String key);
    }

    public interface OnUploadsListener {
        void onSuccess(List<String> results);

        void onProgress(int current, int total);

        void onError(String message);
    }
}
