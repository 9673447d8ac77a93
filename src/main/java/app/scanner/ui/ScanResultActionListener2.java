package app.scanner.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.history.DialogDismissListener;
import app.history.adapter.ResultListAdapter;
import app.qr.ChoiceData;
import app.ui.binding.ScanResultListBinding;
import app.ui.listing.ItemClickListener;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.dialog.DeleteDialogBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import qr.history.QrCodeInfoItem;

/**
 * Result-list actions by actionId: 0 enters selection mode, 1 goes back, 2 toggles select-all, 3
 * opens a confirm dialog, 4 exports to save, and any other id exports to share.
 */
public final class ScanResultActionListener2 implements View.OnClickListener {
    public final int actionId;
    public final ScanResultListActivity activity;

    public ScanResultActionListener2(ScanResultListActivity scanResultListActivity, int i) {
        this.actionId = i;
        this.activity = scanResultListActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanResultListActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                activity.selectionMode = true;
                ResultListAdapter adapter = activity.scanResultListAdapter;
                // The adapter must exist before any click; if it is null, the click ends in an
                // exception.
                if (adapter != null) {
                    adapter.setItems(ChoiceData.scanResults, true);
                    ((ScanResultListBinding) activity.getBinding()).llToolBar.setVisibility(View.VISIBLE);
                    ((ScanResultListBinding) activity.getBinding()).tvSelect.setVisibility(View.GONE);
                    ((ScanResultListBinding) activity.getBinding()).rlSelectText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                    throw null;
                }
            case 1:
                int i = ScanResultListActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            case 2:
                int i2 = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList arrayList = ChoiceData.scanResults;
                // Always true for an ArrayList, so only the emptiness test matters. An empty list
                // goes straight to the clear path.
                boolean isCollection = arrayList instanceof Collection;
                Unit unit = Unit.INSTANCE;
                // Select everything if any item is unselected, otherwise clear the selection
                if (!isCollection || !arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // The first unselected item triggers select-all and returns. Reaching the
                        // end means all items were selected, so the code falls through and clears
                        // them. [on, off] becomes all on, [on, on] becomes all off.
                        if (!((QrCodeInfoItem) it.next()).isSelected) {
                            ArrayList arrayList2 = ChoiceData.scanResults;
                            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                            Iterator it2 = arrayList2.iterator();
                            while (it2.hasNext()) {
                                ((QrCodeInfoItem) it2.next()).isSelected = true;
                                arrayList.add(unit);
                            }
                            ResultListAdapter resultListAdapter = activity.scanResultListAdapter;
                            if (resultListAdapter != null) {
                                resultListAdapter.setItems(ChoiceData.scanResults, true);
                                activity.updateSelectionCount();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                                throw null;
                            }
                        }
                    }
                }
                ArrayList arrayList3 = ChoiceData.scanResults;
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    ((QrCodeInfoItem) it3.next()).isSelected = false;
                    arrayList.add(unit);
                }
                ResultListAdapter resultListAdapter2 = activity.scanResultListAdapter;
                if (resultListAdapter2 != null) {
                    resultListAdapter2.setItems(ChoiceData.scanResults, true);
                    activity.updateSelectionCount();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                    throw null;
                }
            case 3:
                int i3 = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList arrayList4 = ChoiceData.scanResults;
                boolean z = arrayList4 instanceof Collection;
                // The dialog opens only if at least one item is selected. An empty list, or one
                // with nothing selected, shows the toast instead.
                if (!z || !arrayList4.isEmpty()) {
                    Iterator it4 = arrayList4.iterator();
                    while (it4.hasNext()) {
                        if (((QrCodeInfoItem) it4.next()).isSelected) {
                            activity.getClass();
                            Dialog dialog = new Dialog(activity);
                            DeleteDialogBinding inflate = DeleteDialogBinding.inflate(LayoutInflater.from(activity));
                            dialog.setCancelable(true);
                            dialog.setContentView((RelativeLayout) inflate.root);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // Transparent background (color 0); width MATCH_PARENT (-1),
                                // height WRAP_CONTENT (-2).
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                window2.setLayout(-1, -2);
                            }
                            ((TextView) inflate.btnDelete).setOnClickListener(new ItemClickListener(13, activity, dialog));
                            ((TextView) inflate.btnCancel).setOnClickListener(new DialogDismissListener(dialog, 5));
                            dialog.show();
                            return;
                        }
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.Please_select_item), 0).show();
                return;
            case 4:
                int i4 = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList arrayList5 = ChoiceData.scanResults;
                if (!(arrayList5 instanceof Collection) || !arrayList5.isEmpty()) {
                    Iterator it5 = arrayList5.iterator();
                    while (it5.hasNext()) {
                        if (((QrCodeInfoItem) it5.next()).isSelected) {
                            ImageView icDownload = ((ScanResultListBinding) activity.getBinding()).icDownload;
                            Intrinsics.checkNotNullExpressionValue(icDownload, "icDownload");
                            // Save and share both anchor the popup to icDownload. The "save" or
                            // "share" string later decides what ScanResultShareListener does with
                            // the export.
                            activity.showExportPopup(icDownload, "save");
                            return;
                        }
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.Please_select_item), 0).show();
                return;
            default:
                int i5 = ScanResultListActivity.DEFAULT_VALUE;
                ArrayList arrayList6 = ChoiceData.scanResults;
                if (!(arrayList6 instanceof Collection) || !arrayList6.isEmpty()) {
                    Iterator it6 = arrayList6.iterator();
                    while (it6.hasNext()) {
                        if (((QrCodeInfoItem) it6.next()).isSelected) {
                            ImageView icDownload2 = ((ScanResultListBinding) activity.getBinding()).icDownload;
                            Intrinsics.checkNotNullExpressionValue(icDownload2, "icDownload");
                            activity.showExportPopup(icDownload2, "share");
                            return;
                        }
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.Please_select_item), 0).show();
                return;
        }
    }
}
