package app.history.adapter;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;

import qr.history.QrCodeInfoItem;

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
                Intent intent = CodeGenerationResultActivity.createIntent(lastIndexActivityForQrcode, qrCodeInfoItem.id, false, false);
                if ("scanned".equals(qrCodeInfoItem.style)) {
                    // A scanned code opens its scan result, without the history button.
                    intent = new Intent(lastIndexActivityForQrcode, ScanResultActivity.class);
                    intent.putExtra("SCAN_RESULT", qrCodeInfoItem.qrCodeContent);
                    intent.putExtra("BARCODE_FORMAT", qrCodeInfoItem.codeFormat);
                    intent.putExtra("DATE_TIME", qrCodeInfoItem.dateTime);
                    intent.putExtra("SHOW_HIS", true);
                }

                lastIndexForQrcode.launch(intent);

                break;
        }
    }
}
