/*
 * Handles a tap on one entry of a row's popup menu. It flags the row's item as selected, then asks
 * the list activity to show its export popup anchored on the row's menu icon with the mode string
 * "save" or "share", and finally closes this popup.
 */
package app.scanresult;

import android.view.View;
import android.widget.ImageView;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;
import com.skydoves.balloon.Balloon;

import app.history.adapter.ResultListAdapter;
import qr.history.QrCodeInfoItem;

/**
 * Save (action 0) or Share (any other action) entry of a batch-scan row's menu popup: the row is
 * marked selected, since the export takes the selected items, and the list screen's export runs.
 */
public final class ScanResultMenuListener implements View.OnClickListener {
    public final QrCodeInfoItem item;
    public final ResultListAdapter adapter;
    public final ImageView anchor;
    public final Balloon balloon;
    public final int actionType;

    public ScanResultMenuListener(QrCodeInfoItem item, ResultListAdapter adapter, ImageView anchor, Balloon balloon, int actionType) {
        this.item = item;
        this.adapter = adapter;
        this.anchor = anchor;
        this.balloon = balloon;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the export call so the export finds this item among the selected
        // ones; nothing here clears it afterwards.
        item.isSelected = true;
        ((ScanResultListActivity) adapter.host).showExportPopup(anchor, actionType == 0 ? "save" : "share");
        // Dismissed last, so the export popup is requested while this balloon is still on screen.
        balloon.dismiss();
    }
}
