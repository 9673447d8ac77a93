/*
 * Wraps one batch-scan row's generated view binding in a RecyclerView holder whose item view is
 * the binding's root.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import app.history.adapter.ResultListAdapter;
import app.ui.binding.LayoutItemScanResultBinding;

/**
 * Holder of one row of the batch scan list (ResultListAdapter mode 2), keeping the adapter for the row's listeners.
 */
public final class ScanResultItemHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that listeners built for this row can reach the adapter's host activity.
     */
    public final ResultListAdapter adapter;
    public final LayoutItemScanResultBinding binding;

    public ScanResultItemHolder(ResultListAdapter adapter, LayoutItemScanResultBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
