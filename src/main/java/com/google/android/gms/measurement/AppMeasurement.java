package com.google.android.gms.measurement;

/** The measurement library's public surface, as far as the app uses it. */
public final class AppMeasurement {
    private AppMeasurement() {
    }

    /** The user properties that measurement sets itself. */
    public static final class UserProperty {
        /** Their public names. */
        public static final String[] zza = {"firebase_last_notification", "first_open_time", "first_visit_time",
                "last_deep_link_referrer", "user_id", "first_open_after_install", "lifetime_user_engagement"};
        /** Their internal names, in the same order. */
        public static final String[] zzb = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_fi", "_lte"};

        private UserProperty() {
        }
    }
}
