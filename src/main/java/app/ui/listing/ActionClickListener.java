/*
 * Turns a tap into one of ten actions, chosen by actionType: cases 0 to 8 plus a default branch.
 * Each branch casts target, data and host to the types it needs, so whoever builds the listener
 * must pass objects of those types or the click throws ClassCastException. The actions are: select
 * a logo in SamplingActivity; delete a search-history item; open a delete dialog for a history
 * item from three kinds of host; show an item's details; mark one language active; and delete a
 * scan result. The default branch builds a confirmation dialog whose delete button is another
 * ActionClickListener with type 8, so the two branches make a confirm-then-delete flow.
 */
package app.ui.listing;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultListActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.ScanResultListBinding;
import app.ui.dialog.DeleteDialogBinding;
import app.history.GeneratedHistoryFragment;
import app.history.HistoryFragment;
import app.history.MenuItemClickListener;
import app.history.DialogDismissListener;
import app.history.adapter.HistoryAdapter;
import app.history.adapter.ResultListAdapter;
import app.ads.language.LanguageViewHolder;
import app.ads.language.LanguageAdapter;
import app.ads.language.LanguageModel;
import app.qr.ChoiceData;
import qr.history.QrCodeInfoItem;

import kotlin.jvm.internal.Intrinsics;

// actionType selects which click handler runs; target, data and host are its arguments
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick their own case; any other value runs the default branch, which opens the
     * scan-result delete dialog.
     */
    public final int actionType;
    /**
     * Target, data and host have no fixed type; each case gives them its own meaning. In case 8,
     * for example, target is a QrCodeInfoItem, data is a ScanResultListActivity and host is the
     * Dialog to close.
     */
    public final Object target;
    public final Object data;
    public final Object host;

    /**
     * actionType is the last argument although it is the first field. For example, new
     * ActionClickListener(item, activity, dialog, 8) gives target=item, data=activity,
     * host=dialog.
     */
    public ActionClickListener(Object target, Object data, Object host, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                {
                    // In case 0, target is the owning adapter, data is the tapped logo's resource
                    // id (an Integer, possibly null) and host is the tapped row's LogoViewHolder.
                    DesignItemAdapter adapter = (DesignItemAdapter) this.target;
                    SamplingActivity activity = adapter.activity;
                    // The clicked resource id is written to templateResId, and imageUri is
                    // cleared before the preview is refreshed.
                    Integer logo = activity.templateResId = (Integer) this.data;
                    activity.imageUri = null;
                    activity.showPreview(activity.logoResId);
                    // Rebinding every row lets onBindViewHolder clear the stroke on the card that
                    // was selected before, while the code below restrokes the tapped card at once.
                    adapter.notifyDataSetChanged();
                    // This is read after showPreview and notifyDataSetChanged() have run, so the stroke follows
                    // templateResId as it stands then. The 3 px grey stroke matches the one
                    // DesignItemAdapter draws when binding logos.
                    boolean selected = Intrinsics.areEqual(adapter.activity.templateResId, logo);
                    LogoViewHolder holder = (LogoViewHolder) this.host;
                    if (selected) {
                        ((MaterialCardView) holder.binding.cvItemLogo).setStrokeColor(Color.parseColor("#7A7A7A"));
                        ((MaterialCardView) holder.binding.cvItemLogo).setStrokeWidth(3);
                    } else {
                        ((MaterialCardView) holder.binding.cvItemLogo).setStrokeColor(null);
                    }
                    return;
                }
            case 1:
                {
                    // In case 1, target is the item to delete, data is the SearchHistoryActivity
                    // and host is the confirmation Dialog.
                    QrCodeInfoItem item = (QrCodeInfoItem) this.target;
                    Number id = item.id;
                    SearchHistoryActivity activity = (SearchHistoryActivity) this.data;
                    // An item with a null id is not passed to deleteQrCode, but it is still taken
                    // out of the local list below.
                    if (id != null) {
                        int intValue = id.intValue();
                        ((QrInfoViewModel) activity.viewModel.getValue()).deleteQrCode(intValue);
                    }
                    if (!activity.allHistoryItems.isEmpty()) {
                        ArrayList historyItems = activity.allHistoryItems;
                        // remove(Object) uses equals and drops only the first matching element;
                        // the contains check makes a missing item a no-op.
                        if (historyItems.contains(item)) {
                            historyItems.remove(item);
                        }
                    }
                    ((QrInfoViewModel) activity.viewModel.getValue()).loadAllQrCodes();
                    activity.refreshView();
                    ((Dialog) this.host).dismiss();
                    return;
                }
            case 2:
                {
                    // In case 2, the HistoryAdapter's host is a GeneratedHistoryFragment and its
                    // data is the selected day string. This listener's data is the tapped item and
                    // its host is the Balloon menu.
                    HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                    GeneratedHistoryFragment fragment = (GeneratedHistoryFragment) historyAdapter.host;
                    String selectDay = (String) historyAdapter.data;
                    QrCodeInfoItem item = (QrCodeInfoItem) this.data;
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached, so no dialog appears then.
                    Dialog dialog = new Dialog(fragment.requireContext());
                    DeleteDialogBinding binding = DeleteDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()));
                    dialog.setCancelable(true);
                    dialog.setContentView((RelativeLayout) binding.root);
                    Window window = dialog.getWindow();
                    // getWindow can return null, so each window call is guarded on its own.
                    if (window != null) {
                        // Color.TRANSPARENT gives the window a transparent background, so only the inflated
                        // layout draws its own background.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        // The dialog fills the screen width, while its height wraps the inflated
                        // layout.
                        window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // The delete button gets a MenuItemClickListener built from the fragment,
                    // item, dialog, selected day and type 0. Cancel gets DialogDismissListener
                    // type 0.
                    MenuItemClickListener deleteListener = new MenuItemClickListener(fragment, item, dialog, selectDay, 0);
                    ((TextView) binding.btnDelete).setOnClickListener(deleteListener);
                    DialogDismissListener dismissListener = new DialogDismissListener(dialog, 0);
                    ((TextView) binding.btnCancel).setOnClickListener(dismissListener);
                    // The dialog is shown first and then the Balloon menu that opened it is
                    // dismissed.
                    dialog.show();
                    ((Balloon) this.host).dismiss();
                    return;
                }
            case 3:
                {
                    // Case 3 matches case 2, but the host is a HistoryActivity. It serves as its
                    // own context, uses MenuItemClickListener's four-argument constructor and a
                    // dismiss listener of type 2.
                    HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                    HistoryActivity activity = (HistoryActivity) historyAdapter.host;
                    String selectDay = (String) historyAdapter.data;
                    QrCodeInfoItem item = (QrCodeInfoItem) this.data;
                    Dialog dialog = new Dialog(activity);
                    DeleteDialogBinding binding = DeleteDialogBinding.inflate(LayoutInflater.from(activity));
                    dialog.setCancelable(true);
                    dialog.setContentView((RelativeLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    MenuItemClickListener deleteListener = new MenuItemClickListener(item, activity, dialog, selectDay);
                    ((TextView) binding.btnDelete).setOnClickListener(deleteListener);
                    DialogDismissListener dismissListener = new DialogDismissListener(dialog, 2);
                    ((TextView) binding.btnCancel).setOnClickListener(dismissListener);
                    dialog.show();
                    ((Balloon) this.host).dismiss();
                    return;
                }
            case 4:
                {
                    // Case 4 matches case 2, but the host is a HistoryFragment and the listener
                    // types are 2 for delete and 3 for cancel.
                    HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                    HistoryFragment fragment = (HistoryFragment) historyAdapter.host;
                    String selectDay = (String) historyAdapter.data;
                    QrCodeInfoItem item = (QrCodeInfoItem) this.data;
                    Dialog dialog = new Dialog(fragment.requireContext());
                    DeleteDialogBinding binding = DeleteDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()));
                    dialog.setCancelable(true);
                    dialog.setContentView((RelativeLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    MenuItemClickListener deleteListener = new MenuItemClickListener(fragment, item, dialog, selectDay, 2);
                    ((TextView) binding.btnDelete).setOnClickListener(deleteListener);
                    DialogDismissListener dismissListener = new DialogDismissListener(dialog, 3);
                    ((TextView) binding.btnCancel).setOnClickListener(dismissListener);
                    dialog.show();
                    ((Balloon) this.host).dismiss();
                    return;
                }
            // Cases 5 and 6 run identical code. The item goes to showItemDetailDialog first, and
            // dismiss() is called on the balloon afterwards.
            case 5:
                ((app.searchhistory.HistoryAdapter) this.target).activity.showItemDetailDialog((QrCodeInfoItem) this.data);
                ((Balloon) this.host).dismiss();
                return;
            case 6:
                ((app.searchhistory.HistoryAdapter) this.target).activity.showItemDetailDialog((QrCodeInfoItem) this.data);
                ((Balloon) this.host).dismiss();
                return;
            case 7:
                {
                    // the adapter's current list
                    List currentList = ((LanguageViewHolder) this.target).adapter.differ.getCurrentList();
                    Iterator iterator = ((Iterable) currentList).iterator();
                    // Every model in the list is cleared first, so after the next step the tapped
                    // model is the only active one. For example, tapping the third of five rows
                    // leaves only that row active.
                    while (iterator.hasNext()) {
                        ((LanguageModel) iterator.next()).active = false;
                    }
                    LanguageModel model = (LanguageModel) this.data;
                    model.active = true;
                    LanguageAdapter languageAdapter = (LanguageAdapter) this.host;
                    // callback receives the model after active has already been updated,
                    // and notifyDataSetChanged() is called on the adapter only after that.
                    languageAdapter.callback.invoke(model);
                    languageAdapter.notifyDataSetChanged();
                    return;
                }
            case 8:
                {
                    // ChoiceData.scanResults is a static list, so the removal is seen by every
                    // other reader of it.
                    ArrayList results = ChoiceData.scanResults;
                    results.remove((QrCodeInfoItem) this.target);
                    ScanResultListActivity activity = (ScanResultListActivity) this.data;
                    ResultListAdapter adapter = activity.scanResultListAdapter;
                    // This is a Kotlin lateinit check: if the adapter was never set it throws
                    // UninitializedPropertyAccessException, after the item has already been
                    // removed from the list.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("scanResultListAdapter");
                        throw null;
                    }
                    // The adapter gets the same shared list back with the activity's current
                    // selection mode.
                    adapter.setItems(results, activity.selectionMode);
                    ((Dialog) this.host).dismiss();
                    ScanResultListBinding binding = (ScanResultListBinding) activity.getBinding();
                    // The title shows the count after the removal. For example, 5 results become
                    // 4, and 4 is formatted into R.string.Code_number.
                    String string = activity.getString(R.string.Code_number, Integer.valueOf(results.size()));
                    binding.tvTitle.setText(string);
                    activity.updateEmptyState();
                    return;
                }
            default:
                {
                    // In the default branch, target is a ResultListAdapter whose host is the
                    // ScanResultListActivity, data is the tapped item and host is the Balloon
                    // menu.
                    ScanResultListActivity activity = (ScanResultListActivity) ((ResultListAdapter) this.target).host;
                    QrCodeInfoItem item = (QrCodeInfoItem) this.data;
                    Dialog dialog = new Dialog(activity);
                    DeleteDialogBinding binding = DeleteDialogBinding.inflate(LayoutInflater.from(activity));
                    dialog.setCancelable(true);
                    dialog.setContentView((RelativeLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // The item, activity and dialog become target, data and host of a type-8
                    // listener, so case 8 can close this same dialog after the deletion.
                    ActionClickListener deleteListener = new ActionClickListener(item, activity, dialog, 8);
                    ((TextView) binding.btnDelete).setOnClickListener(deleteListener);
                    DialogDismissListener dismissListener = new DialogDismissListener(dialog, 6);
                    ((TextView) binding.btnCancel).setOnClickListener(dismissListener);
                    dialog.show();
                    ((Balloon) this.host).dismiss();
                    return;
                }
        }
    }
}
