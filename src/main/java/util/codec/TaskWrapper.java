package util.codec;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for the channel to Google Play services that acknowledges a received push message.
 * Play services is not on this device, so each acknowledgement fails the way it does there
 * when the service is missing.
 */
final class TaskWrapper {
    private static TaskWrapper instance;

    private TaskWrapper() {
    }

    static synchronized TaskWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskWrapper();
        }
        return instance;
    }

    /** Sends the acknowledgement; the task fails with the service's absence. */
    Task<Void> submit(Bundle message) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
