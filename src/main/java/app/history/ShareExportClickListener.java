/*
 * Handles the two options of the export popup on the search history screen. Mode 0 writes the
 * items to a text file and any other mode to a spreadsheet file, both through QrUtilsKt. When
 * action equals "save", the returned path is shown in a long toast. Otherwise the file is passed
 * to the activity's shareFile. The popup is dismissed afterwards in both cases.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import app.qr.QrUtilsKt;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.List;

public final class ShareExportClickListener implements View.OnClickListener {
    public final SearchHistoryActivity activity;
    public final int mode;
    /**
     * This is the list handed over at construction, so items collected when the popup opened are
     * the ones exported.
     */
    public final List items;
    public final String action;
    public final Balloon balloon;


    public ShareExportClickListener(SearchHistoryActivity activity, ArrayList items, String action, Balloon balloon,  int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.action = action;
        this.balloon = balloon;

    }

    @Override
    public void onClick(View view) {
        Balloon balloon = this.balloon;
        String action = this.action;
        List itemsList = items;
        SearchHistoryActivity activity = this.activity;
        switch (mode) {
            case 0: {
                String filePath = QrUtilsKt.exportToTxt(activity, itemsList);
                // areEqual makes a null action take the share branch, like any value other than
                // "save".
                if (Intrinsics.areEqual(action, "save")) {
                    Toast.makeText(activity, filePath, Toast.LENGTH_LONG).show();
                } else {
                    activity.shareFile(filePath);
                }
                // Dismissal comes after the save or share step, so the popup stays open while the
                // export runs.
                balloon.dismiss();
                break;
            }
            default: {
                String filePath = QrUtilsKt.exportToXls(activity, itemsList);
                if (Intrinsics.areEqual(action, "save")) {
                    Toast.makeText(activity, filePath, Toast.LENGTH_LONG).show();
                } else {
                    activity.shareFile(filePath);
                }
                balloon.dismiss();
                break;
            }
        }
    }
}
