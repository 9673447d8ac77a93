/*
 * Behaves the same as SaveShareClickListener but is a separate class: a click reaches
 * showShareOrExportMenu through the adapter's activity, anchored on imageView rather than on the
 * clicked view.
 */
package app.searchhistory;

import android.view.View;
import android.widget.ImageView;

import com.skydoves.balloon.Balloon;

import qr.history.QrCodeInfoItem;

/**
 * Opens the activity's share-or-export menu anchored at imageView. Action 0 passes "save" and any
 * other value passes "share". balloon.dismiss() is called after either.
 */
public final class SaveShareClickListenerAlt implements View.OnClickListener {

    public final HistoryAdapter adapter;

    public final ImageView imageView;

    public final QrCodeInfoItem item;

    public final Balloon balloon;

    public final int action;

    public SaveShareClickListenerAlt(HistoryAdapter adapter, ImageView imageView, QrCodeInfoItem item, Balloon balloon, int action) {

        // Values are stored without null checks; a null adapter or balloon fails only when onClick
        // runs.
        this.action = action;
        this.adapter = adapter;
        this.imageView = imageView;
        this.item = item;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Save action
                adapter.activity.showShareOrExportMenu(imageView, "save", item);
                balloon.dismiss();
                return;
            }

            default:
                adapter.activity.showShareOrExportMenu(imageView, "share", item);
                balloon.dismiss();
        }
    }

}
