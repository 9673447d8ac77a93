package app.scanner.ui;

import android.widget.SeekBar;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScanQrCodeFragment fragment;

    public ZoomSeekBarListener(ScanQrCodeFragment qrCodeFragment) {
        this.fragment = qrCodeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        a7.i.c(seekBar);
        // This runs whatever the fromUser flag is, so setProgress calls in ScannerSetupCallback
        // also arrive here. Progress equal to max changes nothing.
        if (i < seekBar.getMax()) {
            ScanQrCodeFragment qrCodeFragment = fragment;
            qrCodeFragment.getBinding().barcodeView.c();
            qrCodeFragment.getBinding().barcodeView.d();
            qrCodeFragment.getBinding().barcodeView.a(new ZoomParamsListener(i));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
