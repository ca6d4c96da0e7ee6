package util.codec;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The client of the device's messaging service over Messenger IPC: requests go through one
 * MessengerConnection2 at a time (a new one once the last has shut down), each with its own
 * number, and their replies settle their tasks. Connection work runs on one scheduled thread.
 */
final class RequestManager {
    private static RequestManager instance;

    private final Context context;
    private final ScheduledExecutorService executor;
    private MessengerConnection2 connection = new MessengerConnection2(this, (byte) 0);
    private int nextRequestId = 1;

    private RequestManager(Context context, ScheduledExecutorService executor) {
        this.context = context.getApplicationContext();
        this.executor = executor;
    }

    static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context, Executors.newSingleThreadScheduledExecutor());
        }
        return instance;
    }

    static Context getContext(RequestManager manager) {
        return manager.context;
    }

    static Context access$2500(RequestManager manager) {
        return manager.context;
    }

    /** The manager's executor (args: the manager). */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return ((RequestManager) args[0]).executor;
    }

    /** Sends a request that the service only acknowledges (message kind 2). */
    final Task<Void> sendOneWayRequest(Bundle data) {
        return send(new BundleTask(nextRequestId(), data));
    }

    /** Sends a request whose reply is a bundle (message kind 1). */
    final Task<Bundle> sendRequest(Bundle data) {
        return send(new BundleConsumer(nextRequestId(), data));
    }

    private synchronized int nextRequestId() {
        return nextRequestId++;
    }

    private synchronized <T> Task<T> send(PendingResult<T> request) {
        if (!connection.enqueue(request)) {
            connection = new MessengerConnection2(this, (byte) 0);
            connection.enqueue(request);
        }
        return request.completion.getTask();
    }
}
