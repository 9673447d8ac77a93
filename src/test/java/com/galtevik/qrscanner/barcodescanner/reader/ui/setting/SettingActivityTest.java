/*
 * Checks the settings screens under Robolectric: the menu's two items must open SettingActivity
 * and InformationActivity, and clicking or selecting the settings views must write to the
 * "app_prefs" SharedPreferences. Picking a theme also changes AppCompat's default night mode,
 * which is process-wide static state, so the @After method sets it back to following the system so
 * later tests start from the default.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui.binding.SettingBinding;

import bindings.SettingMenuBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.information.InformationActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.SettingMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void followSystemTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void menuOpensSettingsAndAbout() {
        SettingMenuActivity menu = Robolectric.buildActivity(SettingMenuActivity.class).setup().get();
        // getBinding is cast to the binding type of this activity's layout to reach its views.
        SettingMenuBinding binding = (SettingMenuBinding) menu.getBinding();
        binding.settingItem.performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent the second click started.
        assertEquals(SettingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        binding.informationItem.performClick();
        assertEquals(InformationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsAreStored() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingBinding binding = (SettingBinding) activity.getBinding();
        // The file name and the private mode (0) must match what the activity writes, or the reads
        // below would see only their defaults.
        SharedPreferences prefs = activity.getSharedPreferences("app_prefs", 0);

        binding.cbSound.performClick();
        // The default of true means this passes only if the click really stored false.
        assertFalse(prefs.getBoolean("pref_is_open_scan_sound", true));
        binding.cbBatchScan.performClick();
        assertFalse(prefs.getBoolean("pref_is_enable_batch_scan", true));

        binding.spCamera.setSelection(1);
        // A spinner reports a new selection through a posted callback, so the looper is idled
        // before the stored value is read; a default of 0 makes the check fail if position 1 was
        // not written.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("pref_camera_mode", 0));
        binding.spDarkLight.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs.getInt("pref_theme_mode", 0));
        // Position 2 of the theme spinner is stored as 2 and also switches AppCompat to
        // MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
