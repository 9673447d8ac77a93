package app.scanner.ui;

import android.widget.SeekBar;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScanQrCodeFragment fragment;

    public ZoomSeekBarListener(ScanQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(seekBar);
        // This runs whatever the fromUser flag is, so setProgress calls in ScannerSetupCallback
        // also arrive here. Progress equal to max gives full zoom.
        if (progress <= seekBar.getMax()) {
            ScanQrCodeFragment qrCodeFragment = fragment;
            qrCodeFragment.getBinding().barcodeScanner.pause();
            qrCodeFragment.getBinding().barcodeScanner.resume();
            qrCodeFragment.getBinding().barcodeScanner.changeCameraParameters(new ZoomParamsListener(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
