/*
 * Turns a flat list of stored codes into the history screen's day groups. ofStyle keeps one style,
 * and byDay sorts what remains and buckets it by formatted date. It then relabels the buckets for
 * today and yesterday. Empty input gives an empty list.
 */
package app.history;

import android.content.Context;

import app.qr.QrUtilsKt;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.qrcode.model.CodeContent;
import app.sorting.ComparatorFactory;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

/**
 * Builds the day groups of one kind of code ("scanned" or "generated"): newest first, labelled
 * Today, Yesterday or dd/MM/yyyy, each code as a QrCodeInfoItem.
 */
public final class HistoryGroups {
    private HistoryGroups() {
    }

    /** The codes of the given style ("scanned" or "generated"), in their order. */
    public static ArrayList<CodeContent> ofStyle(List<? extends CodeContent> codes, String style) {
        // The match is exact and case-sensitive; a code with a null style is kept only when style
        // is null too.
        ArrayList<CodeContent> kept = new ArrayList<>();
        for (CodeContent code : codes) {
            if (Objects.equals(code.style, style)) {
                kept.add(code);
            }
        }
        return kept;
    }

    public static ArrayList<DailyHistoryItem> byDay(Context context, List<CodeContent> codes, String style) {
        ArrayList<CodeContent> sorted = ofStyle(codes, style);
        // Group order is the order in which each day first appears after this sort. Codes of one
        // day share a bucket even if the sort separates them, because the date lookup finds the
        // existing bucket.
        Collections.sort(sorted, new ComparatorFactory(5));
        Calendar calendar = Calendar.getInstance();
        // Today and yesterday are formatted with the same pattern as the codes, so matching is a
        // plain string comparison. For example, a code stored yesterday at 23:59 formats to
        // yesterday's date and is labelled Yesterday.
        String today = QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");
        // Calendar arithmetic handles month and year edges: on 1 March, yesterday becomes the last
        // day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");
        // LinkedHashMap keeps keys in first-insertion order, which is the order the groups are
        // emitted in.
        Map<String, ArrayList<CodeContent>> byDate = new LinkedHashMap<>();
        for (CodeContent code : sorted) {
            String date = QrUtilsKt.formatDate(code.dateTime, "dd/MM/yyyy");
            ArrayList<CodeContent> day = byDate.get(date);
            if (day == null) {
                day = new ArrayList<>();
                byDate.put(date, day);
            }
            day.add(code);
        }
        ArrayList<DailyHistoryItem> groups = new ArrayList<>();
        for (Map.Entry<String, ArrayList<CodeContent>> entry : byDate.entrySet()) {
            String label = entry.getKey();
            // Days other than today and yesterday keep their dd/MM/yyyy text as the label.
            if (label.equals(today)) {
                label = context.getString(R.string.Today);
            } else if (label.equals(yesterday)) {
                label = context.getString(R.string.Yesterday);
            }
            groups.add(new DailyHistoryItem(label, QrCodeInfoItem.fromAll(entry.getValue())));
        }
        return groups;
    }
}
