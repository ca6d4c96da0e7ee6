/*
 * Thin wrappers over three ConnectivityManager and NetworkCapabilities calls; each one checks its
 * receiver argument with Preconditions2 and then delegates the call.
 */
package util.codec;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * ConnectivityManager calls NetworkMonitor and NetworkMonitor2 make from API 21 on.
 */
public final class NetworkCapsHelper {
    private NetworkCapsHelper() {
    }

    public static NetworkCapabilities getCapabilities(ConnectivityManager manager, Network network) {
        Preconditions2.checkNotNullParameter(manager, "");
        // Only the manager is checked; the network is passed through as given.
        return manager.getNetworkCapabilities(network);
    }

    public static boolean hasCapability(NetworkCapabilities capabilities, int capability) {
        Preconditions2.checkNotNullParameter(capabilities, "");
        return capabilities.hasCapability(capability);
    }

    public static void unregisterNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        Preconditions2.checkNotNullParameter(manager, "");
        Preconditions2.checkNotNullParameter(callback, "");
        // Android expects the same callback instance that was registered with this manager.
        manager.unregisterNetworkCallback(callback);
    }
}
