package app.history.adapter;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import qr.history.QrCodeInfoItem;
import navigation.ResultIntents;

/**
 * Click handler for type-2 rows. The adapter's fragment must be a HistoryActivity and its data a
 * String.
 */
public final class HistoryItemListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    public final int actionType;

    public HistoryItemListener(HistoryAdapter historyAdapter, QrCodeInfoItem qrCodeInfoItem, int i) {
        this.actionType = i;
        this.adapter = historyAdapter;
        this.item = qrCodeInfoItem;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.actionType;
        final QrCodeInfoItem qrCodeInfoItem = this.item;
        final HistoryAdapter historyAdapter = this.adapter;
        switch (n) {
            // Actions 0 and 1 behave alike: toggle the item's selection, passing data as the day.
            case 0:
                HistoryActivity historyActivityForQrcode = (HistoryActivity) historyAdapter.fragment;

                historyActivityForQrcode.toggleItemSelection(qrCodeInfoItem, (String) historyAdapter.data);

                break;

            case 1:
                HistoryActivity historyActivityForQrcode2 = (HistoryActivity) historyAdapter.fragment;
                historyActivityForQrcode2.toggleItemSelection(qrCodeInfoItem, (String) historyAdapter.data);
                break;

            // Any other action launches the result screen for the item's id through
            // lookupLauncher. The last flag is false here, where ItemActionListener passes true.
            default:

                HistoryActivity lastIndexActivityForQrcode = (HistoryActivity) historyAdapter.fragment;
                ActivityResultLauncher lastIndexForQrcode = lastIndexActivityForQrcode.lookupLauncher;
                int key = CodeGenerationResultActivity.RESULT_KEY;
                Intent intent = ResultIntents.create(lastIndexActivityForQrcode, qrCodeInfoItem.id, false, false);

                lastIndexForQrcode.launch(intent);

                break;
        }
    }
}
