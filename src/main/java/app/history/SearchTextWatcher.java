/*
 * Reacts to edits in the search history query field. In mode 0, a non-blank query is stored on the
 * activity, filtered, and shown in the search list. A blank query clears the stored query and
 * results, empties the search adapter, and shows the full list again. Other modes do nothing.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.searchhistory.HistoryAdapter;
import app.ui.binding.SearchHistoryBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Stored as a KeyEvent.Callback and cast to SearchHistoryActivity only in mode 0, so other
     * modes may pass any view or activity.
     */
    public final KeyEvent.Callback target;
    public final int mode;

    public SearchTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence seq, int start, int before, int length) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                // isBlank treats whitespace-only text as empty. For example, "   " takes the
                // clearing branch.
                boolean notBlank = !StringsKt.isBlank(String.valueOf(seq));
                SearchHistoryActivity activity = (SearchHistoryActivity) callback;
                if (notBlank) {
                    ((SearchHistoryBinding) activity.getBinding()).icClear.setVisibility(View.VISIBLE);
                    // The raw text is stored untrimmed, so "  ab" is kept with its leading spaces.
                    activity.searchQuery = String.valueOf(seq);
                    activity.filterHistory();
                    ((SearchHistoryBinding) activity.getBinding()).rcvListAll.setVisibility(View.GONE);
                    ((SearchHistoryBinding) activity.getBinding()).rcvSearchList.setVisibility(View.VISIBLE);
                    return;
                } else {
                    activity.searchQuery = "";
                    // The results are cleared first and then copied into the adapter's items, so
                    // the adapter ends up empty.
                    activity.searchResults.clear();
                    HistoryAdapter adapter = activity.historySearchParentAdapter;
                    if (adapter != null) {
                        ArrayList results = activity.searchResults;
                        Intrinsics.checkNotNullParameter(results, "list");
                        ArrayList arrayList = adapter.items;
                        arrayList.clear();
                        arrayList.addAll(results);
                        adapter.notifyDataSetChanged();
                        ((SearchHistoryBinding) activity.getBinding()).icClear.setVisibility(View.GONE);
                        ((SearchHistoryBinding) activity.getBinding()).rcvListAll.setVisibility(View.VISIBLE);
                        ((SearchHistoryBinding) activity.getBinding()).rcvSearchList.setVisibility(View.GONE);
                        return;
                    }
                    // Reached only when the adapter has not been set. Visibilities are left
                    // unchanged in that case.
                    Intrinsics.throwUninitializedPropertyAccessException("historySearchParentAdapter");
                    throw null;
                }
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
