/*
 * Network callback type that overrides nothing, so every network event gets the default handling.
 */
package app.qr;

import android.net.ConnectivityManager;

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
}
