/*
 * Checks where the splash screen sends the user. With no stored value it opens LanguageActivity;
 * with pref_is_second_time_to_app stored as 2 it opens MainActivity. startFromSplash idles ten
 * seconds so the splash's delayed hand-off runs, then returns the intent it started. Each test
 * builds that next screen from the intent and idles three seconds, so any crash while it starts
 * fails the test.
 */
package com.galtevik.qrscanner.barcodescanner.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent startFromSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void newUserReachesLanguageScreen() {
        Intent next = startFromSplash();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LanguageActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void returningUserReachesHome() {
        // Committed before startFromSplash builds the splash, so the value is stored when the
        // splash picks the next screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putInt("pref_is_second_time_to_app", 2).commit();
        Intent next = startFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
