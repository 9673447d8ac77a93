package app.history.adapter;

import android.view.View;
import android.widget.ImageView;

import com.skydoves.balloon.Balloon;

import app.history.GeneratedHistoryFragment;
import qr.history.QrCodeInfoItem;

/**
 * Click handler for a balloon entry tied to an anchor image and one item. Action 0 passes "save"
 * and any other value passes "share".
 */
public final class ShareMenuListener implements View.OnClickListener {

    public final ImageView anchor;
    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    public final Balloon balloon;
    public final int actionType;

    public ShareMenuListener(HistoryAdapter historyAdapter, ImageView imageView, QrCodeInfoItem qrCodeInfoItem, Balloon balloon, int i) {
        this.actionType = i;
        this.adapter = historyAdapter;
        this.anchor = imageView;
        this.item = qrCodeInfoItem;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.actionType;
        final Balloon balloon = this.balloon;
        final QrCodeInfoItem qrCodeInfoItem = this.item;
        final HistoryAdapter historyAdapter = this.adapter;
        final ImageView imageView = this.anchor;
        switch(n) {
            case 0:
                GeneratedHistoryFragment generatedHistoryFragmentQrCreate = (GeneratedHistoryFragment) historyAdapter.fragment;
                generatedHistoryFragmentQrCreate.showActionBalloon(imageView, "save", qrCodeInfoItem);
                // Called after showActionBalloon on both paths.
                balloon.dismiss();
                break;
            default:
                GeneratedHistoryFragment generatedHistoryFragmentQrCreate2 = (GeneratedHistoryFragment) historyAdapter.fragment;

                generatedHistoryFragmentQrCreate2.showActionBalloon(imageView, "share", qrCodeInfoItem);
                balloon.dismiss();
                break;
        }
    }
}
