package app.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The remote-config getter handed to AdHelper. */
public final class ViewFinder {
    public static FirebaseRemoteConfig getAdConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
