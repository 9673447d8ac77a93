/*
 * Handles taps on the controls of the start-up permission screen, with the integer type choosing
 * the action. Types 0 and 1 request camera or storage permission through launchers owned by
 * PermissionActivity, and skip the request when it is already granted. The result arrives later in
 * that launcher's callback. Types 2 and above record that the start permission screen was shown
 * and move on to MainActivity.
 */
package app.permission;

import android.content.Intent;
import android.view.View;

import app.qr.QrUtilsKt;
import app.ui.binding.ActivityPermissionBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;

import app.ads.AppState;

public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionActivity permissionActivity = this.activity;
        switch (this.type) {
            case 0: {
                // If the permission is already granted, no request is made and the container's
                // visibility is left as it is.
                if (QrUtilsKt.hasCameraPermission(permissionActivity)) {
                    return;
                }
                // View.INVISIBLE, so the container keeps its space while the system dialog is
                // up.
                if (AppState.nativePermission) {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.INVISIBLE);
                }
                permissionActivity.requestCameraPermissionLauncher.launch("android.permission.CAMERA");
                return;
            }
            case 1: {
                if (QrUtilsKt.hasStoragePermission(permissionActivity)) {
                    return;
                }
                if (AppState.nativePermission) {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.INVISIBLE);
                }
                // Both storage permissions go in one request, so the callback receives a map keyed
                // by permission name.
                permissionActivity.storagePermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                return;
            }
            case 2: {
                // The flag is saved before navigation in every case.
                permissionActivity.getPreferenceHelper().putBoolean("pref_showed_start_permission", true);
                // Both branches are the same, so MainActivity opens whether or not any permission
                // was granted.
                if (QrUtilsKt.hasStoragePermission(permissionActivity) || QrUtilsKt.hasCameraPermission(permissionActivity)) {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                    // finishAffinity closes this activity and those below it in its task, so
                    // pressing Back from MainActivity does not return here.
                    permissionActivity.finishAffinity();
                    return;
                } else {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                    permissionActivity.finishAffinity();
                    return;
                }
            }
            // Any type other than 0, 1 or 2 behaves exactly like type 2.
            default: {
                permissionActivity.getPreferenceHelper().putBoolean("pref_showed_start_permission", true);
                if (QrUtilsKt.hasStoragePermission(permissionActivity) || QrUtilsKt.hasCameraPermission(permissionActivity)) {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                    permissionActivity.finishAffinity();
                    return;
                } else {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                    permissionActivity.finishAffinity();
                    return;
                }
            }
        }
    }
}
