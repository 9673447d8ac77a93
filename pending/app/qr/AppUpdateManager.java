package app.qr;

import app.checks.NullChecks;

import android.content.Context;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;

import app.coderesult.PermissionResultCallback;

import app.holder.DatabaseHolder;

import app.module.ContextModule;
import app.provider.InstanceProvider;
import app.ui.BaseActivity;
import app.update.ListenerRegistry;
import app.update.UpdateClient;
import app.update.UpdateClientFactory;
import app.update.UpdateInfo;
import app.update.UpdateOptions;

public final class AppUpdateManager {
    public final BaseActivity activity;
    public final UpdateFailureListener listener;
    public final UpdateClient manager;
    public int state;

    public AppUpdateManager(BaseActivity activity, boolean enabled, UpdateFailureListener updateFailureListener) {
        NullChecks.checkParameter(activity, "activity");
        this.listener = updateFailureListener;
        this.activity = activity;
        DatabaseHolder holder;
        // The shared holder is created once under the factory's class lock, so concurrent
        // constructors reuse it. The activity is used only when there is no application context.
        synchronized (UpdateClientFactory.class) {
            if (UpdateClientFactory.holder == null) {
                Context applicationContext = activity.getApplicationContext();
                UpdateClientFactory.holder = new DatabaseHolder(new ContextModule(applicationContext != null ? applicationContext : activity, 7));
            }
            holder = UpdateClientFactory.holder;
        }
        this.manager = (UpdateClient) ((InstanceProvider) holder.component).get();
        if (enabled) {
            // Success and failure listeners go on separate getUpdateInfo calls.
            this.manager.getUpdateInfo().addOnSuccessListener(new ResultCallback(0, new UpdateStateHandler(this, 0)));
            this.manager.getUpdateInfo().addOnFailureListener(new PermissionResultCallback(this, 23));
            // Locks the client, then its registry, always in that order, while adding this manager
            // and refreshing.
            synchronized (this.manager) {
                ListenerRegistry registry = this.manager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.debug("registerListener");
                    registry.listeners.add(this);
                    registry.refresh();
                }
            }
            return;
        }
        // When disabled, failure is reported at once and no update check runs.
        updateFailureListener.onFailure();
    }

    public final void startUpdateFlow(UpdateInfo info) {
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
        UpdateOptions updateOptions = new UpdateOptions(1, false);
        // flowStarted keeps the same UpdateInfo from launching the flow twice. Request code 500
        // comes back with the activity result.
        if (host != null && info != null && info.intentFor(updateOptions) != null && !info.flowStarted) {
            info.flowStarted = true;
            try {
                host.startIntentSenderForResult(info.intentFor(updateOptions).getIntentSender(), 500, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // The checked SendIntentException propagates unwrapped.
                throw AppUpdateManager.<RuntimeException>rethrow(e);
            }
        }
        // The state becomes 1 even when no flow was launched.
        this.state = 1;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
