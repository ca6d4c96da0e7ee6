package util.codec;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The analytics connector that ClassLoaderRegistrar's component builds: one per process, made on
 * first use for the application's context, the app and the event bus it was asked for with.
 */
final class ContextComponents {
    private static volatile ContextComponents instance;

    final FirebaseApp app;
    final Context context;
    final EventBus events;

    private ContextComponents(FirebaseApp app, Context context, EventBus events) {
        this.app = app;
        this.context = context;
        this.events = events;
    }

    static ContextComponents create(FirebaseApp app, Context context, EventBus events) {
        if (instance == null) {
            synchronized (ContextComponents.class) {
                if (instance == null) {
                    instance = new ContextComponents(app, context.getApplicationContext(), events);
                }
            }
        }
        return instance;
    }
}
