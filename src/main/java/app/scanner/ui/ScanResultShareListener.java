/*
 * Exports the scan results marked as selected in the shared ChoiceData.scanResults list, as a text
 * file for actionId 0 and as a spreadsheet otherwise, from a Balloon popup on
 * ScanResultListActivity. The returned path is either shown in a long toast or handed to the
 * activity's shareFile, depending on shareAction, and the popup is dismissed afterwards.
 */
package app.scanner.ui;

import android.view.View;
import android.widget.Toast;

import app.qr.ChoiceData;
import app.qr.QrUtilsKt;

import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;

import qr.history.QrCodeInfoItem;

public final class ScanResultShareListener implements View.OnClickListener {
    public final int actionId;
    public final Balloon balloon;
    public final ScanResultListActivity activity;
    /**
     * Only the exact string "save" shows the path; any other value, including null, shares the
     * file.
     */
    public final String shareAction;

    public ScanResultShareListener(ScanResultListActivity activity, String shareAction, Balloon balloon, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.shareAction = shareAction;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        String exportedPath;
        Balloon balloon = this.balloon;
        String shareAction = this.shareAction;
        ScanResultListActivity activity = this.activity;
        // Any actionId other than 0 falls to the spreadsheet export.
        switch (this.actionId) {
            case 0:
                ArrayList selected = new ArrayList();
                // Only selected items are exported. ScanResultListClickListener opens this popup only
                // when at least one is selected, yet an empty list would still be passed on.
                for (Object item : ChoiceData.scanResults) {
                    if (((QrCodeInfoItem) item).isSelected) {
                        selected.add(item);
                    }
                }
                exportedPath = QrUtilsKt.exportToTxt(activity, selected);
                if (kotlin.jvm.internal.Intrinsics.areEqual(shareAction, "save")) {
                    Toast.makeText(activity, exportedPath, Toast.LENGTH_LONG).show();
                } else {
                    activity.shareFile(exportedPath);
                }
                // The popup is dismissed only after the export and the toast or share call have
                // returned, so an exception from them leaves it open.
                balloon.dismiss();
                return;
            default:
                ArrayList selectedItems = new ArrayList();
                for (Object item2 : ChoiceData.scanResults) {
                    if (((QrCodeInfoItem) item2).isSelected) {
                        selectedItems.add(item2);
                    }
                }
                // Same selection rule and save-or-share step as the text branch; only the exporter
                // differs.
                exportedPath = QrUtilsKt.exportToXls(activity, selectedItems);
                if (kotlin.jvm.internal.Intrinsics.areEqual(shareAction, "save")) {
                    Toast.makeText(activity, exportedPath, Toast.LENGTH_LONG).show();
                } else {
                    activity.shareFile(exportedPath);
                }
                balloon.dismiss();
                return;
        }
    }
}
