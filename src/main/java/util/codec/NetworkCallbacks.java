/*
 * Checks that both arguments are non-null, then registers the callback with the manager to follow
 * the system's default network.
 */
package util.codec;

import android.net.ConnectivityManager;

/**
 * Registers NetworkMonitor's callback for the default network (API 24 on).
 */
public final class NetworkCallbacks {
    private NetworkCallbacks() {
    }

    public static void registerNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        Preconditions2.checkNotNullParameter(manager, "");
        Preconditions2.checkNotNullParameter(callback, "");
        manager.registerDefaultNetworkCallback(callback);
    }
}
