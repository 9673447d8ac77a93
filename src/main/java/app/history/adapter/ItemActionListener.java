/*
 * Routes taps on generated-code rows. Actions 0 and 1 toggle the item for the day string in the
 * adapter's data, so the check icon and the row behave alike in selection mode. Any other action
 * opens CodeGenerationResultActivity for the item's id through the fragment's resultLauncher.
 */
package app.history.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

import app.history.GeneratedHistoryFragment;
import qr.history.QrCodeInfoItem;

/**
 * Click handler for type-1 rows. The adapter's host must be a GeneratedHistoryFragment and its
 * data a String, or the casts fail.
 */
public final class ItemActionListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    /**
     * 0 is the check icon, 1 is the row in selection mode, and any other value is a row tap
     * outside selection mode.
     */
    public final int actionType;

    public ItemActionListener(HistoryAdapter adapter, QrCodeInfoItem item, int actionType) {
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

                GeneratedHistoryFragment iconFragment = (GeneratedHistoryFragment) adapter.host;
                String iconDay = (String) adapter.data;

                iconFragment.toggleItemForDay(item, iconDay);

                break;

            case 1:
                GeneratedHistoryFragment rowFragment = (GeneratedHistoryFragment) adapter.host;
                String rowDay = (String) adapter.data;
                rowFragment.toggleItemForDay(item, rowDay);
                break;

            default:

                GeneratedHistoryFragment fragment = (GeneratedHistoryFragment) adapter.host;
                ActivityResultLauncher launcher = fragment.resultLauncher;

                // requireContext needs the fragment to be attached, which holds while its rows are
                // shown.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                // The last flag is true here, while HistoryItemListener passes false for both
                // flags when it opens the same activity.
                launcher.launch(CodeGenerationResultActivity.createIntent(context, item.id, false, true));

                break;
        }
    }
}
