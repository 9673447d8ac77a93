/*
 * Deletes one saved code after the dialog's confirm click. It finds the HistoryActivity from the
 * host and asks its view model to delete the code. It then edits the activity's historyGroups in
 * place and hands that list back to dailyHistoryAdapter, so the adapter redraws from the already
 * reduced groups. Only after that does it refresh the counters, the empty view and the tab pages.
 */
package app.history;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

/**
 * Delete button of the one-item delete dialog. It deletes the code from the database, takes it out
 * of its day (dropping the day once empty) in every list of the history screen, redraws them and
 * closes the dialog. The host is a GeneratedHistoryFragment (kind 0), a HistoryFragment (kind 2)
 * or the HistoryActivity (kind 1).
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final Object host;
    public final QrCodeInfoItem item;
    public final Dialog dialog;
    public final String day;
    public final int kind;

    public MenuItemClickListener(Object host, QrCodeInfoItem item, Dialog dialog, String day, int kind) {
        this.host = host;
        this.item = item;
        this.dialog = dialog;
        this.day = day;
        this.kind = kind;
    }

    public MenuItemClickListener(QrCodeInfoItem item, HistoryActivity host, Dialog dialog, String day) {
        this(host, item, dialog, day, 1);
    }

    @Override
    public void onClick(View view) {
        // A Fragment host is resolved through requireActivity, which throws if the fragment is
        // detached. Any other host must itself be the HistoryActivity, or the cast fails.
        HistoryActivity activity = host instanceof Fragment ? (HistoryActivity) ((Fragment) host).requireActivity() : (HistoryActivity) host;
        // With a null id no database delete is asked for, but the on-screen lists are still edited
        // below.
        if (item.id != null) {
            activity.getViewModel().deleteQrCode(item.id);
        }
        // The screen shows the code in its day list and in one tab: it leaves all of them.
        remove(activity.historyGroups);
        activity.dailyHistoryAdapter.setItems(activity.historyGroups, activity.isSelectMode);
        // These run after the groups are reduced, so they see the list without the item.
        activity.updateSelectedCount();
        activity.updateEmptyState();
        activity.removeFromPages(Collections.singletonList(item));
        // The dialog is dismissed last, so it stays open if any earlier step throws.
        dialog.dismiss();
    }

    /** Removes the item (by id) from the day it was shown under, and that day once it is empty. */
    private void remove(ArrayList groups) {
        // An explicit Iterator lets days be removed while walking the list without a
        // ConcurrentModificationException.
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            DailyHistoryItem group = (DailyHistoryItem) it.next();
            // Only the day given at construction is searched; the same id under another day is
            // left alone.
            if (!Objects.equals(group.dateString, day)) {
                continue;
            }
            Iterator items = group.listQrCodeInfoItem.iterator();
            while (items.hasNext()) {
                // Every entry with a matching id is removed, not just the first. For example, a
                // day holding ids 4, 7, 4 keeps only 7 after deleting 4.
                if (Objects.equals(((QrCodeInfoItem) items.next()).id, item.id)) {
                    items.remove();
                }
            }
            // A day left with no codes is dropped, so no empty day stays in the list.
            if (group.listQrCodeInfoItem.isEmpty()) {
                it.remove();
            }
        }
    }
}
