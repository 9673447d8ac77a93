/*
 * Reacts to a switch being toggled, and the integer type picks which screen the target is cast to.
 * For type 0, the switch drives a camera permission request on a bottom sheet. For type 1, a
 * toggle only installs a click listener on the storage dialog's camera switch.
 */
package app.permission;

import android.view.View;
import android.widget.CompoundButton;


import app.ui.listing.ControlClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AppState;

/**
 * The type decides the target: 0 a PermissionSheetFragment, 1 a StoragePermissionDialog.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any value other than 0 or 1 makes onCheckedChanged do nothing.
     */
    public final int type;
    public final Object target;

    public CheckedChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                // Throws if the button is null, even though the button is not used afterwards.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                PermissionSheetFragment permissionSheetFragment = (PermissionSheetFragment) target;
                // Turning the switch on asks for the camera; turning it off only shows the
                // container again when AppState.nativePermissionInApp is set.
                if (isChecked) {
                    if (AppState.nativePermissionInApp) {
                        // INVISIBLE keeps the container's space while the permission dialog is
                        // shown.
                        permissionSheetFragment.getBinding().frAds.setVisibility(View.INVISIBLE);
                    }
                    permissionSheetFragment.permissionLauncher.launch("android.permission.CAMERA");
                    return;
                } else {
                    if (AppState.nativePermissionInApp) {
                        permissionSheetFragment.getBinding().frAds.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                StoragePermissionDialog storagePermissionDialog = (StoragePermissionDialog) target;
                // isChecked is ignored here; each toggle sets a new ControlClickListener of type
                // 3, replacing the previous one.
                storagePermissionDialog.getBinding().swCamera.setOnClickListener(new ControlClickListener(storagePermissionDialog, 3));
                return;
            default:
                return;
        }
    }
}
