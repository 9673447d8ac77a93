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
 * Binding for the scanner screen: the barcode view, panels, icons, a zoom seek bar and labels.
 * References are final and annotated non-null; no check happens here, so callers must pass real
 * views.
 */
@SuppressWarnings("all")
public final class ScannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final RelativeLayout flashPanel;

    @NonNull
    public final RelativeLayout galleryPanel;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LottieAnimationView scanAnimation;

    @NonNull
    public final RelativeLayout zoomPanel;

    @NonNull
    public final SeekBar zoomSeekBar;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView flashLabel;

    @NonNull
    public final TextView galleryLabel;

    @NonNull
    public final TextView zoomLabel;

    /**
     * Many parameters share a type, so swapped arguments compile silently; keep them in field
     * order.
     */
    public ScannerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull DecoratedBarcodeView barcodeView, @NonNull RelativeLayout topPanel,
                          @NonNull RelativeLayout bottomPanel, @NonNull RelativeLayout flashPanel,
                          @NonNull RelativeLayout galleryPanel, @NonNull ImageView flashIcon,
                          @NonNull ImageView galleryIcon, @NonNull ImageView helpIcon,
                          @NonNull ImageView closeIcon, @NonNull LottieAnimationView scanAnimation,
                          @NonNull RelativeLayout zoomPanel, @NonNull SeekBar zoomSeekBar,
                          @NonNull View overlayView, @NonNull TextView flashLabel,
                          @NonNull TextView galleryLabel, @NonNull TextView zoomLabel) {

        this.rootView = rootView;
        this.barcodeView = barcodeView;

        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;

        this.flashPanel = flashPanel;
        this.galleryPanel = galleryPanel;

        this.flashIcon = flashIcon;
        this.galleryIcon = galleryIcon;

        this.helpIcon = helpIcon;
        this.closeIcon = closeIcon;

        this.scanAnimation = scanAnimation;
        this.zoomPanel = zoomPanel;

        this.zoomSeekBar = zoomSeekBar;
        this.overlayView = overlayView;

        this.flashLabel = flashLabel;
        this.galleryLabel = galleryLabel;

        this.zoomLabel = zoomLabel;
    }

    /**
     * Returns the root view given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
