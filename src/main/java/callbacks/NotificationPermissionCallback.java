/*
 * Receives the boolean result of a permission request and drops it, so granted and denied lead to
 * the same path; kind is stored but never read.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

/** Permission-request results that need no action (kind 18: the notification permission on the main screen). */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public NotificationPermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean result) {
    }
}
