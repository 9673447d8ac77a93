/*
 * Single Function whose behaviour is chosen by an integer kind fixed at construction, with target
 * cast to whatever type that kind expects. Kinds 0, 2 and 7 check for a non-null string and start
 * an ad load on a fragment or activity, and kind 1 sends a back press to the code generation
 * activity. Kind 3 takes the full history list and rebuilds the search history screen: it refills
 * the flat item list, groups entries into labelled sections by calendar day, and pushes those
 * sections into the adapter. Every path returns Unit, and unlisted kinds do nothing.
 */
package app.coderesult;

import app.function.Function;
import app.ui.binding.SearchHistoryBinding;
import app.qr.QrUtilsKt;
import kotlin.collections.CollectionsKt;
import app.searchhistory.HistoryAdapter;
import kotlin.Unit;
import app.sorting.ComparatorFactory;

import android.util.Log;
import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity;

import qr.history.DailyHistoryItem;
import qr.history.QrCodeInfoItem;

import app.qrcode.model.CodeContent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListActionHandler implements Function {
    /**
     * Picks the branch in invoke. The target must be of the class that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public ListActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ((BarcodeFragment) target).loadAd();
                return unit;
            case 1: {
                View view = (View) obj;
                ((CodeGenerationActivity) target).onBackPressed();
                return unit;
            }
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ((QrCodeFragment) target).loadNativeAd();
                return unit;
            case 3: {
                List list = (List) obj;
                SearchHistoryActivity searchHistoryActivity = (SearchHistoryActivity) target;
                Intrinsics.checkNotNull(list);
                // An empty list also empties the stored items, sections and adapter contents.
                boolean hasItems = !((Collection) list).isEmpty();
                if (hasItems) {
                    ArrayList allItems = searchHistoryActivity.allHistoryItems;
                    allItems.clear();
                    allItems.addAll(QrCodeInfoItem.fromAll(list));
                    // The list is sorted before grouping because LinkedHashMap keeps insertion
                    // order, so the sections follow the order given by ComparatorFactory(4).
                    List sorted = CollectionsKt.sortedWith((Iterable) list, new ComparatorFactory(4));
                    Calendar calendar = Calendar.getInstance();
                    // Days are compared as dd/MM/yyyy strings, so the time of day plays no part
                    // when matching today and yesterday.
                    String today = QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");
                    // step back one day, wrapping to the last day of the previous month
                    if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {
                        // After the 1st only the day steps back. For
                        // example, on 1 March the month steps back to February and the day is set
                        // to its last day, 28 or 29.
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    } else {
                        // The month steps back before the day is set, so getActualMaximum measures
                        // the previous month. Calendar.add also moves January back to December of
                        // the prior year.
                        calendar.add(Calendar.MONTH, -1);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                    String yesterday = QrUtilsKt.formatDate(calendar.getTimeInMillis(), "dd/MM/yyyy");
                    Iterable<CodeContent> iterable = (Iterable) sorted;
                    // Maps each formatted day to the list of its entries. The first entry seen for
                    // a day creates that day's group.
                    LinkedHashMap byDay = new LinkedHashMap();
                    for (CodeContent codeContent : iterable) {
                        String day = QrUtilsKt.formatDate(codeContent.dateTime, "dd/MM/yyyy");
                        Object group = byDay.get(day);
                        if (group == null) {
                            group = new ArrayList();
                            byDay.put(day, group);
                        }
                        ((List) group).add(codeContent);
                    }
                    ArrayList sections = new ArrayList(byDay.size());
                    Iterator it = byDay.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        String label = (String) entry.getKey();
                        List dayList = (List) entry.getValue();
                        // A key equal to today gets the Today string and one equal to yesterday
                        // gets Yesterday. Any other day keeps its formatted date text as the
                        // section label.
                        if (!Intrinsics.areEqual(label, today)) {
                            label = Intrinsics.areEqual(label, yesterday) ? searchHistoryActivity.getString(R.string.Yesterday) : label;
                        } else {
                            label = searchHistoryActivity.getString(R.string.Today);
                        }
                        Intrinsics.checkNotNull(label);
                        // Each section converts only its own day's entries, while allHistoryItems
                        // above holds the conversion of the whole list in its incoming order.
                        ArrayList dayItems = QrCodeInfoItem.fromAll(dayList);
                        sections.add(new DailyHistoryItem(label, dayItems));
                    }
                    // selectedItems holds the sections. The adapter gets the same contents but not
                    // the same list object, since its items are cleared and refilled.
                    ArrayList selected = searchHistoryActivity.selectedItems;
                    selected.clear();
                    selected.addAll(sections);
                    String stringExtra = searchHistoryActivity.getIntent().getStringExtra("TYPE");
                    Log.d("jdoe", "type:" + stringExtra);
                    HistoryAdapter historyAdapter = searchHistoryActivity.dailyHistoryAdapter;
                    // The adapter must be initialized before any history list arrives; otherwise
                    // the uninitialized-property exception is thrown here.
                    if (historyAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dailyHistoryAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(selected, "list");
                    ArrayList items = historyAdapter.items;
                    items.clear();
                    items.addAll(selected);
                    // Uses a full refresh because the number and contents of sections can change
                    // freely between lists.
                    historyAdapter.notifyDataSetChanged();
                } else {
                    // Clears the same three collections that the non-empty branch fills, then
                    // makes the all-items list view visible.
                    searchHistoryActivity.allHistoryItems.clear();
                    searchHistoryActivity.selectedItems.clear();
                    searchHistoryActivity.dailyHistoryAdapter.items.clear();
                    searchHistoryActivity.dailyHistoryAdapter.notifyDataSetChanged();
                    ((SearchHistoryBinding) searchHistoryActivity.getBinding()).rcvListAll.setVisibility(View.VISIBLE);
                }
                return unit;
            }
            case 7: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((ScanResultActivity) target).loadNativeAd();
                return unit;
            }
        }
        return unit;
    }
}
