/*
 * Binds the settings menu layout through the data binding base class while declaring no variables
 * and no observed fields. The dirty-flag methods give ViewDataBinding the minimum it needs:
 * invalidateAll marks the binding dirty and asks for a rebind, executeBindings clears the mark,
 * and hasPendingBindings reports it. Most menu rows come in through the constructor; two are
 * looked up from root.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/** Data binding of nav_layout (the settings menu): the back button and the six menu rows. */
public final class SettingMenuBinding extends ViewDataBinding {
    /**
     * Maps each view id to an int index. The entries are filled once, in the static block, before
     * any instance exists, and use the even values 2 to 14.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.backItem, 2);
        viewsWithIds.put(R.id.rateItem, 4);
        viewsWithIds.put(R.id.languageItem, 6);
        viewsWithIds.put(R.id.shareItem, 8);
        viewsWithIds.put(R.id.feedbackItem, 10);
        viewsWithIds.put(R.id.moreAppsItem, 12);
        viewsWithIds.put(R.id.privacyItem, 14);
    }

    public final ImageView backItem;
    public final RelativeLayout feedbackItem;
    public final RelativeLayout languageItem;
    public final RelativeLayout moreAppsItem;
    public final RelativeLayout privacyItem;
    public final RelativeLayout rateItem;
    public final RelativeLayout shareItem;
    // The two items that open Settings and About; looked up here, outside the generated slots.
    public final RelativeLayout settingItem;
    public final RelativeLayout informationItem;
    public long dirtyFlags;

    public SettingMenuBinding(View root, ImageView backItem, RelativeLayout feedbackItem, RelativeLayout languageItem,
            RelativeLayout moreAppsItem, RelativeLayout privacyItem, RelativeLayout rateItem, RelativeLayout shareItem) {
        // null means no DataBindingComponent, and 0 means there are no observable fields to track.
        super((Object) null, root, 0);
        this.backItem = backItem;
        this.feedbackItem = feedbackItem;
        this.languageItem = languageItem;
        this.moreAppsItem = moreAppsItem;
        this.privacyItem = privacyItem;
        this.rateItem = rateItem;
        this.shareItem = shareItem;
        // findViewById returns null when the layout lacks these ids, so both fields can be null.
        this.settingItem = root.findViewById(R.id.settingItem);
        this.informationItem = root.findViewById(R.id.informationItem);
    }

    @Override
    protected void executeBindings() {
        // The lock guards dirtyFlags, which invalidateAll and hasPendingBindings also touch under
        // the same monitor.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind leads to executeBindings, which sets dirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever calls for a rebind.
        return false;
    }
}
