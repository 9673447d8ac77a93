/*
 * Serves the scanner screen's buttons with one click listener whose actionId picks the action:
 * camera switch, flash, multi-scan, gallery import, the saved-results screen, zoom in and zoom
 * out. Each branch works only on the ScanQrCodeFragment it was built with, reading and writing its
 * flags and driving its barcode scanner view, and the flag-changing branches end in
 * updateButtonStates so the buttons reflect the new state.
 */
package app.scanner.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import app.coderesult.MultiTaskRunner;
import app.permission.StoragePermissionDialog;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

public final class ScanActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ScanQrCodeFragment fragment;

    public ScanActionClickListener(ScanQrCodeFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // The XOR assignment flips isCameraModeOn and the if tests the flipped value, so a
            // flag that was false becomes true and selects camera 1.
            case 0:
                // Switch between the front (1) and back (0) camera
                if (fragment.isCameraModeOn ^= true) {
                    // Both branches run the same sequence; only the value written to
                    // cameraSettings.requestedCameraId differs.
                    fragment.getBinding().barcodeScanner.pause();
                    // The settings are set between pause and resume, so the scanner restarts with
                    // the requested camera.
                    CameraSettings cameraSettings = new CameraSettings();
                    cameraSettings.setRequestedCameraId(1);
                    fragment.getBinding().barcodeScanner.setCameraSettings(cameraSettings);
                    fragment.getBinding().barcodeScanner.resume();
                } else {
                    fragment.getBinding().barcodeScanner.pause();
                    CameraSettings cameraSettings = new CameraSettings();
                    cameraSettings.setRequestedCameraId(0);
                    fragment.getBinding().barcodeScanner.setCameraSettings(cameraSettings);
                    fragment.getBinding().barcodeScanner.resume();
                }
                fragment.updateButtonStates();
                return;
            case 1:
                // Flash and multi-scan only flip a flag here; any effect on the camera or on
                // scanning is left to updateButtonStates and the fragment's own code.
                fragment.isFlashOn = !fragment.isFlashOn;
                fragment.updateButtonStates();
                return;
            case 2:
                fragment.isMultiScan = !fragment.isMultiScan;
                fragment.updateButtonStates();
                return;
            case 3:
                // From API 33 the picker opens without checking the legacy storage permissions.
                // Below that, both read and write must be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.launchImagePicker();
                    return;
                } else if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    fragment.launchImagePicker();
                    return;
                } else {
                    // Missing either permission shows a StoragePermissionDialog instead, carrying
                    // a MultiTaskRunner built on this fragment; its style is set after show.
                    StoragePermissionDialog dialog = new StoragePermissionDialog();
                    dialog.adLoader = new MultiTaskRunner(fragment, 6);
                    dialog.show(fragment.getParentFragmentManager(), dialog.getTag());
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomAlertBottomSheet);
                    return;
                }
            case 4:
                fragment.startActivity(new Intent(fragment.requireContext(), ScanResultListActivity.class));
                return;
            case 5:
                int progress = fragment.getBinding().seekBarCamera.getProgress();
                // Zooms in only while progress is more than 10 below max: with max 100, a progress
                // of 85 becomes 95 through ScannerSetupCallback, while 92 does nothing.
                if (progress < fragment.getBinding().seekBarCamera.getMax() - 10) {
                    fragment.getBinding().barcodeScanner.pause();
                    fragment.getBinding().barcodeScanner.resume();
                    // Callback id 2 takes ScannerSetupCallback's default branch, which raises the
                    // seek bar by 10 and returns the camera parameters unchanged.
                    fragment.getBinding().barcodeScanner.changeCameraParameters(new ScannerSetupCallback(fragment, 2));
                    return;
                }
                return;
            default:
                fragment.getBinding().barcodeScanner.pause();
                fragment.getBinding().barcodeScanner.resume();
                // Callback id 0 lowers the seek bar by 10, clamping at 0, and unlike case 5 runs
                // whatever the current progress is.
                fragment.getBinding().barcodeScanner.changeCameraParameters(new ScannerSetupCallback(fragment, 0));
                return;
        }
    }
}
