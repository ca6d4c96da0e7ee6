package util.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * One sync of the instance id: refreshes the default token when it is missing or stale and
 * sends the queued topic operations. Without a network it waits for one (ReceiverBridge); after a
 * failure it schedules the next try with the longer back-off it was given.
 */
public final class TokenSyncTask implements Runnable {
    private final FirebaseInstanceId instance;
    private final SyncChecker checker;
    private final long nextDelay;

    public TokenSyncTask(FirebaseInstanceId instance, SyncChecker checker, long nextDelay) {
        this.instance = instance;
        this.checker = checker;
        this.nextDelay = nextDelay;
    }

    public final Context getContext() {
        FirebaseApp app = (FirebaseApp) FirebaseInstanceId.a(new Object[]{instance}, -287266590, 287266591,
                System.identityHashCode(instance));
        return (Context) FirebaseApp.dispatch(new Object[]{app}, 1921746240, -1921746237, System.identityHashCode(app));
    }

    /** True when the device has a connected network. */
    public final boolean isReady() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public final void run() {
        boolean synced;
        try {
            if (!isReady()) {
                new ReceiverBridge(this).registerReceiver();
                return;
            }
            synced = refreshToken() && checker.sync(instance);
        } finally {
            // Cleared here so that the next b(long) may schedule a task again.
            instance.e(false);
        }
        if (!synced) {
            instance.b(nextDelay);
        }
    }

    /** Fetches a token when the stored one needs refresh; false when that failed. */
    private boolean refreshToken() {
        if (!(Boolean) FirebaseInstanceId.a(new Object[]{instance, instance.h()}, -73177865, 73177865,
                System.identityHashCode(instance))) {
            return true;
        }
        try {
            return instance.j() != null;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // The instance rethrows its IOException undeclared.
            if (e instanceof java.io.IOException) {
                return false;
            }
            throw new IllegalStateException(e);
        }
    }
}
