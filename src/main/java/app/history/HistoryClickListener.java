/*
 * Handles the history screen's toolbar buttons, with kind choosing the action. 0 opens a delete
 * confirmation dialog, 1 and 2 open the share or save menu, 3 starts the search screen for the
 * current tab, 4 enters select mode, and any other value toggles select-all. Kinds 0 to 2 use the
 * same scan: they look for any selected item in activity.historyGroups and show a No_data_selected
 * toast when there is none. All state read or changed lives on the HistoryActivity and on the
 * selection flags of its groups and items.
 */
package app.history;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.listing.ItemClickListener;
import app.ui.dialog.DeleteDialogBinding;
import app.history.adapter.ResultListAdapter;
import app.ui.binding.HistoryBinding;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

public final class HistoryClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; onClick switches on it, and every value other than 0 to 4 falls to
     * the select-all toggle.
     */
    public final int kind;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Xoá: chỉ mở hộp thoại khi có ít nhất một item được chọn
                HistoryActivity activity = this.activity;
                ArrayList<DailyHistoryItem> historyGroups = activity.historyGroups;
                // Only item-level isSelected is checked here, not the group flag. Empty groups are
                // skipped, and the labelled continue moves to the next group once a group runs out
                // of items with none selected.
                if (!(historyGroups instanceof Collection) || !historyGroups.isEmpty()) {
                    groups:
                    for (DailyHistoryItem group : historyGroups) {
                        Iterable<QrCodeInfoItem> items = group.listQrCodeInfoItem;
                        if (items instanceof Collection && ((Collection) items).isEmpty()) {
                            continue;
                        }
                        Iterator<QrCodeInfoItem> iterator = items.iterator();
                        // The loop stops at the first selected item, so at most one dialog is
                        // built per click; the return that follows skips the toast.
                        do {
                            if (!iterator.hasNext()) {
                                continue groups;
                            }
                        } while (!iterator.next().isSelected);
                        Dialog dialog = new Dialog(activity);
                        DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(LayoutInflater.from(activity));
                        dialog.setCancelable(true);
                        dialog.setContentView((RelativeLayout) dialogBinding.root);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // Color.TRANSPARENT gives a fully transparent window background, so the
                            // dialog layout supplies its own shape.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // The window is fetched again rather than reusing the one above; both null
                        // checks protect against a dialog with no window.
                        Window layoutWindow = dialog.getWindow();
                        if (layoutWindow != null) {
                            // Full-width and
                            // content-height.
                            layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Delete is handled by ItemClickListener, which gets the activity and
                        // dialog; Cancel is handled by DialogDismissListener, which gets the
                        // dialog.
                        ItemClickListener confirmListener = new ItemClickListener(2, activity, dialog);
                        ((TextView) dialogBinding.btnDelete).setOnClickListener(confirmListener);
                        DialogDismissListener cancelListener = new DialogDismissListener(dialog, 1);
                        ((TextView) dialogBinding.btnCancel).setOnClickListener(cancelListener);
                        dialog.show();
                        return;
                    }
                }
                // Reached when historyGroups is empty or no item in any group is selected.
                Toast.makeText(activity, activity.getString(R.string.No_data_selected), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                HistoryActivity activity = this.activity;
                ArrayList<DailyHistoryItem> historyGroups = activity.historyGroups;
                if (!(historyGroups instanceof Collection) || !historyGroups.isEmpty()) {
                    groups:
                    for (DailyHistoryItem group : historyGroups) {
                        Iterable<QrCodeInfoItem> items = group.listQrCodeInfoItem;
                        if (items instanceof Collection && ((Collection) items).isEmpty()) {
                            continue;
                        }
                        Iterator<QrCodeInfoItem> iterator = items.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                continue groups;
                            }
                        } while (!iterator.next().isSelected);
                        ImageView icShare = ((HistoryBinding) activity.getBinding()).icShare;
                        Intrinsics.checkNotNullExpressionValue(icShare, "icShare");
                        // The menu is anchored to the share icon and given a null item, so
                        // showShareOrSaveMenu decides which items to use.
                        activity.showShareOrSaveMenu(icShare, "share", null);
                        return;
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.No_data_selected), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                HistoryActivity activity = this.activity;
                ArrayList<DailyHistoryItem> historyGroups = activity.historyGroups;
                if (!(historyGroups instanceof Collection) || !historyGroups.isEmpty()) {
                    groups:
                    for (DailyHistoryItem group : historyGroups) {
                        Iterable<QrCodeInfoItem> items = group.listQrCodeInfoItem;
                        if (items instanceof Collection && ((Collection) items).isEmpty()) {
                            continue;
                        }
                        Iterator<QrCodeInfoItem> iterator = items.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                continue groups;
                            }
                        } while (!iterator.next().isSelected);
                        ImageView icDownload = ((HistoryBinding) activity.getBinding()).icDownload;
                        Intrinsics.checkNotNullExpressionValue(icDownload, "icDownload");
                        // Same scan as the share case. Here the menu is anchored to the download
                        // icon and given the "save" action.
                        activity.showShareOrSaveMenu(icDownload, "save", null);
                        return;
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.No_data_selected), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                HistoryActivity activity = this.activity;
                Log.d("devuser", "currentPage:" + activity.currentTab);
                int currentTab = activity.currentTab;
                ActivityResultLauncher pageLauncher = activity.pageLauncher;
                // Tab 0 searches scanned codes and tab 1 searches generated codes, the same order
                // HistoryResultHandler uses for its tab labels; any other tab does nothing. The
                // result comes back through pageLauncher.
                if (currentTab == 0) {
                    Intent intent = new Intent(activity, SearchHistoryActivity.class);
                    intent.putExtra("TYPE", "scanned");
                    pageLauncher.launch(intent);
                } else if (currentTab == 1) {
                    Intent intent = new Intent(activity, SearchHistoryActivity.class);
                    intent.putExtra("TYPE", "generated");
                    pageLauncher.launch(intent);
                }
                return;
            }
            case 4: {
                HistoryActivity activity = this.activity;
                // The flag is set before the rows are redrawn, so updateToolbarVisibility sees
                // select mode as on.
                activity.isSelectMode = true;
                ((HistoryBinding) activity.getBinding()).cstSelect.setVisibility(View.VISIBLE);
                ((HistoryBinding) activity.getBinding()).cstNoSelect.setVisibility(View.GONE);
                ((HistoryBinding) activity.getBinding()).llToolBar.setVisibility(View.VISIBLE);
                // The rows are drawn again in select style.
                activity.dailyHistoryAdapter.setItems(activity.historyGroups, true);
                activity.updateToolbarVisibility();
                return;
            }
            default: {
                // Chọn tất cả, hoặc bỏ chọn tất cả khi mọi nhóm đã được chọn
                HistoryActivity activity = this.activity;
                // showNoDataHint flips on every select-all click, whichever way the selection
                // goes.
                activity.showNoDataHint ^= true;
                ArrayList<DailyHistoryItem> historyGroups = activity.historyGroups;
                boolean isCollection = historyGroups instanceof Collection;
                Unit unit = Unit.INSTANCE;
                toggled:
                {
                    deselect:
                    {
                        // The scan leaves the deselect block, clearing everything, once it finds
                        // every group already selected. It stops at the first unselected group and
                        // selects everything instead. Example: groups [selected, unselected]
                        // become all selected; [selected, selected] become all cleared. With no
                        // groups, the empty test fails and the clearing loop runs over nothing.
                        if (!isCollection || !historyGroups.isEmpty()) {
                            Iterator<DailyHistoryItem> iterator = historyGroups.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break deselect;
                                }
                            } while (iterator.next().isSelected);
                            // Marks each group and each of its items selected; the Unit lists
                            // built alongside hold no data.
                            ArrayList groupResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyGroups, 10));
                            for (DailyHistoryItem group : historyGroups) {
                                group.isSelected = true;
                                Iterable<QrCodeInfoItem> items = group.listQrCodeInfoItem;
                                ArrayList itemResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                                for (QrCodeInfoItem item : items) {
                                    item.isSelected = true;
                                    itemResults.add(unit);
                                }
                                groupResults.add(itemResults);
                            }
                            break toggled;
                        }
                    }
                    ArrayList groupResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyGroups, 10));
                    for (DailyHistoryItem group : historyGroups) {
                        // Clears the flag on every group and every item, whatever state each item
                        // was in.
                        group.isSelected = false;
                        Iterable<QrCodeInfoItem> items = group.listQrCodeInfoItem;
                        ArrayList itemResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (QrCodeInfoItem item : items) {
                            item.isSelected = false;
                            itemResults.add(unit);
                        }
                        groupResults.add(itemResults);
                    }
                }
                ResultListAdapter dailyHistoryAdapter = activity.dailyHistoryAdapter;
                if (dailyHistoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                    throw null;
                }
                // The adapter gets the groups in the activity's current mode, then
                // notifyDataSetChanged redraws every row. Either call throws if
                // dailyHistoryAdapter was never set.
                dailyHistoryAdapter.setItems(historyGroups, activity.isSelectMode);
                ResultListAdapter adapter = activity.dailyHistoryAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                // Runs last, after the flags and the adapter are up to date.
                activity.updateSelectedCount();
                return;
            }
        }
    }
}
