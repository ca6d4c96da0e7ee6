package util.codec;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the push-message analytics of the Firebase messaging library.
 * Records what becomes of the push messages that carry data: received, not shown, acted on, or
 * opened through their pending intent. The analytics service these records went to is not part
 * of the app: each record goes to the log.
 */
final class IntentGate {
    private static final String TAG = "IntentGate";

    private IntentGate() {
    }

    /** Whether the message of args[0] (an Intent) is recorded: it carries data. */
    static Object check(Object[] args, int flags, int mask, int hash) {
        Bundle extras = ((Intent) args[0]).getExtras();
        return extras != null && !extras.isEmpty();
    }

    static void recordReceived(Intent intent) {
        record("received", intent);
    }

    static void recordNotShown(Intent intent) {
        record("not shown", intent);
    }

    static void recordAction(Intent intent) {
        record("action", intent);
    }

    static void recordPendingIntentHandled(Intent intent) {
        record("opened", intent);
    }

    private static void record(String event, Intent intent) {
        Log.d(TAG, event + ": " + intent.getAction());
    }
}
