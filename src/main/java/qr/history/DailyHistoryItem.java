/*
 * Value holder pairing a date label with the history items recorded under it, plus a mutable
 * selection flag; equality, hash and text form are all built from those three fields.
 */
package qr.history;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * History entries grouped under one date.
 */
public final class DailyHistoryItem {
    public final String dateString;
    public final List listQrCodeInfoItem;
    public boolean isSelected;

    /**
     * Starts unselected; the list is stored by reference, not copied, so later edits to the
     * caller's list show through this item and change its hash.
     */
    public DailyHistoryItem(String dateString, ArrayList listQrCodeInfoItem) {
        this.dateString = dateString;
        this.listQrCodeInfoItem = listQrCodeInfoItem;
        isSelected = false;
    }

    /**
     * Checks the equality of DailyHistoryItem objects.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (other instanceof DailyHistoryItem) {
            DailyHistoryItem item = (DailyHistoryItem) other;
            if (Objects.equals(this.dateString, item.dateString)) {
                if (Objects.equals(this.listQrCodeInfoItem, item.listQrCodeInfoItem))
                    return this.isSelected == item.isSelected;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = dateString.hashCode();
        result = 31 * result + listQrCodeInfoItem.hashCode();
        // isSelected is part of equality and hash, so toggling it after the item is placed in a
        // hash-based collection changes its hash code.
        result = 31 * result + Boolean.hashCode(isSelected);
        return result;
    }

    @Override
    public final String toString() {
        return "DailyHistoryItem(dateString=" + dateString + ", listQrCodeInfoItem=" + listQrCodeInfoItem
                + ", isSelected=" + isSelected + ")";
    }
}
