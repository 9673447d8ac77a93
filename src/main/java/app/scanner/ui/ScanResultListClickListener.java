/*
 * Routes the buttons of the batch result screen to the shared list in ChoiceData.scanResults and
 * to the activity's adapter and binding. Selection lives in each QrCodeInfoItem's isSelected flag,
 * so select-all, the delete dialog and the export popup all read and write the same items the
 * adapter shows. After every change to the flags, the adapter gets the whole list again and the
 * activity recounts the selection. Delete, save and share each scan for a selected item first and
 * show the Please_select_item toast when they find none.
 */
package app.scanner.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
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
public final class ScanResultListClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. There is one listener per button, and this id picks the branch in
     * onClick.
     */
    public final int actionId;
    public final ScanResultListActivity activity;

    public ScanResultListClickListener(ScanResultListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The flag is set first; then the list is reloaded into the adapter, the toolbar
                // is shown, and tvSelect is swapped for the select header.
                activity.selectionMode = true;
                ResultListAdapter adapter = activity.scanResultListAdapter;
                // The adapter must exist before any click; if it is null, the click ends in an
                // exception.
                if (adapter != null) {
                    // The whole shared list is passed each time, so the adapter shows the current
                    // isSelected flags.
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
                // Goes through the activity's own back handling instead of finishing the activity
                // directly.
                activity.onBackPressed();
                return;
            case 2:
                ArrayList results = ChoiceData.scanResults;
                // Always true for an ArrayList, so only the emptiness test matters. An empty list
                // goes straight to the clear path.
                boolean isCollection = results instanceof Collection;
                Unit unit = Unit.INSTANCE;
                // Select everything if any item is unselected, otherwise clear the selection
                if (!isCollection || !results.isEmpty()) {
                    Iterator it = results.iterator();
                    while (it.hasNext()) {
                        // The first unselected item triggers select-all and returns. Reaching the
                        // end means all items were selected, so the code falls through and clears
                        // them. [on, off] becomes all on, [on, on] becomes all off.
                        if (!((QrCodeInfoItem) it.next()).isSelected) {
                            ArrayList allResults = ChoiceData.scanResults;
                            results = new ArrayList(CollectionsKt.collectionSizeOrDefault(allResults, 10));
                            // Every item is set, including those already selected, before the
                            // adapter gets the list.
                            Iterator allIt = allResults.iterator();
                            while (allIt.hasNext()) {
                                ((QrCodeInfoItem) allIt.next()).isSelected = true;
                                results.add(unit);
                            }
                            ResultListAdapter resultListAdapter = activity.scanResultListAdapter;
                            if (resultListAdapter != null) {
                                resultListAdapter.setItems(ChoiceData.scanResults, true);
                                // Runs after the adapter refresh so that the count reflects the
                                // new flags; after a select-all of three items, it counts three.
                                activity.updateSelectionCount();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                                throw null;
                            }
                        }
                    }
                }
                // On an empty list this loop does nothing, but the adapter still gets the list and
                // the count is recomputed, so the screen refreshes in both cases.
                ArrayList clearedResults = ChoiceData.scanResults;
                results = new ArrayList(CollectionsKt.collectionSizeOrDefault(clearedResults, 10));
                Iterator clearIt = clearedResults.iterator();
                while (clearIt.hasNext()) {
                    ((QrCodeInfoItem) clearIt.next()).isSelected = false;
                    results.add(unit);
                }
                ResultListAdapter clearedAdapter = activity.scanResultListAdapter;
                if (clearedAdapter != null) {
                    clearedAdapter.setItems(ChoiceData.scanResults, true);
                    // Counts after the flags are cleared, so it ends at zero.
                    activity.updateSelectionCount();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                    throw null;
                }
            case 3:
                ArrayList toDelete = ChoiceData.scanResults;
                // The dialog opens only if at least one item is selected. An empty list, or one
                // with nothing selected, shows the toast instead.
                if (!(toDelete instanceof Collection) || !toDelete.isEmpty()) {
                    Iterator deleteIt = toDelete.iterator();
                    while (deleteIt.hasNext()) {
                        if (((QrCodeInfoItem) deleteIt.next()).isSelected) {
                            // A new dialog is built on every click, and only its two button
                            // listeners keep a reference to it.
                            Dialog dialog = new Dialog(activity);
                            DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(LayoutInflater.from(activity));
                            // Cancelable, so back closes the dialog without deleting anything.
                            dialog.setCancelable(true);
                            dialog.setContentView(dialogBinding.root);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent window background lets the layout's own background
                                // show instead of the default dialog frame.
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                // Full width, with the height following the content.
                                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            // Confirm goes to ItemClickListener with id 13, given the activity and
                            // the dialog; cancel goes to DialogDismissListener with id 5 and the
                            // dialog.
                            dialogBinding.btnDelete.setOnClickListener(new ItemClickListener(13, activity, dialog));
                            dialogBinding.btnCancel.setOnClickListener(new DialogDismissListener(dialog, 5));
                            dialog.show();
                            // Returns right after showing, so later selected items do not open
                            // more dialogs.
                            return;
                        }
                    }
                }
                // Reached for an empty list, or when the loop found no selected item.
                Toast.makeText(activity, activity.getString(R.string.Please_select_item), Toast.LENGTH_SHORT).show();
                return;
            case 4:
                // Same guard as delete: the first selected item found is enough, and the popup
                // opens once.
                ArrayList toSave = ChoiceData.scanResults;
                if (!(toSave instanceof Collection) || !toSave.isEmpty()) {
                    Iterator saveIt = toSave.iterator();
                    while (saveIt.hasNext()) {
                        if (((QrCodeInfoItem) saveIt.next()).isSelected) {
                            ImageView icDownload = ((ScanResultListBinding) activity.getBinding()).icDownload;
                            // Throws if the binding's icDownload view is null.
                            Intrinsics.checkNotNullExpressionValue(icDownload, "icDownload");
                            // Save and share both anchor the popup to icDownload. The "save" or
                            // "share" string later decides what ScanResultShareListener does with
                            // the export.
                            activity.showExportPopup(icDownload, "save");
                            return;
                        }
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.Please_select_item), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Same selection test as delete and save. The only difference from the save branch
                // is the mode string passed to the popup.
                ArrayList toShare = ChoiceData.scanResults;
                if (!(toShare instanceof Collection) || !toShare.isEmpty()) {
                    Iterator shareIt = toShare.iterator();
                    while (shareIt.hasNext()) {
                        if (((QrCodeInfoItem) shareIt.next()).isSelected) {
                            ImageView shareAnchor = ((ScanResultListBinding) activity.getBinding()).icDownload;
                            Intrinsics.checkNotNullExpressionValue(shareAnchor, "icDownload");
                            activity.showExportPopup(shareAnchor, "share");
                            return;
                        }
                    }
                }
                // Share, save and delete all end here when nothing is selected, so an empty list
                // never opens a popup or dialog.
                Toast.makeText(activity, activity.getString(R.string.Please_select_item), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
