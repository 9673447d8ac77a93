package app.permission;

import android.widget.CompoundButton;


import app.ui.listing.ControlClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AppState;

/**
 * The type decides the target: 0 a PermissionSheetFragment, 1 a StoragePermissionDialog.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckedChangeListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                PermissionSheetFragment permissionSheetFragment = (PermissionSheetFragment) obj;
                // Turning the switch on asks for the camera; turning it off only shows the
                // container again when AppState.nativePermissionInApp is set.
                if (isChecked) {
                    if (AppState.nativePermissionInApp) {
                        permissionSheetFragment.getBinding().adContainer.setVisibility(4);
                    }
                    permissionSheetFragment.permissionLauncher.launch("android.permission.CAMERA");
                    return;
                } else {
                    if (AppState.nativePermissionInApp) {
                        permissionSheetFragment.getBinding().adContainer.setVisibility(0);
                        return;
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                StoragePermissionDialog storagePermissionDialog = (StoragePermissionDialog) obj;
                // Every checked change installs a new click listener on the camera switch and
                // replaces the previous one.
                storagePermissionDialog.getBinding().cameraSwitch.setOnClickListener(new ControlClickListener(storagePermissionDialog, 3));
                return;
            default:
                return;
        }
    }
}
