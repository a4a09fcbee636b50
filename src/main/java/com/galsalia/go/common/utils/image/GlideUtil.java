/*
 * Loads pictures into image views through Glide and clears Glide's caches. Plain pictures use one
 * placeholder drawable both while loading and when loading fails. Avatars go through a circle-crop
 * transform with the avatar drawable in both roles.
 */
package com.galsalia.go.common.utils.image;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsalia.aiyou.R;

/**
 * Picture loading with Glide; avatars are cropped to a circle and show a placeholder until they
 * arrive or when there is none.
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.go_placeholder).error(R.drawable.go_placeholder))
                .into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.go_ic_avatar).error(R.drawable.go_ic_avatar))
                .into(imageView);
    }

    /** Empties Glide's memory cache (on the main thread) and its disk cache (off it). */
    public static void clearImageAllCache(final Context context) {
        // Glide wants clearMemory on the main thread and clearDiskCache off it, so on the main
        // thread the disk work moves to a new thread. Called from any other thread, only the disk
        // cache is emptied and the memory cache stays as it was.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }
}
