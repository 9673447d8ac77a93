/*
 * Single-method callback that AppUpdateManager and UpdateStateHandler invoke through onFailure.
 */
package app.qr;

public interface UpdateFailureListener {
    void onFailure();
}
