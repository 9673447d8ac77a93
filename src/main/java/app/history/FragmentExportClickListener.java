/*
 * Does the same click handling as ExportClickListener but is driven by a HistoryFragment: kind 0
 * writes the items through exportToTxt, any other kind through exportToXls, using the fragment's
 * context. A mode of "save" shows the returned path in a long Toast, anything else hands it to the
 * fragment's shareFile, and the balloon is dismissed last.
 */
package app.history;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.qr.QrUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.List;

public final class FragmentExportClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryFragment fragment;
    public final List items;
    public final String mode;
    public final Balloon balloon;

    public FragmentExportClickListener(HistoryFragment fragment, ArrayList items, String mode, Balloon balloon, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View v) {
        Balloon balloon = this.balloon;
        String mode = this.mode;
        List list = this.items;
        HistoryFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detaching fails before anything is written.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String folderPath = QrUtilsKt.exportToTxt(context, list);
                if (Intrinsics.areEqual(mode, "save")) {
                    // This is a second requireContext call, so the fragment must still be attached
                    // after the export for the Toast to show.
                    Toast.makeText(fragment.requireContext(), folderPath, Toast.LENGTH_LONG).show();
                } else {
                    fragment.shareFile(folderPath);
                }

                // Dismissal follows the export and the Toast or share, so a failure in either
                // leaves the popup open.
                balloon.dismiss();
                break;
            }
            default: {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String folderPath = QrUtilsKt.exportToXls(context, list);
                if (Intrinsics.areEqual(mode, "save")) {
                    Toast.makeText(fragment.requireContext(), folderPath, Toast.LENGTH_LONG).show();
                } else {
                    fragment.shareFile(folderPath);
                }

                balloon.dismiss();
                break;
            }
        }
    }
}
