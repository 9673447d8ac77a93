/*
 * Holds the history items found for one QR code type name; two parents are equal when their type
 * strings are equal and their lists hold equal elements in the same order, and the hash folds both
 * fields the same way.
 */
package qr.history;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * History items grouped under one QR code type.
 */
public final class HistorySearchParent {
    public final String qrType;
    public final List listQrCodeInfoItem;

    /**
     * The list is kept by reference, so the caller's later edits change this parent's contents,
     * equality and hash.
     */
    public HistorySearchParent(String qrType, ArrayList listQrCodeInfoItem) {
        this.qrType = qrType;
        this.listQrCodeInfoItem = listQrCodeInfoItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistorySearchParent)) {
            return false;
        }
        HistorySearchParent parent = (HistorySearchParent) other;
        if (!Objects.equals(qrType, parent.qrType)) {
            return false;
        }
        if (!Objects.equals(listQrCodeInfoItem, parent.listQrCodeInfoItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = qrType.hashCode();
        result = 31 * result + listQrCodeInfoItem.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "HistorySearchParent(qrType=" + qrType + ", listQrCodeInfoItem=" + listQrCodeInfoItem + ")";
    }
}
