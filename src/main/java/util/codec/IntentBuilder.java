package util.codec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queues the intents the instance-id receiver takes and starts the app's messaging service to
 * process them; the service takes each in turn (nextIntent). startService's result codes: -1
 * started, 401 not allowed, 402 not allowed from the background, 404 no such service.
 */
public final class IntentBuilder {
    /** The action the app's messaging service is declared for. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static IntentBuilder instance;

    private final Queue<Intent> intents = new ArrayDeque<>();

    private IntentBuilder() {
    }

    public static synchronized IntentBuilder getInstance() {
        if (instance == null) {
            instance = new IntentBuilder();
        }
        return instance;
    }

    /** The next queued intent, or null when none is left. */
    public final synchronized Intent nextIntent() {
        return intents.poll();
    }

    /** args are this starter, the context and the intent; the keys choose nothing. */
    public static Object startService(Object[] args, int first, int second, int third) {
        return ((IntentBuilder) args[0]).startService((Context) args[1], (Intent) args[2]);
    }

    private int startService(Context context, Intent intent) {
        synchronized (this) {
            intents.offer(intent);
        }
        Intent service = new Intent(ACTION_MESSAGING_EVENT);
        service.setPackage(context.getPackageName());
        android.content.pm.ResolveInfo resolved = context.getPackageManager().resolveService(service, 0);
        if (resolved == null || resolved.serviceInfo == null) {
            return 404;
        }
        service.setClassName(context.getPackageName(), resolved.serviceInfo.name);
        try {
            ComponentName started = context.startService(service);
            return started == null ? 404 : -1;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
