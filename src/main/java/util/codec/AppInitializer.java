/*
 * Looks up StringDecoderProvider's own manifest entry with its meta-data. For each key whose
 * string value is "androidx.startup", it loads the class of that name and, if it implements
 * Initializer, hands it to androidx.startup's AppInitializer, which initializes it along with its
 * dependencies. One instance holding the application context is made lazily under double-checked
 * locking, and dispatch runs the discovery on the instance passed as its first argument.
 */
package util.codec;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

/**
 * Runs the app's startup initializers: the components named in StringDecoderProvider's
 * manifest meta-data (each with the value "androidx.startup") are initialized, with their
 * dependencies, by the served androidx.startup library.
 */
public final class AppInitializer {
    private static final String STARTUP = "androidx.startup";
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile AppInitializer instance;
    private static final Object LOCK = new Object();

    private final Context context;

    private AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /** Runs {@link #discoverAndInitialize} for the provider's onCreate. */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        ((AppInitializer) args[0]).discoverAndInitialize();
        return null;
    }

    @SuppressWarnings("unchecked")
    void discoverAndInitialize() {
        try {
            ComponentName provider = new ComponentName(context.getPackageName(), StringDecoderProvider.class.getName());
            ProviderInfo info = context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = info.metaData;
            // A provider entry with no meta-data means there is nothing to initialize.
            if (metadata == null) {
                return;
            }
            androidx.startup.AppInitializer startup = androidx.startup.AppInitializer.getInstance(context);
            for (String key : metadata.keySet()) {
                // The null default makes keys with a non-string value, or any other string, fall
                // through and be skipped.
                if (STARTUP.equals(metadata.getString(key, null))) {
                    Class<?> component = Class.forName(key);
                    // Named classes that do not implement Initializer are skipped without error.
                    if (Initializer.class.isAssignableFrom(component)) {
                        startup.initializeComponent((Class<? extends Initializer<Object>>) component);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A missing provider entry, or a named class that cannot be loaded, stops startup with
            // this exception.
            throw new StartupException(e);
        }
    }
}
