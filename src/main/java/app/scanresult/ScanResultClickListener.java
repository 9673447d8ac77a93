/*
 * Turns a tap on a batch-scan row into either a selection toggle or an opening of that code's
 * result screen. The adapter's host is used as the list activity. The adapter, item and kind are
 * captured when the listener is built, and the item's fields are read only at click time.
 */
package app.scanresult;

import android.view.View;

import app.history.adapter.ResultListAdapter;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

import qr.history.QrCodeInfoItem;

/**
 * Row taps of the batch scan list: kinds 0 (select icon) and 1 (row, in select mode) toggle the item's selection;
 * kind 2 (row, outside select mode) opens the item's scan result.
 */
public final class ScanResultClickListener implements View.OnClickListener {
    public final ResultListAdapter adapter;
    public final QrCodeInfoItem item;
    public final int kind;

    public ScanResultClickListener(ResultListAdapter adapter, QrCodeInfoItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the adapter's host is a ScanResultListActivity; any other host throws
        // ClassCastException on the first tap.
        ScanResultListActivity activity = (ScanResultListActivity) adapter.host;
        // Every kind except 2, not only 0 and 1, falls through to the toggle branch.
        if (kind == 2) {
            activity.startActivity(ScanResultActivity.newIntent(activity, item.qrCodeContent, item.codeFormat, item.dateTime));
        } else {
            activity.toggleSelection(item);
        }
    }
}
