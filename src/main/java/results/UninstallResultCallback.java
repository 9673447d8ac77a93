/*
 * Its onActivityResult is empty, so whether the user confirmed or cancelled the uninstall, nothing
 * changes when the screen comes back.
 */
package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A result callback that keeps nothing: kind 25, the return from the system uninstall screen.
 */
public final class UninstallResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public UninstallResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
