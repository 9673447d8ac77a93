/*
 * Walks the uninstall screens under Robolectric. On the first screen, "don't uninstall" must start
 * MainActivity and "still uninstall" must start UninstallReasonActivity. That second intent is
 * then used to build the reason screen, whose uninstall button must start the system ACTION_DELETE
 * for this app's package, for a result.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ui.binding.ActivityUninstallBinding;
import app.ui.binding.ActivityUninstallReasonBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UninstallFlowTest {

    @Test
    public void dontUninstallKeepsTheAppAndStillUninstallReachesTheSystemUninstall() {
        UninstallActivity activity = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        ActivityUninstallBinding binding = (ActivityUninstallBinding) activity.getBinding();
        binding.btnDontUninstall.performClick();
        // getNextStartedActivity takes intents off the queue in order, so the next call sees only
        // the intent from the following click.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        binding.tvStillUninstall.performClick();
        Intent reasons = shadowOf(activity).getNextStartedActivity();
        assertEquals(UninstallReasonActivity.class.getName(), reasons.getComponent().getClassName());

        // The reason screen is built with the very intent it was started with, so anything the
        // first screen put in it carries over.
        UninstallReasonActivity reasonActivity = Robolectric.buildActivity(UninstallReasonActivity.class, reasons).setup().get();
        ((ActivityUninstallReasonBinding) reasonActivity.getBinding()).btnUninstall.performClick();
        // The delete intent was started for a result, so it is read through Robolectric's
        // for-result record.
        Intent uninstall = shadowOf(reasonActivity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The data must be a package: URI naming this app, so that the system uninstalls this app.
        assertEquals("package:" + reasonActivity.getPackageName(), uninstall.getDataString());
    }
}
