/*
 * A ViewDataBinding with no variables: the three views are passed in, and the only state is a
 * dirty flag. invalidateAll sets the flag and executeBindings clears it, so a pending binding ends
 * after one rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * Data binding of dialog_exit_app (ExitDialog): the native ad frame and the two buttons.
 */
public final class DialogExitAppBinding extends ViewDataBinding {
    /**
     * A static table shared by all instances that holds entries only for the two button ids.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.btnCancel, 5);
        viewsWithIds.put(R.id.btnExit, 6);
    }

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnExit;

    public long dirtyFlags;

    /** The first view the layout tags for binding (the ad frame); its tag is cleared once bound. */
    @NonNull
    public final FrameLayout firstBoundView;

    public DialogExitAppBinding(View root, FrameLayout adContainer, TextView btnCancel, TextView btnExit) {
        // No DataBindingComponent and zero observable fields to track, which is why onFieldChange
        // has nothing to do.
        super((Object) null, root, 0);
        this.adContainer = adContainer;
        // The same view as adContainer, under a second name.
        this.firstBoundView = adContainer;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
    }

    @Override
    protected final void executeBindings() {
        // Synchronized alike with hasPendingBindings and invalidateAll, because data binding
        // allows a rebind to be requested from another thread.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; setting 1 before requestRebind keeps
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables to accept.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
