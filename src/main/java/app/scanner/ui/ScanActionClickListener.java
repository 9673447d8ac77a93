package app.scanner.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import app.coderesult.MultiTaskRunner;
import app.permission.StoragePermissionDialog;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

/**
 * One listener for several scanner buttons, chosen by actionId 0 to 5. Every other id takes the
 * default branch.
 */
public final class ScanActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ScanQrCodeFragment fragment;

    public ScanActionClickListener(ScanQrCodeFragment qrCodeFragment, int i) {
        this.actionId = i;
        this.fragment = qrCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ScanQrCodeFragment qrCodeFragment = fragment;
                // Switch between the front (1) and back (0) camera
                if (qrCodeFragment.isCameraModeOn ^= true) {
                    // Both branches run the same sequence; only the value written to
                    // cameraSettings.a differs.
                    qrCodeFragment.getBinding().barcodeView.pause();
                    CameraSettings cameraSettings = new CameraSettings();
                    cameraSettings.setRequestedCameraId(1);
                    qrCodeFragment.getBinding().barcodeView.setCameraSettings(cameraSettings);
                    qrCodeFragment.getBinding().barcodeView.resume();
                } else {
                    qrCodeFragment.getBinding().barcodeView.pause();
                    CameraSettings cameraSettings = new CameraSettings();
                    cameraSettings.setRequestedCameraId(0);
                    qrCodeFragment.getBinding().barcodeView.setCameraSettings(cameraSettings);
                    qrCodeFragment.getBinding().barcodeView.resume();
                }
                qrCodeFragment.updateButtonStates();
                return;
            case 1:
                ScanQrCodeFragment qrCodeFragment2 = fragment;
                qrCodeFragment2.isFlashOn = !qrCodeFragment2.isFlashOn;
                qrCodeFragment2.updateButtonStates();
                return;
            case 2:
                ScanQrCodeFragment qrCodeFragment3 = fragment;
                qrCodeFragment3.isMultiScan = !qrCodeFragment3.isMultiScan;
                qrCodeFragment3.updateButtonStates();
                return;
            case 3:
                // From API 33 the picker opens without checking the legacy storage permissions.
                // Below that, both read and write must be granted (0 is PERMISSION_GRANTED).
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.launchImagePicker();
                    return;
                } else if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    fragment.launchImagePicker();
                    return;
                } else {
                    // Otherwise a permission dialog is shown; its style is applied after show is
                    // called.
                    StoragePermissionDialog dialog = new StoragePermissionDialog();
                    dialog.adLoader = new MultiTaskRunner(fragment, 6);
                    dialog.show(fragment.getParentFragmentManager(), dialog.getTag());
                    dialog.setStyle(0, R.style.CustomAlertBottomSheet);
                    return;
                }
            case 4:
                Fragment fragment2 = fragment;
                fragment2.startActivity(new Intent(fragment2.requireContext(), ScanResultListActivity.class));
                return;
            case 5:
                ScanQrCodeFragment qrCodeFragment4 = fragment;
                int progress = qrCodeFragment4.getBinding().zoomSeekBar.getProgress();
                // Zoom in: callback id 2 takes ScannerSetupCallback's default branch, which adds
                // 10. Nothing happens once progress is within 10 of max, e.g. 90 or more when max
                // is 100.
                if (progress < qrCodeFragment4.getBinding().zoomSeekBar.getMax() - 10) {
                    qrCodeFragment4.getBinding().barcodeView.pause();
                    qrCodeFragment4.getBinding().barcodeView.resume();
                    qrCodeFragment4.getBinding().barcodeView.changeCameraParameters(new ScannerSetupCallback(qrCodeFragment4, 2));
                    return;
                }
                return;
            // Zoom out: callback id 0 subtracts 10 from the bar, stopping at 0.
            default:
                ScanQrCodeFragment qrCodeFragment5 = fragment;
                qrCodeFragment5.getBinding().barcodeView.pause();
                qrCodeFragment5.getBinding().barcodeView.resume();
                qrCodeFragment5.getBinding().barcodeView.changeCameraParameters(new ScannerSetupCallback(qrCodeFragment5, 0));
                return;
        }
    }
}
