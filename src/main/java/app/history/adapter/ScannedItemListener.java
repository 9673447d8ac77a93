/*
 * Routes a click on a scanned-code row to the HistoryFragment that hosts the adapter. Selection
 * clicks go to toggleScannedItem, and other clicks start ScanResultActivity through the fragment's
 * result launcher.
 */
package app.history.adapter;

import android.content.Intent;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;

import app.history.HistoryFragment;
import qr.history.QrCodeInfoItem;

/**
 * Click handler for scanned-code rows (type 3). Actions 0 and 1 toggle the item's selection under
 * the adapter's day; any other action opens the scan result of the item, without its history
 * button.
 */
public final class ScannedItemListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    public final int actionType;

    public ScannedItemListener(HistoryAdapter adapter, QrCodeInfoItem item, int actionType) {
        this.adapter = adapter;
        this.item = item;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        // The cast needs an adapter built by a HistoryFragment; any other host throws
        // ClassCastException.
        HistoryFragment fragment = (HistoryFragment) adapter.host;
        if (actionType == 0 || actionType == 1) {
            // The adapter's data field is cast to String and used as the day key, so it must hold
            // the date string for this adapter's rows.
            fragment.toggleScannedItem(item, (String) adapter.data);
            return;
        }
        // requireContext throws if the fragment is not attached.
        Intent intent = new Intent(fragment.requireContext(), ScanResultActivity.class);
        intent.putExtra("SCAN_RESULT", item.qrCodeContent);
        intent.putExtra("BARCODE_FORMAT", item.codeFormat);
        intent.putExtra("DATE_TIME", item.dateTime);
        intent.putExtra("SHOW_HIS", true);
        // Launching through resultLauncher lets the fragment receive ScanResultActivity's result.
        fragment.resultLauncher.launch(intent);
    }
}
