/*
 * Concrete binding for the home layout with nothing to bind: it accepts no variables, observes no
 * fields, and only tracks whether a rebind was requested. invalidateAll marks the binding dirty
 * and schedules a rebind. executeBindings then clears the flag, which hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.galtevik.qrscanner.barcodescanner.reader.R;

@SuppressWarnings("all")
public final class FragmentHome1BindingImpl extends FragmentHome1Binding {
    /**
     * Filled once in the static block and shared by all instances; the IDs map to indexes 4 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Set of pending changes, guarded by this object's lock. 0 means nothing is pending, and
     * invalidateAll sets it to 1L.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.bg_top, 5);
        sViewsWithIds.put(R.id.openMenu, 6);
        sViewsWithIds.put(R.id.LlBtnScan, 7);
        sViewsWithIds.put(R.id.rlbtnCodeGeneration, 8);
        sViewsWithIds.put(R.id.rlbtnHistory, 9);
        sViewsWithIds.put(R.id.layoutAds, 10);
    }

    /**
     * Synchronized so that a clear here is visible to hasPendingBindings on other threads.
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

    public FragmentHome1BindingImpl(View root, FrameLayout frAds, FrameLayout frBanner,
                             View include) {
        super(root, frAds, frBanner, include);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released. requestRebind is ViewDataBinding's scheduler, which
        // later calls executeBindings and so resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable ID, telling data binding that no variable was set.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, so nothing but invalidateAll can make hasPendingBindings true.
        return false;
    }
}
