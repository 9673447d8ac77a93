/*
 * Checks Google Play for an app update and, when one is available, starts an immediate in-app
 * update flow from the given activity. When enabled, the constructor requests the update info and
 * registers this object for install-state updates; when disabled, it calls the listener's
 * onFailure at once. The update info reaches a ResultCallback wrapping UpdateStateHandler mode 0,
 * which calls either startUpdateFlow or onFailure. The state field records whether the flow has
 * been started, and UpdateStateHandler's other mode reads it.
 */
package app.qr;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;

import app.coderesult.PermissionResultCallback;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import rating.dialog.BaseActivity;

public final class AppUpdateManager implements InstallStateUpdatedListener {
    public final BaseActivity activity;
    public final UpdateFailureListener listener;
    public final com.google.android.play.core.appupdate.AppUpdateManager manager;
    /**
     * Starts at 0 and becomes 1 once startUpdateFlow runs; UpdateStateHandler's non-zero mode
     * picks its action from this value.
     */
    public int state;

    public AppUpdateManager(BaseActivity activity, boolean enabled, UpdateFailureListener updateFailureListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.listener = updateFailureListener;
        this.activity = activity;
                Context applicationContext = activity.getApplicationContext();
        // Uses the application context when getApplicationContext returns one, and falls back to
        // the activity itself when it returns null.
        this.manager = AppUpdateManagerFactory.create(applicationContext != null ? applicationContext : activity);
        if (enabled) {
            // Two separate getAppUpdateInfo requests are made, one carrying the success listener
            // and one the failure listener; the success handler decides between starting the flow
            // and calling onFailure.
            this.manager.getAppUpdateInfo().addOnSuccessListener(new ResultCallback(0, new UpdateStateHandler(this, 0)));
            this.manager.getAppUpdateInfo().addOnFailureListener(new PermissionResultCallback(this, 23));
            this.manager.registerListener(this);
            return;
        }
        // With updates disabled, no request is made and the listener is notified through
        // onFailure, the same callback used when no update is available.
        updateFailureListener.onFailure();
    }

    public final void startUpdateFlow(AppUpdateInfo info) {
        ComponentActivity host = this.activity;
        this.manager.getClass();
        // Required-property check of the update options; both flags are always set here.
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags != 3) {
            StringBuilder missing = new StringBuilder();
            if ((setFlags & 1) == 0) {
                missing.append(" appUpdateType");
            }
            if ((setFlags & 2) == 0) {
                missing.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // An IMMEDIATE update runs as a full-screen flow, and asset packs may not be deleted to
        // make room for it.
        AppUpdateOptions updateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build();
        // With no host or no info the flow is skipped, but state is still set to 1 below.
        if (host != null && info != null) {
            try {
                // 500 is the request code the activity receives together with the flow's result.
                this.manager.startUpdateFlowForResult(info, host, updateOptions, 500);
            } catch (IntentSender.SendIntentException e) {
                // The checked SendIntentException escapes unwrapped to whoever called
                // startUpdateFlow, such as UpdateStateHandler.
                throw AppUpdateManager.<RuntimeException>rethrow(e);
            }
        }
        this.state = 1;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Install progress needs no action here; the update flow reports through the update info. */
    @Override
    public final void onStateUpdate(InstallState state) {
    }
}
