package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The remote-config getter handed to AdHelper, and the child-view lookup of the hand-written view bindings.
 */
public final class ViewFinder {
    public static FirebaseRemoteConfig getAdConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
