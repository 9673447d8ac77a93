/*
 * Handles the two entries of a row's popup balloon for the generated-codes list. Action 0 passes
 * "save" to the fragment and any other action passes "share", each together with the row's anchor
 * icon and item. The balloon is dismissed right after the fragment call.
 */
package app.history.adapter;

import android.view.View;
import android.widget.ImageView;

import com.skydoves.balloon.Balloon;

import app.history.GeneratedHistoryFragment;
import qr.history.QrCodeInfoItem;

/**
 * The adapter's host must be a GeneratedHistoryFragment, or the casts in onClick fail.
 */
public final class ShareMenuListener implements View.OnClickListener {

    public final ImageView anchor;
    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    public final Balloon balloon;
    /**
     * 0 means save, and every other value means share.
     */
    public final int actionType;

    public ShareMenuListener(HistoryAdapter adapter, ImageView anchor, QrCodeInfoItem item, Balloon balloon, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.anchor = anchor;
        this.item = item;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.actionType;
        final Balloon balloon = this.balloon;
        final QrCodeInfoItem item = this.item;
        final HistoryAdapter adapter = this.adapter;
        final ImageView anchor = this.anchor;
        switch(action) {
            case 0:
                GeneratedHistoryFragment saveFragment = (GeneratedHistoryFragment) adapter.host;
                saveFragment.showActionBalloon(anchor, "save", item);
                // The balloon is dismissed only after showActionBalloon returns, so an exception
                // in that call leaves it open.
                balloon.dismiss();
                break;
            default:
                GeneratedHistoryFragment shareFragment = (GeneratedHistoryFragment) adapter.host;

                shareFragment.showActionBalloon(anchor, "share", item);
                balloon.dismiss();
                break;
        }
    }
}
