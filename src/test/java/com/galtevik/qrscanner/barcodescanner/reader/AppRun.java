/*
 * Follows the app from launch by building each activity from the intent the previous one started.
 * The walk stops when an activity starts nothing, or after ten screens, so a chain that loops
 * still ends.
 */
package com.galtevik.qrscanner.barcodescanner.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a new user would (MyApplication, then the launcher SplashActivity), lets the main looper run so the
 * app moves on through its screens, and writes a PNG of each screen to target/screens. Run: mvn test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            // Half a second of looper time lets the screen lay out and draw before capture. The
            // ten seconds after the capture let delayed work fire the next startActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The two-digit counter keeps names such as 01-SplashActivity.png sorted in screen
            // order.
            save(activity, new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName())));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built with the started intent itself, so its extras reach it.
            // Class.forName throws if the named class is absent.
            activity = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a root not yet measured still
        // yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
