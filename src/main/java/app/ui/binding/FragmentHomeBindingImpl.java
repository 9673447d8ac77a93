/*
 * Concrete binding for the home layout with nothing to bind: setVariable refuses every variable,
 * and onFieldChange never requests a rebind. The only state is dirtyFlags, all under this object's
 * lock. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.galtevik.qrscanner.barcodescanner.reader.R;

@SuppressWarnings("all")
public final class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Filled once in the static block and shared by all instances; each of the eleven IDs maps to
     * an index from 4 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * For example, after invalidateAll this holds 1L and hasPendingBindings returns true. Once
     * executeBindings has run, it is 0 and the answer is false.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.layoutHeader, 5);
        sViewsWithIds.put(R.id.openMenu, 6);
        sViewsWithIds.put(R.id.LlBtnScan, 7);
        sViewsWithIds.put(R.id.image_scan, 8);
        sViewsWithIds.put(R.id.tv_scan, 9);
        sViewsWithIds.put(R.id.layoutAds, 10);
        sViewsWithIds.put(R.id.rlbtnCodeGeneration, 11);
        sViewsWithIds.put(R.id.tvCreate, 12);
        sViewsWithIds.put(R.id.rlbtnHistory, 13);
        sViewsWithIds.put(R.id.tv_history, 14);
    }

    /**
     * Clears every pending change; synchronized with hasPendingBindings so both see the same flags.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public FragmentHomeBindingImpl(View root, FrameLayout frAds, FrameLayout frBanner,
                             View include) {
        super(root, frAds, frBanner, include);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released. ViewDataBinding's requestRebind schedules the later
        // executeBindings call that clears the flag.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable ID is refused with false, so callers cannot attach data to this layout.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever marks this binding dirty. With zero local
        // fields, none are observed anyway.
        return false;
    }
}
