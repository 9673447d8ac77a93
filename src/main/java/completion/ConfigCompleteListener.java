/*
 * Runs the ad loader once the remote-config task finishes. The task's result, kind and config are
 * never consulted, so a failed or empty fetch still moves on to the ads.
 */
package completion;

import app.function.AdLoader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Called when the remote config fetch completes, whether it succeeded or not; kind 5 hands on to the ad loader.
 */
public final class ConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final int kind;
    public final FirebaseRemoteConfig config;
    public final AdLoader ads;

    public ConfigCompleteListener(int kind, FirebaseRemoteConfig config, AdLoader ads) {
        this.kind = kind;
        this.config = config;
        this.ads = ads;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Runs once for each completion, whatever the outcome.
        this.ads.invoke();
    }
}
