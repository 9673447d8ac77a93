package app.history.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

import app.history.GeneratedHistoryFragment;
import qr.history.QrCodeInfoItem;

/**
 * Click handler for type-1 rows. The adapter's fragment must be a GeneratedHistoryFragment and its
 * data a String, or the casts fail.
 */
public final class ItemActionListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final QrCodeInfoItem item;
    public final int actionType;

    public ItemActionListener(HistoryAdapter historyAdapter, QrCodeInfoItem codeInfoItem, int i) {
        this.actionType = i;
        this.adapter = historyAdapter;
        this.item = codeInfoItem;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.actionType;
        final QrCodeInfoItem qrCodeInfoItem = this.item;
        final HistoryAdapter historyAdapter = this.adapter;
        switch (n) {

            // Actions 0 (select icon) and 1 (row in selection mode) do the same thing: toggle the
            // item under the day taken from data.
            case 0:

                GeneratedHistoryFragment generatedHistoryFragmentQrCreate = (GeneratedHistoryFragment) historyAdapter.fragment;
                String date = (String) historyAdapter.data;

                generatedHistoryFragmentQrCreate.toggleItemForDay(qrCodeInfoItem, date);

                break;

            case 1:
                GeneratedHistoryFragment generatedHistoryFragmentQrCreate2 = (GeneratedHistoryFragment) historyAdapter.fragment;
                String date2 = (String) historyAdapter.data;
                generatedHistoryFragmentQrCreate2.toggleItemForDay(qrCodeInfoItem, date2);
                break;

            // Any other action opens the result screen for the item's id through the fragment's
            // resultLauncher.
            default:

                GeneratedHistoryFragment lastIndexFragmentQrCreate = (GeneratedHistoryFragment) historyAdapter.fragment;
                ActivityResultLauncher lastIndexLauncher = lastIndexFragmentQrCreate.resultLauncher;

                Context lastIndexRequireContext = lastIndexFragmentQrCreate.requireContext();
                Intrinsics.checkNotNullExpressionValue(lastIndexRequireContext, "requireContext(...)");

                lastIndexLauncher.launch(CodeGenerationResultActivity.createIntent(lastIndexRequireContext, qrCodeInfoItem.id, false, true));

                break;
        }
    }
}
