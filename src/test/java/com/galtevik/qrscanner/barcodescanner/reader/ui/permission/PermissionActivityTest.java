/*
 * Runs the camera permission switch through a refusal. Toggling the switch requests CAMERA, a
 * denied result brings up a dialog, and continue still stores that the permission screen was shown
 * and starts MainActivity.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import app.ui.binding.ActivityPermissionBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void refusedCameraOpensSettingsDialogAndContinueGoesHome() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ActivityPermissionBinding binding = (ActivityPermissionBinding) activity.getBinding();
        // Robolectric grants nothing by default, so the switch starts off.
        assertFalse(binding.swCamera.isChecked());

        binding.swCamera.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.CAMERA", request.requestedPermissions[0]);
        // Robolectric answers no permission requests, so the result is fed in by hand. The value
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Continue is not blocked by the refusal: it stores the shown flag and moves on home.
        binding.btnContinue.performClick();
        assertTrue(activity.getSharedPreferences("app_prefs", 0).getBoolean("pref_showed_start_permission", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
