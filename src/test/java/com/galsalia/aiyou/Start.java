/*
 * Runs the app from its launcher activity against the backend set up by AppRun.backend(),
 * confirming the consent dialog if one shows. It then records up to four screens in a row. show
 * prints each screen's class and texts and writes a PNG of its decor view. After each one, a wait
 * lets the app move on by itself and AppRun.follow takes the next screen. NATIVE graphics mode is
 * what lets drawing onto the Bitmap produce real pixels.
 */
package com.galsalia.aiyou;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galsalia.aiyou.mvp.common.launcher.AdPageActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (not a test; surefire's default patterns don't pick it up): mvn -q test -Dtest=Start.
 * Starts the backend replacement, launches the manifest's launcher, lets the app move on by itself,
 * and prints each screen (activity and visible texts), saving a screenshot of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppRun.backend();
        Activity screen = AppRun.launch(AdPageActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is treated as the consent, and it is closed with its
        // btn_i_know button as a user would.
        if (consent != null && consent.isShowing()) {
            System.out.println("=== dialog on " + screen.getClass().getSimpleName() + " (the user taps OK)");
            for (String t : AppRun.texts(consent.getWindow().getDecorView())) System.out.println("  " + t);
            consent.findViewById(R.id.btn_i_know).performClick();
            AppRun.run(1500);
        }
        // At most four screens; the loop also stops as soon as no next screen follows.
        for (int i = 1; screen != null && i <= 4; i++) {
            show(screen, i);
            // The wait defaults to 6000 ms and can be changed with the system property
            // aiyou.start.wait, for example -Daiyou.start.wait=10000.
            AppRun.run(Integer.getInteger("aiyou.start.wait", 6000));
            Activity next = AppRun.follow(screen);
            if (next == null) break;
            screen = next;
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== screen " + n + ": " + activity.getClass().getSimpleName());
        for (String t : AppRun.texts(root)) System.out.println("  " + t);
        // Needs a laid-out decor view: Bitmap.createBitmap throws on a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a file with the same screen number
        // from an earlier run is overwritten.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot target/screen-" + n + ".png)");
    }
}
