/*
 * An UpdateFailureListener whose onFailure does nothing; target and kind are only stored, so no
 * code here touches the object it was built with.
 */
package callbacks;

import app.qr.UpdateFailureListener;

/** Update-check outcome for the splash (kind 13): with no update the splash goes on by its own timers. */
public final class UpdateListener implements UpdateFailureListener {
    public final Object target;
    public final int kind;

    public UpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure() {
    }
}
