/*
 * View binding for the scanner screen, holding a ConstraintLayout root, a ZXing-embedded
 * DecoratedBarcodeView, five RelativeLayouts, four ImageViews, a Lottie animation view, a SeekBar,
 * a plain View and three TextViews. There is no inflate or lookup method here, so the creator must
 * find every view first and pass them in constructor order; afterwards callers use the public
 * fields and getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is public and final, so the bound views cannot be swapped after construction.
 */
@SuppressWarnings("all")
public final class ScannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Wraps the ZXing camera preview with its viewfinder and status overlay, so scanning is driven
     * through this one view.
     */
    @NonNull
    public final DecoratedBarcodeView barcodeScanner;

    @NonNull
    public final RelativeLayout btnChangeCamera;

    @NonNull
    public final RelativeLayout btnFlash;

    @NonNull
    public final RelativeLayout btnMultiScan;

    @NonNull
    public final RelativeLayout btnOpenImage;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFlash;

    @NonNull
    public final ImageView minusZoom;

    @NonNull
    public final ImageView plusZoom;

    @NonNull
    public final LottieAnimationView qrCodeAnimation;

    @NonNull
    public final RelativeLayout rlMultiResult;

    @NonNull
    public final SeekBar seekBarCamera;

    /**
     * Typed as plain View, so any view class in the layout fits this reference without a cast.
     */
    @NonNull
    public final View strokeHeader;

    @NonNull
    public final TextView tvCodeFormat;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSize;

    /**
     * Copies each argument to its same-named field with no null checks; several parameters share
     * RelativeLayout or ImageView types, so their order must match the field names or the wrong
     * views are bound.
     */
    public ScannerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull DecoratedBarcodeView barcodeScanner, @NonNull RelativeLayout btnChangeCamera,
                          @NonNull RelativeLayout btnFlash, @NonNull RelativeLayout btnMultiScan,
                          @NonNull RelativeLayout btnOpenImage, @NonNull ImageView imgBack,
                          @NonNull ImageView imgFlash, @NonNull ImageView minusZoom,
                          @NonNull ImageView plusZoom, @NonNull LottieAnimationView qrCodeAnimation,
                          @NonNull RelativeLayout rlMultiResult, @NonNull SeekBar seekBarCamera,
                          @NonNull View strokeHeader, @NonNull TextView tvCodeFormat,
                          @NonNull TextView tvContent, @NonNull TextView tvSize) {

        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;

        this.btnChangeCamera = btnChangeCamera;
        this.btnFlash = btnFlash;

        this.btnMultiScan = btnMultiScan;
        this.btnOpenImage = btnOpenImage;

        this.imgBack = imgBack;
        this.imgFlash = imgFlash;

        this.minusZoom = minusZoom;
        this.plusZoom = plusZoom;

        this.qrCodeAnimation = qrCodeAnimation;
        this.rlMultiResult = rlMultiResult;

        this.seekBarCamera = seekBarCamera;
        this.strokeHeader = strokeHeader;

        this.tvCodeFormat = tvCodeFormat;
        this.tvContent = tvContent;

        this.tvSize = tvSize;
    }

    /**
     * Returns the root ConstraintLayout as a View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
