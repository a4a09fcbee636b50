/*
 * Sets the pull-to-refresh defaults when the class loads and keeps the application context in a
 * static field from attachBaseContext on. In onCreate it starts the language, IM (with its user
 * and message listeners), QQ and TikTok helpers. The static getters read that context, so
 * getContext, getAppDatabase and getVersionName work only after attach has run. The Room database
 * is built on the first request and then reused. installApk starts the system installer for a file
 * path.
 */
package com.galsalia.aiyou.app;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.galsalia.aiyou.database.AppDatabase;
import com.galsalia.aiyou.util.qq.QQUtil;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.util.tiktok.TikTokUtil;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;

/**
 * The application: holds the application context and the local account database, and starts
 * the language setting, IM, QQ and TikTok sign-in before the first screen opens.
 */
public class App extends Application {

    private static final String DATABASE_NAME = "aiyou.db";

    private static Context context;
    private static AppDatabase appDatabase;

    static {
        // The app's lists pull to refresh and load more: every SmartRefreshLayout gets the classic
        // header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate so that code running between attach and onCreate already sees a
        // non-null context; onCreate then replaces it with the application context.
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A new application instance opens its own database connection.
        appDatabase = null;
        MultiLanguageUtil.init(this);
        IMUtil.init(this);
        // The user status listener (forced offline, signature expired) and the new-message
        // listener belong to the IM session of the whole app.
        IMUtil.setUserListener();
        IMUtil.addMessageListener();
        QQUtil.create(this);
        TikTokUtil.get().init();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The local database of accounts that have logged in on this device. The login screens write
     * it on the main thread, so main-thread queries are allowed.
     */
    public static synchronized AppDatabase getAppDatabase() {
        // synchronized makes the null check and the build one step, so two threads cannot build
        // two instances; the first caller pays the cost of opening the file.
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }

    /**
     * versionName of the installed package, "" when it cannot be read.
     */
    public static String getVersionName() {
        try {
            // The package name is this app's own, so the catch is a fallback; versionName can
            // still be null, which the next line turns into "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hands a downloaded APK to the system installer. From Android 7 the file is shared through
     * the app's FileProvider (authority: package name + ".fileprovider").
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        // A missing file returns silently, so the caller gets no signal.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the caller may pass a non-Activity context such as the application
        // context, and starting an activity from one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer can open the content URI only through this granted read permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
