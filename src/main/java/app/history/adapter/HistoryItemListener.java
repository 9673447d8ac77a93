/*
 * Routes taps on HistoryActivity rows. Actions 0 and 1, the check icon and the row in selection
 * mode, both toggle the item for the date held in the adapter's data. Any other action opens a
 * result screen through the activity's lookupLauncher.
 */
package app.history.adapter;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;

import qr.history.QrCodeInfoItem;

/**
 * Click handler for type-2 rows. The adapter's host must be a HistoryActivity and its data a
 * String.
 */
public final class HistoryItemListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    /**
     * 0 is the check icon, 1 is the row in selection mode, and any other value is a row tap
     * outside selection mode.
     */
    public final int actionType;

    public HistoryItemListener(HistoryAdapter adapter, QrCodeInfoItem item, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.actionType;
        final QrCodeInfoItem item = this.item;
        final HistoryAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                HistoryActivity iconActivity = (HistoryActivity) adapter.host;

                iconActivity.toggleItemSelection(item, (String) adapter.data);

                break;

            case 1:
                HistoryActivity rowActivity = (HistoryActivity) adapter.host;
                rowActivity.toggleItemSelection(item, (String) adapter.data);
                break;

            default:

                HistoryActivity activity = (HistoryActivity) adapter.host;
                ActivityResultLauncher launcher = activity.lookupLauncher;
                // The generation result intent is built first and is kept for every style other
                // than "scanned".
                Intent intent = CodeGenerationResultActivity.createIntent(activity, item.id, false, false);
                // Calling equals on the literal gives false for a null style, so such items open
                // the generation result screen.
                if ("scanned".equals(item.style)) {
                    // A scanned code opens its scan result, without the history button.
                    intent = new Intent(activity, ScanResultActivity.class);
                    intent.putExtra("SCAN_RESULT", item.qrCodeContent);
                    intent.putExtra("BARCODE_FORMAT", item.codeFormat);
                    intent.putExtra("DATE_TIME", item.dateTime);
                    intent.putExtra("SHOW_HIS", true);
                }

                // The launcher starts whichever intent was chosen, so both kinds of item return to
                // the activity through the same launcher.
                launcher.launch(intent);

                break;
        }
    }
}
