package app.permission;

import android.content.Intent;
import android.view.View;

import app.qr.QrUtilsKt;
import app.ui.binding.ActivityPermissionBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;

import app.ads.AppState;

/**
 * Click handler chosen by type: 0 requests camera, 1 requests storage, 2 and any other type leave
 * for MainActivity.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity permissionActivity, int type) {
        this.type = type;
        this.activity = permissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionActivity permissionActivity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultValue = PermissionActivity.DEFAULT_VALUE;
                // Already granted means no request and no change to the ad container.
                if (QrUtilsKt.hasCameraPermission(permissionActivity)) {
                    return;
                }
                // 4 is View.INVISIBLE, so the container keeps its space while the system dialog is
                // up.
                if (AppState.nativePermission) {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(4);
                }
                permissionActivity.notificationPermissionLauncher.launch("android.permission.CAMERA");
                return;
            }
            case 1: {
                int defaultValue = PermissionActivity.DEFAULT_VALUE;
                if (QrUtilsKt.hasStoragePermission(permissionActivity)) {
                    return;
                }
                if (AppState.nativePermission) {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(4);
                }
                // Both storage permissions are asked together; the answer arrives as one Map in
                // PermissionResultListener's default branch.
                permissionActivity.storagePermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                return;
            }
            case 2: {
                int defaultValue = PermissionActivity.DEFAULT_VALUE;
                // Stored before navigating, so the flag is set whatever the permission state is.
                permissionActivity.getPreferenceHelper().putBoolean("pref_showed_start_permission", true);
                if (QrUtilsKt.hasStoragePermission(permissionActivity) || QrUtilsKt.hasCameraPermission(permissionActivity)) {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                    // Clears every activity in this task below MainActivity, so Back does not
                    // return to the permission screen.
                    permissionActivity.finishAffinity();
                    return;
                } else {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                    permissionActivity.finishAffinity();
                    return;
                }
            }
            default: {
                int defaultValue = PermissionActivity.DEFAULT_VALUE;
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
