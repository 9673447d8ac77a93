/*
 * Resolves an ad-unit id and lets a remote-config value override the bundled string resource.
 */
package app.ads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Ad-unit lookup: the remote value for the slot if there is one, else the id in the app's strings. */
public final class AdHelper {
    public static String getAdUnitId(FirebaseRemoteConfig config, Context context, int resId) {
        // The remote key is the resource's entry name, e.g. a string resource named native_home is
        // looked up under the key native_home.
        String remote = config.getString(context.getResources().getResourceEntryName(resId));
        // Remote config gives an empty string for a key it doesn't know, so such keys fall back to
        // the bundled id.
        return remote == null || remote.isEmpty() ? context.getString(resId) : remote;
    }
}
