/*
 * Heartbeat component whose descriptor comes from Element2.create with DefaultLoader, and whose
 * instance createFor builds from the container's Context.
 */
package util.codec;

import android.content.Context;

/**
 * The app's heartbeat component, built from the app's context.
 */
public final class ConsentProvider {
    private final Context context;

    private ConsentProvider(Context context) {
        this.context = context;
    }

    public static Element2<Object> createProvider() {
        return Element2.create(ConsentProvider.class, DefaultLoader.getInstance(), false);
    }

    public static ConsentProvider createFor(ComponentContainer container) {
        return new ConsentProvider(container.get(Context.class));
    }
}
