/*
 * Carries the camera-permission result for ScanQrCodeFragment and the zoom-step buttons, with
 * actionId choosing the zoom direction. On a granted permission it reads the saved camera choice,
 * limits decoding to QR and Code 39, starts continuous decoding into the fragment's
 * barcodeCallback, opens the chosen camera, then loads and plays the scanning animation and
 * refreshes the buttons; the fragment's binding must be ready by then. As a camera-parameters
 * callback it hands the parameters back unchanged and only steps the seek bar by 10.
 */
package app.scanner.ui;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.google.zxing.client.android.BeepManager;

import kotlin.io.TextStreamsKt;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rating.dialog.BaseBindingFragment;
import app.permission.SettingsDialogListener;
import app.ui.binding.ScannerBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;

/**
 * The onActivityResult method takes a Boolean: true sets up the scanner, false shows a prompt to open settings.
 * The changeCameraParameters method only moves the zoom bar, by actionId.
 */
public final class ScannerSetupCallback implements CameraParametersCallback, ActivityResultCallback<Boolean> {
    /**
     * 0 steps the zoom bar down; any other value steps it up. The value has no effect on
     * onActivityResult.
     */
    public final int actionId;
    public final ScanQrCodeFragment fragment;

    @Override
    public Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
        switch (actionId) {
            case 0:
                BaseBindingFragment fragment = this.fragment;
                // Lowers progress by 10 but not below 0: 15 becomes 5, while 7 is set straight to
                // 0.
                if (((ScannerBinding) fragment.getBinding()).seekBarCamera.getProgress() > 10) {
                    ProgressBar progressBar = ((ScannerBinding) fragment.getBinding()).seekBarCamera;
                    progressBar.setProgress(progressBar.getProgress() - 10);
                } else {
                    ((ScannerBinding) fragment.getBinding()).seekBarCamera.setProgress(0);
                }
                return parameters;
            default:
                // Throws a NullPointerException if the scanner passed no parameters.
                Intrinsics.checkNotNull(parameters);
                parameters.getMaxZoom();
                Log.d("zoomlog", "parameters!!.zoom: " + parameters.getZoom());
                BaseBindingFragment fragment2 = this.fragment;
                int progress;
                String label;
                // Raises progress by 10 while it is more than 10 below max, otherwise pins it at
                // max: with max 100, 85 becomes 95 and 95 becomes 100.
                if (((ScannerBinding) fragment2.getBinding()).seekBarCamera.getProgress() < ((ScannerBinding) fragment2.getBinding()).seekBarCamera.getMax() - 10) {
                    ProgressBar progressBar2 = ((ScannerBinding) fragment2.getBinding()).seekBarCamera;
                    progressBar2.setProgress(progressBar2.getProgress() + 10);
                    progress = ((ScannerBinding) fragment2.getBinding()).seekBarCamera.getProgress();
                    label = "progress: ";
                } else {
                    int max = ((ScannerBinding) fragment2.getBinding()).seekBarCamera.getMax();
                    ((ScannerBinding) fragment2.getBinding()).seekBarCamera.setProgress(max);
                    progress = ((ScannerBinding) fragment2.getBinding()).seekBarCamera.getProgress();
                    label = "max: ";
                }
                Log.d("zoomlog", label + progress);
                return parameters;
        }
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        ScanQrCodeFragment qrCodeFragment = fragment;
        int cameraId = 0;
        if (granted) {
            // Permission granted: set up decoder, camera and the scanning animation
            Log.d("setupBarcodeScanner", "setupBarcodeScanner");
            // The stored camera mode is kept on the fragment; only the value 1 selects camera id
            // 1, and a missing or other value uses camera 0.
            if ((qrCodeFragment.cameraMode = qrCodeFragment.getPreferenceHelper().getPrefs().getInt("pref_camera_mode", 0)) == 1) {
                cameraId = 1;
            }
            // isCameraModeOn starts in step with the chosen camera, so the first toggle in
            // ScanActionClickListener switches away from it.
            qrCodeFragment.isCameraModeOn = cameraId != 0;
            Collection formats = CollectionsKt.listOf(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39});
            BarcodeView barcodeView = ((ScannerBinding) qrCodeFragment.getBinding()).barcodeScanner.getBarcodeView();
            DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(formats);
            barcodeView.setDecoderFactory(decoderFactory);
            Intent intent = qrCodeFragment.requireActivity().getIntent();
            ((ScannerBinding) qrCodeFragment.getBinding()).barcodeScanner.initializeFromIntent(intent);
            DecoratedBarcodeView decoratedView = ((ScannerBinding) qrCodeFragment.getBinding()).barcodeScanner;
            // Continuous decoding reports results to the fragment's barcodeCallback, and the
            // camera settings are applied before resume so the scanner opens the chosen camera.
            decoratedView.decodeContinuous(qrCodeFragment.barcodeCallback);
            CameraSettings cameraSettings = new CameraSettings();
            cameraSettings.setRequestedCameraId(cameraId);
            ((ScannerBinding) qrCodeFragment.getBinding()).barcodeScanner.setCameraSettings(cameraSettings);
            // A new BeepManager is made on the fragment each time a granted result arrives.
            qrCodeFragment.feedbackManager = new BeepManager(qrCodeFragment.requireActivity());
            ((ScannerBinding) qrCodeFragment.getBinding()).barcodeScanner.resume();
            ((ScannerBinding) qrCodeFragment.getBinding()).barcodeScanner.setStatusText("");
            qrCodeFragment.qrCodeAnimation = ((ScannerBinding) qrCodeFragment.getBinding()).qrCodeAnimation;
            // The Lottie animation JSON is read whole from a raw resource as UTF-8 text through an
            // 8192-character buffer.
            InputStream stream = qrCodeFragment.requireContext().getResources().openRawResource(R.raw.animqrcode);
            Charset charset = kotlin.text.Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            BufferedReader bufferedReader;
            if ((Object) reader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) reader;
            } else {
                bufferedReader = new BufferedReader(reader, 8192);
            }
            String json;
            // The reader is closed on both paths: after a read error closeFinally closes it and
            // the error is rethrown, and after success it is closed with no pending error.
            try {
                json = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, error);
                }
            }
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            LottieAnimationView animationView = qrCodeFragment.qrCodeAnimation;
            // These checks throw Kotlin's uninitialized-property exception if qrCodeAnimation is
            // null.
            if (animationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("qrCodeAnimation");
                throw null;
            }
            animationView.setAnimationFromJson(json);
            LottieAnimationView animationView2 = qrCodeFragment.qrCodeAnimation;
            if (animationView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("qrCodeAnimation");
                throw null;
            }
            animationView2.playAnimation();
            // updateButtonStates runs last so the buttons reflect isCameraModeOn as set above.
            qrCodeFragment.updateButtonStates();
        } else {
            // On denial a dialog that back and outside touches cannot dismiss offers one positive
            // button, handled by a SettingsDialogListener built with this fragment, the dialog and
            // 2.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(qrCodeFragment.requireActivity());
            AlertDialog settingsDialog = builder.create();
            settingsDialog.setCancelable(false);
            String message = qrCodeFragment.requireActivity().getString(R.string.You_need_enable_permission);
            settingsDialog.setMessage(message);
            String buttonText = qrCodeFragment.requireActivity().getString(R.string.go_to_setting);
            SettingsDialogListener settingsListener = new SettingsDialogListener(qrCodeFragment, settingsDialog, 2);
            settingsDialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, settingsListener);
            settingsDialog.show();
        }
    }

    public ScannerSetupCallback(ScanQrCodeFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
