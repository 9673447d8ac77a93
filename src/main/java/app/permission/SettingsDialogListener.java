/*
 * Sends the user to this app's system settings page from a dialog and then dismisses that dialog,
 * with the integer type telling how to cast the target and start the page. Type 0 uses
 * PermissionActivity's appSettingsLauncher. Types 1 and 2 start the page for result with request
 * code 100 from PermissionSheetFragment or ScanQrCodeFragment. Other types do the same from
 * ScanResultListActivity.
 */
package app.permission;

import app.scanner.ui.ScanQrCodeFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import app.ads.AppState;
import android.view.View;

import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;


public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Must match the target's class, because a mismatch throws ClassCastException on click.
     */
    public final int type;
    public final Object target;
    public final Dialog dialog;

    public SettingsDialogListener(Object target, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object target = this.target;
        Dialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                // The package-scheme URI carries only the app's package name, which selects this
                // app's details page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                PermissionActivity permissionActivity = (PermissionActivity) target;
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.appSettingsLauncher.launch(intent);
                // In every path, the dialog is dismissed after the settings page is launched.
                dialog.dismiss();
                return;
            case 1:
                Intent sheetIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                PermissionSheetFragment permissionSheetFragment = (PermissionSheetFragment) target;
                sheetIntent.setData(Uri.fromParts("package", permissionSheetFragment.requireContext().getPackageName(), null));
                permissionSheetFragment.startActivityForResult(sheetIntent, 100);
                dialog.dismiss();
                // Only this path touches the ad container, showing frAds again when
                // AppState.nativePermissionInApp is set.
                if (AppState.nativePermissionInApp) {
                    permissionSheetFragment.getBinding().frAds.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // Called before leaving for settings, passing the class of the fragment's context.
                AppOpenManager.getInstance().disableAppResumeWithActivity(((ScanQrCodeFragment) target).requireContext().getClass());
                Intent scannerIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                scannerIntent.setData(Uri.fromParts("package", ((ScanQrCodeFragment) target).requireActivity().getPackageName(), null));
                ((ScanQrCodeFragment) target).startActivityForResult(scannerIntent, 100);
                dialog.dismiss();
                return;
            default:
                // Passes the class literal directly, since the target is the activity itself.
                AppOpenManager.getInstance().disableAppResumeWithActivity(ScanResultListActivity.class);
                Intent listIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                ScanResultListActivity scanResultListActivity = (ScanResultListActivity) target;
                listIntent.setData(Uri.fromParts("package", scanResultListActivity.getPackageName(), null));
                scanResultListActivity.startActivityForResult(listIntent, 100);
                dialog.dismiss();
                return;
        }
    }
}
