package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One instance serves several unrelated uses; each method assumes the fields were set by the
 * matching constructor.
 */
public final class ValueBuilder implements ViewBinding {

    // Which constructor built this instance; toString depends on it
    public final int mode;
    public Object backendName;
    public Object priority;
    public Object payload;

    public ValueBuilder(RelativeLayout container, ImageView loaderView, RelativeLayout contentView) {
        mode = 0;
        this.backendName = container;
        this.priority = loaderView;
        this.payload = contentView;
    }

    public ValueBuilder() {
        mode = 4;
    }

    @Override
    public View getRoot() {
        // Only valid for the layout constructor; in other modes the cast fails unless backendName
        // is null.
        return (RelativeLayout) backendName;
    }

    /**
     * Rejecting null here means the missing check in build only catches fields never set.
     */
    public void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
    }

    @Override
    public String toString() {
        switch (mode) {
            default:
                return super.toString();
        }
    }
}
