/*
 * Holds the barcode format picker's views: twelve LinearLayout rows, one per format, plus the ad
 * frame, its container and the root. It keeps only what it is given and returns the root
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_barcode: one row per barcode format and the ad frame (fr_ads in layoutAds). */
public final class BarcodeFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frAds;
    /**
     * The twelve rows share one type, so which format a row stands for is fixed only by its
     * argument position.
     */
    public final LinearLayout itemAztec;
    public final LinearLayout itemCodabar;
    public final LinearLayout itemCode128;
    public final LinearLayout itemCode39;
    public final LinearLayout itemCode93;
    public final LinearLayout itemDataMatrix;
    public final LinearLayout itemEAN13;
    public final LinearLayout itemEAN8;
    public final LinearLayout itemITF;
    public final LinearLayout itemPDF417;
    public final LinearLayout itemUPCA;
    public final LinearLayout itemUPCE;
    /**
     * layoutAds is the RelativeLayout around frAds, yet it comes last in the constructor while
     * frAds comes second.
     */
    public final RelativeLayout layoutAds;

    /**
     * Takes fifteen arguments: the root, frAds, the twelve format rows in field order from
     * itemAztec to itemUPCE, then layoutAds. Any swap among the rows compiles silently.
     */
    public BarcodeFragmentBinding(ConstraintLayout rootView, FrameLayout frAds, LinearLayout itemAztec, LinearLayout itemCodabar, LinearLayout itemCode128, LinearLayout itemCode39, LinearLayout itemCode93, LinearLayout itemDataMatrix, LinearLayout itemEAN13, LinearLayout itemEAN8, LinearLayout itemITF, LinearLayout itemPDF417, LinearLayout itemUPCA, LinearLayout itemUPCE, RelativeLayout layoutAds) {
        this.rootView = rootView;
        this.frAds = frAds;
        this.itemAztec = itemAztec;
        this.itemCodabar = itemCodabar;
        this.itemCode128 = itemCode128;
        this.itemCode39 = itemCode39;
        this.itemCode93 = itemCode93;
        this.itemDataMatrix = itemDataMatrix;
        this.itemEAN13 = itemEAN13;
        this.itemEAN8 = itemEAN8;
        this.itemITF = itemITF;
        this.itemPDF417 = itemPDF417;
        this.itemUPCA = itemUPCA;
        this.itemUPCE = itemUPCE;
        this.layoutAds = layoutAds;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
