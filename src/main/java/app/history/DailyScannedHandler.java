/*
 * Turns the stored codes into the per-day groups a HistoryFragment shows or, for any kind other
 * than 0, reloads the codes and redraws the fragment's daily adapter. Kind 0 narrows the list with
 * HistoryGroups.ofStyle to "scanned" and sorts it with ComparatorFactory(3). It then buckets the
 * codes by formatted date in sorted order, relabels the buckets for today and yesterday, and swaps
 * the result into fragment.dayGroups before updateEmptyState runs. Both kinds work on the
 * fragment's shared fields, so the fragment must be attached to an activity, and the reload kind
 * also needs dailyScannedAdapter to be set.
 */
package app.history;

import kotlin.collections.CollectionsKt;
import app.function.Function;
import app.qrcode.model.CodeContent;
import app.history.adapter.HistoryAdapter;
import app.sorting.ComparatorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DailyScannedHandler implements Function {
    public final int kind;
    public final HistoryFragment fragment;

    public DailyScannedHandler(HistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns Unit.INSTANCE whenever it completes. obj must be a List of CodeContent for kind 0
     * and a Boolean for any other kind, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        HistoryFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                List<? extends CodeContent> list = (List) obj;
                // A null list throws NullPointerException here, before dayGroups is touched.
                Intrinsics.checkNotNull(list);
                if (!list.isEmpty()) {
                    List<CodeContent> sortedWith = CollectionsKt.sortedWith(HistoryGroups.ofStyle(list, "scanned"), new ComparatorFactory(3));
                    Calendar calendar = Calendar.getInstance();
                    // todayDate is read before the calendar is moved, so both labels come from the
                    // same instant.
                    String todayDate = app.qr.QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");

                    // Steps back one day by hand. On 15 May the day becomes 14 May. On 1 March the
                    // month goes back to February and the day is set to its last, 28 or 29. On 1
                    // January, Calendar.add also rolls the year, giving 31 December.
                    if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else {
                        calendar.add(Calendar.MONTH, -1);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                    String yesterdayDate = app.qr.QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");

                    // Group the sorted codes by their day, keeping the sort order
                    Map<String, List<CodeContent>> groupedByDate = new LinkedHashMap<>();
                    for (CodeContent item : sortedWith) {
                        // The bucket key is only the string formatDate returns for dd/MM/yyyy, so
                        // two codes share a bucket exactly when those strings are equal.
                        String date = app.qr.QrUtilsKt.formatDate(item.dateTime, "dd/MM/yyyy");
                        List<CodeContent> dateItems = groupedByDate.get(date);
                        if (dateItems == null) {
                            dateItems = new ArrayList<>();
                            groupedByDate.put(date, dateItems);
                        }
                        dateItems.add(item);
                    }
                    // Presized to the count of distinct dates, since one group is added per
                    // bucket.
                    List<DailyHistoryItem> listGroups = new ArrayList<>(groupedByDate.size());

                    for (Map.Entry<String, List<CodeContent>> entry : groupedByDate.entrySet()) {
                        String date = entry.getKey();
                        List<CodeContent> listItems = entry.getValue();
                        String displayDate = date;
                        // Only the exact today or yesterday strings get the localized labels; any
                        // other date keeps its dd/MM/yyyy key as the header.
                        if (Intrinsics.areEqual(date, todayDate)) {
                            displayDate = fragment.requireActivity().getString(R.string.Today);
                        } else if (Intrinsics.areEqual(date, yesterdayDate)) {
                            displayDate = fragment.requireActivity().getString(R.string.Yesterday);
                        }

                        Intrinsics.checkNotNull(displayDate);
                        List<CodeContent> dayItems = (List) listItems;
                        Intrinsics.checkNotNullParameter(dayItems, "<this>");
                        Iterable dayIterable = (Iterable) dayItems;
                        // Within a day only codes of kind "scanned" are kept; the list holds no
                        // others, so every day has at least one.
                        Collection scannedItems = new ArrayList();
                        Iterator it = dayIterable.iterator();
                        while (true) {
                            boolean hasNext = it.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            Object element = it.next();
                            if (Intrinsics.areEqual(((CodeContent) element).style, "scanned")) {
                                scannedItems.add(element);
                            }
                        }
                        List<CodeContent> listFiltered = (List) scannedItems;

                        // collectionSizeOrDefault gives the list's size here, so the ArrayList is
                        // presized to the filtered count.
                        ArrayList<QrCodeInfoItem> infoItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listFiltered, 10));
                        for (CodeContent item : listFiltered) {
                            // Each field is copied across one for one.
                            infoItems.add(QrCodeInfoItem.from(item));
                        }

                        listGroups.add(new DailyHistoryItem(displayDate, infoItems));
                    }
                    // dayGroups is cleared and refilled only after every group is built, so an
                    // exception inside the loop leaves the previous groups in place.
                    fragment.dayGroups.clear();
                    fragment.dayGroups.addAll(listGroups);
                } else {
                    fragment.dayGroups.clear();
                }
                // Runs after both the empty and the non-empty path, so the empty-state check
                // follows whichever one ran.
                fragment.updateEmptyState();
                return unitValue;
            default:
                // The Boolean is not read further; only the cast applies.
                Boolean bool = (Boolean) obj;
                fragment.getViewModel().loadAllQrCodes();
                HistoryAdapter dailyScannedAdapter = fragment.dailyScannedAdapter;
                if (dailyScannedAdapter != null) {
                    dailyScannedAdapter.notifyDataSetChanged();
                    return unitValue;
                }
                // An unset adapter ends in UninitializedPropertyAccessException naming the
                // property; by then the reload has already been requested.
                Intrinsics.throwUninitializedPropertyAccessException("dailyScannedAdapter");
                throw null;
        }
    }
}
