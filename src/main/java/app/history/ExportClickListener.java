/*
 * Handles a click on an export choice in a Balloon popup owned by a HistoryActivity: kind 0
 * exports the held items with exportToTxt, any other kind with exportToXls. When mode equals
 * "save", the returned path is shown in a long Toast. Any other mode, null included, passes the
 * path to the activity's shareFile instead.
 */
package app.history;

import android.view.View;
import android.widget.Toast;

import app.qr.QrUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.List;

public final class ExportClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryActivity activity;
    /**
     * Holds the list reference, so the items as they stand at click time are what gets exported.
     */
    public final List items;
    public final String mode;
    public final Balloon balloon;

    public ExportClickListener(HistoryActivity activity, ArrayList items, String mode, Balloon balloon, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View v) {
        Balloon balloon = this.balloon;
        String mode = this.mode;
        List list = this.items;
        HistoryActivity historyActivity = this.activity;
        switch (this.kind) {
            case 0: {
                String folderPath = QrUtilsKt.exportToTxt(historyActivity, list);
                if (Intrinsics.areEqual(mode, "save")) {
                    Toast.makeText(historyActivity, folderPath, Toast.LENGTH_LONG).show();
                } else {
                    historyActivity.shareFile(folderPath);
                }

                // Dismissal comes after the export, so an exception thrown while writing leaves
                // the popup open.
                balloon.dismiss();
                break;
            }
            default: {
                String folderPath = QrUtilsKt.exportToXls(historyActivity, list);
                if (Intrinsics.areEqual(mode, "save")) {
                    Toast.makeText(historyActivity, folderPath, Toast.LENGTH_LONG).show();
                } else {
                    historyActivity.shareFile(folderPath);
                }

                balloon.dismiss();
                break;
            }
        }
    }
}
