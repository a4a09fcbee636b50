package com.galsalia.go.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galsalia.aiyou.R;

/**
 * Posts a notification that opens the app when tapped.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "go_messages";
    private static int nextId = 1;

    public static void notify(Context context, int smallIcon, String title, String content, boolean sound, boolean vibrate) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.go_notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        int defaults = 0;
        if (sound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(defaults)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(nextId++, builder.build());
    }
}
