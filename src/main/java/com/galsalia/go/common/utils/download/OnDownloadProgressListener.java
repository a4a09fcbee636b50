/*
 * Callback contract for one download: it starts, reports percent progress, then ends with either
 * the saved file's path or an error text.
 */
package com.galsalia.go.common.utils.download;

/**
 * Download events, delivered on the main thread.
 */
public interface OnDownloadProgressListener {
    void onStart();

    /** Percent done, 0..100. */
    void onProgress(int progress);

    void onFinish(String destPath);

    void onFail(String errInfo);
}
