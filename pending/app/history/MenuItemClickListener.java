package app.history;

import android.app.Dialog;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

/**
 * Delete button of the one-item delete dialog. It deletes the code from the database, takes it out
 * of its day (dropping the day once empty), redraws the host's list and closes the dialog. The
 * host is a GeneratedHistoryFragment (kind 0), a HistoryFragment (kind 2) or the HistoryActivity
 * (kind 1).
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
        if (host instanceof GeneratedHistoryFragment) {
            GeneratedHistoryFragment fragment = (GeneratedHistoryFragment) host;
            if (item.id != null) {
                fragment.getQrInfoViewModel().deleteQrCode(item.id);
            }
            remove(fragment.dailyGroups);
            fragment.refreshEmptyState();
        } else if (host instanceof HistoryFragment) {
            HistoryFragment fragment = (HistoryFragment) host;
            if (item.id != null) {
                fragment.getViewModel().deleteQrCode(item.id);
            }
            remove(fragment.dayGroups);
            fragment.updateEmptyState();
        } else if (host instanceof HistoryActivity) {
            HistoryActivity activity = (HistoryActivity) host;
            if (item.id != null) {
                activity.getViewModel().deleteQrCode(item.id);
            }
            remove(activity.historyGroups);
            activity.dailyHistoryAdapter.setItems(activity.historyGroups, activity.isSelectMode);
            activity.updateSelectedCount();
            activity.updateEmptyState();
        }
        dialog.dismiss();
    }

    /** Removes the item (by id) from the day it was shown under, and that day once it is empty. */
    private void remove(ArrayList groups) {
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            DailyHistoryItem group = (DailyHistoryItem) it.next();
            if (!Objects.equals(group.dateString, day)) {
                continue;
            }
            Iterator items = group.listQrCodeInfoItem.iterator();
            while (items.hasNext()) {
                if (Objects.equals(((QrCodeInfoItem) items.next()).id, item.id)) {
                    items.remove();
                }
            }
            if (group.listQrCodeInfoItem.isEmpty()) {
                it.remove();
            }
        }
    }
}
