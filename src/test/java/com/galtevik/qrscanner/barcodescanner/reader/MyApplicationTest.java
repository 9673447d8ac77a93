/*
 * Checks the night mode in effect after MyApplication starts with the device in night mode. With
 * no stored theme it is MODE_NIGHT_YES, and a stored pref_theme_mode of 1 turns it into
 * MODE_NIGHT_NO.
 */
package com.galtevik.qrscanner.barcodescanner.reader;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class MyApplicationTest {

    @Test
    public void withNoStoredThemeTheAppFollowsTheSystem() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theStoredThemeAppliesAtStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_prefs", 0).edit().putInt("pref_theme_mode", 1).commit();
        // onCreate is called again by hand because the application had already started before the
        // preference was written.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
