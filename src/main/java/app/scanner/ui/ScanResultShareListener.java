package app.scanner.ui;

import android.view.View;
import android.widget.Toast;

import app.qr.ChoiceData;
import app.qr.QrUtilsKt;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;

import qr.history.QrCodeInfoItem;

/**
 * actionId 0 exports the selected items as text, any other id as a spreadsheet. When shareAction
 * is "save" the returned string is shown in a toast; any other value shares it.
 */
public final class ScanResultShareListener implements View.OnClickListener {
    public final int actionId;
    public final Balloon balloon;
    public final ScanResultListActivity activity;
    public final String shareAction;

    public ScanResultShareListener(ScanResultListActivity scanResultListActivity, String str, Balloon balloon, int i) {
        this.actionId = i;
        this.activity = scanResultListActivity;
        this.shareAction = str;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        String exportToXls;
        Balloon balloon = this.balloon;
        String str = this.shareAction;
        ScanResultListActivity scanResultListActivity = this.activity;
        switch (this.actionId) {
            case 0:
                int i = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList arrayList = new ArrayList();
                // Only selected items are exported. ScanResultActionListener opens this popup only
                // when at least one is selected, yet an empty list would still be passed on.
                for (Object obj : ChoiceData.scanResults) {
                    if (((QrCodeInfoItem) obj).isSelected) {
                        arrayList.add(obj);
                    }
                }
                exportToXls = QrUtilsKt.exportToTxt(scanResultListActivity, arrayList);
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, "save")) {
                    Toast.makeText(scanResultListActivity, exportToXls, 1).show();
                } else {
                    scanResultListActivity.shareFile(exportToXls);
                }
                balloon.dismiss();
                return;
            default:
                int i2 = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : ChoiceData.scanResults) {
                    if (((QrCodeInfoItem) obj2).isSelected) {
                        arrayList2.add(obj2);
                    }
                }
                exportToXls = QrUtilsKt.exportToXls(scanResultListActivity, arrayList2);
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, "save")) {
                    Toast.makeText(scanResultListActivity, exportToXls, 1).show();
                } else {
                    scanResultListActivity.shareFile(exportToXls);
                }
                balloon.dismiss();
                return;
        }
    }
}
