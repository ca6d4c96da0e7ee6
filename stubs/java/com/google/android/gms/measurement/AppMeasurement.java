package com.google.android.gms.measurement;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement library's public surface, as far as the app uses it.
 */
public final class AppMeasurement {
    private AppMeasurement() {
    }

    /** The user properties that measurement sets itself. */
    public static final class UserProperty {
        /** Their public names: the library's own list, which is not here (none). */
        public static final String[] zza = {};
        /** Their internal names, in the same order (none). */
        public static final String[] zzb = {};

        private UserProperty() {
        }
    }
}
