/*
 * Connects a popup menu entry to the history screen. The adapter's host is cast to
 * HistoryActivity, and the anchor image and the item are passed on together.
 */
package app.history.adapter;

import android.view.View;
import android.widget.ImageView;

import com.skydoves.balloon.Balloon;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import qr.history.QrCodeInfoItem;

/**
 * Save (action 0) or Share (any other action) entry of a row's menu popup: hands the item to the
 * host's showShareOrSaveMenu and closes the popup.
 */
public final class HistoryMenuListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final ImageView anchor;
    public final QrCodeInfoItem item;
    public final Balloon balloon;
    public final int actionType;

    public HistoryMenuListener(HistoryAdapter adapter, ImageView anchor, QrCodeInfoItem item, Balloon balloon, int actionType) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.item = item;
        this.balloon = balloon;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        ((HistoryActivity) adapter.host).showShareOrSaveMenu(anchor, actionType == 0 ? "save" : "share", item);
        // Closes the row popup once the request has been handed over.
        balloon.dismiss();
    }
}
