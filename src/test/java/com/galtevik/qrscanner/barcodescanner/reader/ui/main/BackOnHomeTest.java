/*
 * Checks what back does on the home screen. The first press shows RatingDialog. The second shows
 * the lazily built ExitDialog and leaves the stored press count at 2. Cancel keeps the app open,
 * and exit finishes it.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import app.ui.dialog.ExitDialog;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rating.dialog.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class BackOnHomeTest {

    @Test
    public void ratingOnOddPressesUntilRatedElseExitDialog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Two seconds of looper time let start-up posts run before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The rating dialog is dismissed by hand so that the next press is not swallowed by an
        // open dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof RatingDialog && first.isShowing());
        first.dismiss();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // exitDialog is a Kotlin Lazy, and getValue returns its single instance, so isAdded shows
        // whether that fragment is attached.
        ExitDialog exit = (ExitDialog) ((kotlin.Lazy) activity.exitDialog).getValue();
        assertTrue(exit.isAdded());
        // The counter in app_prefs includes the first press, the one that showed the rating.
        assertEquals(2, activity.getSharedPreferences("app_prefs", 0).getInt("pref_count_finish_app", 0));

        exit.requireDialog().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isAdded());
        assertFalse(activity.isFinishing());

        // Cancel takes its press back, so the next press asks again with the exit dialog.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exit.requireDialog().findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Moves the activity on to destroyed so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
