/*
 * Click handler that turns an integer fixed at construction into a barcode format name and passes
 * that name to the fragment's openCreateBarcode. Kinds 0 to 10 each select one format. Any other
 * value, negatives included, falls through to UPC A.
 */
package app.coderesult;

import android.view.View;

public final class BarcodeTypeClickListener implements View.OnClickListener {
    /**
     * Read on every click to pick the format. Because it is final, one listener always opens the
     * same format.
     */
    public final int kind;
    public final BarcodeFragment fragment;

    public BarcodeTypeClickListener(BarcodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The mapping is by position only, so reordering these cases changes which format each
        // existing listener opens for the kind it was built with.
        switch (kind) {
            case 0:
                fragment.openCreateBarcode("Code 128");
                return;
            case 1:
                fragment.openCreateBarcode("Code 93");
                return;
            case 2:
                fragment.openCreateBarcode("Code 39");
                return;
            case 3:
                fragment.openCreateBarcode("Data matrix");
                return;
            case 4:
                fragment.openCreateBarcode("Codabar");
                return;
            case 5:
                fragment.openCreateBarcode("ITF");
                return;
            case 6:
                fragment.openCreateBarcode("PDF 417");
                return;
            case 7:
                fragment.openCreateBarcode("Aztec");
                return;
            case 8:
                fragment.openCreateBarcode("EAN 13");
                return;
            case 9:
                fragment.openCreateBarcode("EAN 8");
                return;
            case 10:
                fragment.openCreateBarcode("UPC E");
                return;
            default:
                fragment.openCreateBarcode("UPC A");
                return;
        }
    }
}
