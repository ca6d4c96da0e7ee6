package util.codec;

import android.net.ConnectivityManager;

/**
 * Reports whether the active network is metered.
 */
public final class MeteredNetworkCheck {

    /**
     * @param connectivityManager a connectivity manager to do the check with
     * @return the result of {@link ConnectivityManager#isActiveNetworkMetered()}
     */
    public static boolean isMetered(ConnectivityManager connectivityManager) {
        // A null manager throws NullPointerException. The platform call requires the
        // ACCESS_NETWORK_STATE permission.
        return connectivityManager.isActiveNetworkMetered();
    }

}
