package util.codec;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

/**
 * The channel to Google Play services that acknowledges a received push message: a one-way
 * request through the messenger client (RequestManager).
 */
final class TaskWrapper {
    private static TaskWrapper instance;

    private final Context context;

    private TaskWrapper(Context context) {
        this.context = context;
    }

    static synchronized TaskWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskWrapper(context.getApplicationContext());
        }
        return instance;
    }

    /** Sends the acknowledgement. */
    Task<Void> submit(Bundle message) {
        return RequestManager.getInstance(context).sendOneWayRequest(message);
    }
}
