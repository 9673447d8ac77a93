/*
 * Checks the home screen's entry buttons. Code generation and history each start their activity.
 * Scan shows PermissionSheetFragment until CAMERA is granted, and then places ScanQrCodeFragment
 * in fragment_container. home() and tap() wrap every step in looper time so posted work has run
 * before each check.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.permission.PermissionSheetFragment;
import app.scanner.ui.ScanQrCodeFragment;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Waits two seconds before the click so earlier posts are done, and one second after so the
     * click's own posts run.
     */
    private static void tap(MainActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void homeOpensCreateHistoryAndScanner() {
        MainActivity activity = home();
        assertTrue(((TextView) activity.findViewById(R.id.tvVersionApp)).getText().toString().contains("1.2.2"));

        tap(activity, R.id.rlbtnCodeGeneration);
        assertEquals(CodeGenerationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.rlbtnHistory);
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Robolectric grants no permissions by default, so the first scan press must show the
        // permission sheet.
        tap(activity, R.id.LlBtnScan);
        assertNotNull(findSheet(activity));

        // Once CAMERA is granted, the same button must open the scanner in place of the sheet.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(activity, R.id.LlBtnScan);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScanQrCodeFragment);
    }

    /**
     * Returns the first PermissionSheetFragment among the activity's fragments. It returns null
     * when none is attached, which the assertNotNull above turns into a failure.
     */
    private static PermissionSheetFragment findSheet(MainActivity activity) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionSheetFragment) {
                return (PermissionSheetFragment) f;
            }
        }
        return null;
    }
}
