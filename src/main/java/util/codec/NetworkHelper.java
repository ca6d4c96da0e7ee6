package util.codec;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The active network, which ConnectivityManager gives from API 23 on.
 */
public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static Network activeNetwork(ConnectivityManager manager) {
        Preconditions2.checkNotNullParameter(manager, "");
        return manager.getActiveNetwork();
    }
}
