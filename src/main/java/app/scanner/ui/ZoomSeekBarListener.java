package app.scanner.ui;

import android.widget.SeekBar;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScanQrCodeFragment fragment;

    public ZoomSeekBarListener(ScanQrCodeFragment qrCodeFragment) {
        this.fragment = qrCodeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(seekBar);
        // This runs whatever the fromUser flag is, so setProgress calls in ScannerSetupCallback
        // also arrive here. Progress equal to max gives full zoom.
        if (i <= seekBar.getMax()) {
            ScanQrCodeFragment qrCodeFragment = fragment;
            qrCodeFragment.getBinding().barcodeView.pause();
            qrCodeFragment.getBinding().barcodeView.resume();
            qrCodeFragment.getBinding().barcodeView.changeCameraParameters(new ZoomParamsListener(i));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
