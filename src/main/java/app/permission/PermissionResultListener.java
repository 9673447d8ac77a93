/*
 * Receives the results of the permission screen's launchers, with the type telling which contract
 * produced the untyped result. Type 0 takes a single Boolean from a camera request, type 1 takes
 * an ActivityResult from a started activity, and other types take a Map from a multi-permission
 * storage request. Paths 0 and default show the denial dialog on refusal, otherwise load an ad or
 * hide the nativeAds container, and then call updatePermissionState. Path 1 never calls
 * updatePermissionState.
 */
package app.permission;

import android.app.Activity;
import app.ads.AppState;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.qr.QrUtilsKt;
import app.ui.binding.ActivityPermissionBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultListener implements ActivityResultCallback {
    public final int type;
    public final PermissionActivity activity;

    public PermissionResultListener(PermissionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        PermissionActivity permissionActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Unboxing throws if the result is null, so the launcher must use a contract that
                // returns a Boolean.
                Boolean granted = (Boolean) result;
                if (!granted.booleanValue()) {
                    permissionActivity.showPermissionDeniedDialog();
                } else if (AppState.nativePermissionCamera) {
                    permissionActivity.loadCameraAd();
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.GONE);
                }
                // Runs after a denial too, so the screen reflects the state either way.
                permissionActivity.updatePermissionState();
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) result;
                // Permissions are read again from the system instead of
                // from the result.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Each ad loads only when its permission is now granted and its own flag is
                    // set, and both ads may load.
                    if (QrUtilsKt.hasCameraPermission(permissionActivity) && AppState.nativePermissionCamera) {
                        permissionActivity.loadCameraAd();
                    }
                    if (QrUtilsKt.hasStoragePermission(permissionActivity) && AppState.nativePermissionStorage) {
                        permissionActivity.loadStorageAd();
                    }
                    if (AppState.nativePermission) {
                        ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // On any other result code the container is hidden, but only when
                // AppState.nativePermission is set.
                if (AppState.nativePermission) {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            default: {
                Map grants = (Map) result;
                // Starts as denied and is cleared only when neither storage entry is exactly
                // FALSE. For example, {READ: true, WRITE: false} stays denied. By contrast, {READ:
                // true} with no WRITE key gives null for WRITE, which is not FALSE, so it counts
                // as granted.
                boolean denied = true;
                if (!Intrinsics.areEqual(grants.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.FALSE) && !Intrinsics.areEqual(grants.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.FALSE)) {
                    denied = false;
                }
                if (denied) {
                    permissionActivity.showPermissionDeniedDialog();
                } else if (AppState.nativePermissionStorage) {
                    permissionActivity.loadStorageAd();
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityPermissionBinding) permissionActivity.getBinding()).nativeAds.setVisibility(View.GONE);
                }
                permissionActivity.updatePermissionState();
                return;
            }
        }
    }
}
