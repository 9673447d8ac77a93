/*
 * Observer bound to GeneratedHistoryFragment. Kind 0 rebuilds the grouped list from the value it
 * receives, and every other kind asks for a reload and redraws.
 */
package app.history;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of the generated tab. Kind 0 receives every stored code and keeps the generated ones,
 * grouped by day; kind 1 is the reload signal shared by both tabs.
 */
public final class LiveDataObserver implements Function1<Object, Object> {
    public final GeneratedHistoryFragment fragment;
    public final int kind;

    public LiveDataObserver(GeneratedHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        GeneratedHistoryFragment fragment = this.fragment;
        if (kind == 0) {
            // The list is cleared first, so a null value leaves it empty rather than stale.
            // refreshEmptyState then runs in both cases.
            fragment.dailyGroups.clear();
            if (value != null) {
                fragment.dailyGroups.addAll(HistoryGroups.byDay(fragment.requireContext(), (List) value, "generated"));
            }
            fragment.refreshEmptyState();
        } else {
            // Asks the view model to reload, then redraws the adapter with the groups it holds at
            // this moment.
            fragment.getQrInfoViewModel().loadAllQrCodes();
            fragment.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
