/*
 * Handles the two buttons of an alert raised from a StoragePermissionDialog. One button opens this
 * app's system settings page and the other only closes the alert. Which one a listener handles is
 * fixed by the order of the constructor arguments, not by an explicit type argument.
 */
package app.permission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AppState;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * 0 when built with (dialog, alert) and 1 when built with (alert, dialog); any value other
     * than 0 takes the dismiss-only path.
     */
    public final int type;
    public final StoragePermissionDialog permissionDialog;
    public final AlertDialog alertDialog;

    public DialogButtonListener(AlertDialog alertDialog, StoragePermissionDialog storagePermissionDialog) {
        this.type = 1;
        this.alertDialog = alertDialog;
        this.permissionDialog = storagePermissionDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StoragePermissionDialog storagePermissionDialog = this.permissionDialog;
        AlertDialog alertDialog = this.alertDialog;
        switch (this.type) {
            case 0:
                // The URI is built from the dialog's own package name, so the page that opens is
                // this app's details screen, where permissions can be changed.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", storagePermissionDialog.requireContext().getPackageName(), null));
                storagePermissionDialog.startActivity(intent);
                // Both types dismiss the alert and, when AppState.nativePermissionInApp is set, show the container again (0
                // is View.VISIBLE).
                alertDialog.dismiss();
                if (AppState.nativePermissionInApp) {
                    storagePermissionDialog.getBinding().frAds.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                alertDialog.dismiss();
                if (AppState.nativePermissionInApp) {
                    storagePermissionDialog.getBinding().frAds.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Putting the dialog first selects type 0, the settings path.
     */
    public DialogButtonListener(StoragePermissionDialog storagePermissionDialog, AlertDialog alertDialog) {
        this.type = 0;
        this.permissionDialog = storagePermissionDialog;
        this.alertDialog = alertDialog;
    }
}
