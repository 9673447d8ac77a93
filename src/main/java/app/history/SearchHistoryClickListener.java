/*
 * One click listener serves two buttons of SearchHistoryActivity, chosen by mode. Mode 0 runs the
 * activity's back navigation. Any other value empties the search field, which in turn fires any
 * text watchers attached to that field.
 */
package app.history;

import android.view.View;

import app.ui.binding.SearchHistoryBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchHistoryActivity activity;

    public SearchHistoryClickListener(SearchHistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        SearchHistoryActivity activity = this.activity;
        // Only mode 0 is matched explicitly. Every other value, not just 1, clears the search
        // text.
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                ((SearchHistoryBinding) activity.getBinding()).edtSearch.setText("");
                break;
            }
        }
    }
}
