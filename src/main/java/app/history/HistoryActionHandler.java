/*
 * Drives HistoryActivity's back handling and rebuilds its daily history list from a list of codes.
 * Kinds 0 and 1 leave select mode if it is on, or else fall back to onBackPressed. Kind 2 sorts
 * the codes with ComparatorFactory(2), groups them by formatted date, labels today and yesterday,
 * and installs the groups in historyGroups and dailyHistoryAdapter before updateEmptyState. Every
 * branch reads or writes the activity's isSelectMode, historyGroups, adapter or view model, so the
 * activity must be fully set up before invoke runs.
 */
package app.history;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.collections.CollectionsKt;
import app.function.Function;
import app.history.adapter.ResultListAdapter;
import app.qrcode.model.CodeContent;
import app.sorting.ComparatorFactory;
import app.ui.binding.HistoryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one of several history-screen actions picked by kind. Every case returns
 * Unit.INSTANCE, and kind 3 and any unlisted kind both reload the view model.
 */
public final class HistoryActionHandler implements Function {
    public final int kind;
    public final HistoryActivity activity;

    public HistoryActionHandler(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // app.function.Function
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        final HistoryActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Select mode is left by showing the normal header, search icon, tabs and
                // tvSelect, hiding the selection bar and toolbar, and refilling the adapter with
                // select mode off. Unlike kind 1, this leaves the isSelected flags as they are.
                if (activity.isSelectMode) {
                    ((HistoryBinding) activity.getBinding()).cstNoSelect.setVisibility(View.VISIBLE);
                    ((HistoryBinding) activity.getBinding()).icSearch.setVisibility(View.VISIBLE);
                    ((HistoryBinding) activity.getBinding()).cstSelect.setVisibility(View.GONE);
                    ((HistoryBinding) activity.getBinding()).tabLayout.setVisibility(View.VISIBLE);
                    ((HistoryBinding) activity.getBinding()).llToolBar.setVisibility(View.GONE);
                    ((HistoryBinding) activity.getBinding()).tvSelect.setVisibility(View.VISIBLE);
                    activity.isSelectMode = false;
                    // A null adapter here throws NullPointerException, not the
                    // UninitializedPropertyAccessException that kind 2 raises.
                    activity.dailyHistoryAdapter.setItems(activity.historyGroups, false);
                } else {
                    // Outside select mode the event is passed on as an ordinary back press.
                    activity.onBackPressed();
                }
                return unitValue;
            case 1: {
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                // A null callback throws NullPointerException before any state changes.
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // In select mode every group and item isSelected flag is reset before the toolbar
                // and count refresh, so the refresh sees nothing selected. Outside select mode
                // this leaves the screen the way the toolbar back does.
                if (activity.isSelectMode) {
                    activity.isSelectMode = false;

                    List<DailyHistoryItem> groups = activity.historyGroups;
                    int groupCount = CollectionsKt.collectionSizeOrDefault(groups, 10);
                    ArrayList groupResults = new ArrayList(groupCount);
                    Iterator<DailyHistoryItem> iterator = groups.iterator();
                    while (iterator.hasNext()) {
                        DailyHistoryItem dailyHistoryItem = (DailyHistoryItem) iterator.next();
                        // Flags are cleared on the shared objects inside historyGroups in place,
                        // so the adapter refill below receives the same instances with isSelected
                        // false.
                        dailyHistoryItem.isSelected = false;
                        List<QrCodeInfoItem> items = dailyHistoryItem.listQrCodeInfoItem;
                        int itemCount = CollectionsKt.collectionSizeOrDefault(items, 10);
                        ArrayList itemResults = new ArrayList(itemCount);
                        Iterator<QrCodeInfoItem> itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            ((QrCodeInfoItem) itemIterator.next()).isSelected = false;
                            itemResults.add(unitValue);
                        }
                        groupResults.add(itemResults);
                    }
                    activity.dailyHistoryAdapter.setItems(activity.historyGroups, false);
                    activity.updateToolbarVisibility();
                    activity.updateSelectedCount();
                } else {
                    activity.onBackPressed();
                }
                return unitValue;
            }
            case 2: {
                List<? extends CodeContent> codes = (List) obj;
                // A null list throws NullPointerException here, before historyGroups is touched.
                Intrinsics.checkNotNull(codes);
                // An empty list (everything deleted) empties historyGroups and the adapter.
                if (codes.isEmpty()) {
                    activity.historyGroups.clear();
                    // isSelectMode is passed through unchanged, so an empty list does not end
                    // select mode.
                    activity.dailyHistoryAdapter.setItems(activity.historyGroups, activity.isSelectMode);
                }
                // The same list is checked twice, so exactly one of the two blocks runs.
                if (!codes.isEmpty()) {
                    // There is no style filter here: codes of every style are sorted and grouped,
                    // unlike the scanned-only daily handler.
                    List<CodeContent> sortedWith = CollectionsKt.sortedWith(codes, new ComparatorFactory(2));
                    Calendar calendar = Calendar.getInstance();
                    String todayDate = app.qr.QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");

                    // Manual one-day step back: on 1 January the month add rolls the year too,
                    // landing on 1 December of the previous year, and the day is then set to 31.
                    if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else {
                        calendar.add(Calendar.MONTH, -1);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                    String yesterdayDate = app.qr.QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");

                    // Group the sorted codes by their day, keeping the sort order
                    Map<String, List<CodeContent>> groupedByDate = new LinkedHashMap<>();
                    // Same bucket rule as the daily handler: the key is the dd/MM/yyyy string, and
                    // first-seen order is kept.
                    for (CodeContent item : sortedWith) {
                        String date = app.qr.QrUtilsKt.formatDate(item.dateTime, "dd/MM/yyyy");
                        List<CodeContent> dateItems = groupedByDate.get(date);
                        if (dateItems == null) {
                            dateItems = new ArrayList<>();
                            groupedByDate.put(date, dateItems);
                        }
                        dateItems.add(item);
                    }
                    ArrayList scannedItems = new ArrayList();
                    for (CodeContent item : sortedWith) {
                        if (Intrinsics.areEqual(item.style, "scanned")) {
                            scannedItems.add(item);
                        }
                    }
                    ArrayList generatedItems = new ArrayList();
                    for (CodeContent item : sortedWith) {
                        if (Intrinsics.areEqual(item.style, "generated")) {
                            generatedItems.add(item);
                        }
                    }

                    List<DailyHistoryItem> listGroups = new ArrayList<>(groupedByDate.size());
                    for (Map.Entry<String, List<CodeContent>> entry : groupedByDate.entrySet()) {
                        String date = entry.getKey();
                        List<CodeContent> listItems = entry.getValue();

                        String displayDate = date;
                        if (Intrinsics.areEqual(date, todayDate)) {
                            displayDate = activity.getString(R.string.Today);
                        } else if (Intrinsics.areEqual(date, yesterdayDate)) {
                            displayDate = activity.getString(R.string.Yesterday);
                        }

                        Intrinsics.checkNotNull(displayDate);
                        // Each group holds every code of its date in sorted order, converted by
                        // QrCodeInfoItem.fromAll.
                        listGroups.add(new DailyHistoryItem(displayDate, QrCodeInfoItem.fromAll(listItems)));
                    }

                    // historyGroups stays the same list object, cleared and then refilled, so code
                    // holding that reference sees the new groups.
                    activity.historyGroups.clear();
                    activity.historyGroups.addAll(listGroups);

                    ResultListAdapter resultListAdapter = activity.dailyHistoryAdapter;
                    if (resultListAdapter != null) {
                        // The adapter gets a new ArrayList copied from historyGroups, whereas
                        // kinds 0 and 1 pass historyGroups itself.
                        resultListAdapter.setItems(new ArrayList(activity.historyGroups), activity.isSelectMode);
                    } else {
                        // When the adapter is unset this throws after historyGroups has already
                        // been replaced.
                        Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                        throw null;
                    }
                }
                // Runs after both the empty and the non-empty path, so the empty-state check
                // follows whichever one ran.
                activity.updateEmptyState();
                return unitValue;
            }
            case 3: {
                activity.getViewModel().loadAllQrCodes();
                return unitValue;
            }
            default: {
                activity.getViewModel().loadAllQrCodes();
                return unitValue;
            }
        }
    }
}
