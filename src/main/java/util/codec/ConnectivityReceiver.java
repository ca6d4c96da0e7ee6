/*
 * Publishes the network state as a FlagSet through BroadcastHost. loadValue reads the current
 * state from ConnectivityManager for the starting value. buildIntentFilter subscribes to
 * connectivity-change broadcasts. handleIntent recomputes the state via NetworkMonitor2 and pushes
 * it with setValue each time such a broadcast arrives.
 */
package util.codec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tracks the network state before API 24, where NetworkMonitor2 hands this out in place of
 * NetworkMonitor: it listens for connectivity broadcasts.
 */
public final class ConnectivityReceiver extends BroadcastHost<FlagSet> {
    private final ConnectivityManager manager;

    public ConnectivityReceiver(Context context, TaskExecutor executor) {
        super(context, executor);
        // The manager comes from the context after super has stored it, so getContext() is already
        // usable here.
        this.manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final FlagSet loadValue() {
        return NetworkMonitor2.getNetworkState(manager);
    }

    @Override
    public final IntentFilter buildIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public final void handleIntent(Intent intent) {
        Preconditions2.checkNotNullParameter(intent, "");
        // Broadcasts with any other action are ignored and leave the value as it was.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            setValue(NetworkMonitor2.getNetworkState(manager));
        }
    }
}
