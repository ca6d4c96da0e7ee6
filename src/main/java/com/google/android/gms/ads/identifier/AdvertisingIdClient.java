package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the advertising-id client of Google Play services: the advertising-id service of
 * the device is not available to this app, so every request for the id fails as it does on a
 * device without that service.
 */
public class AdvertisingIdClient {
    private static volatile boolean skipVersionCheck;

    /** Whether the next requests skip the check of the services' version. */
    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
        skipVersionCheck = skip;
    }

    /** The device's advertising id; fails, as the service that holds it is not available. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (context == null) {
            throw new NullPointerException("context");
        }
        throw new IOException("Advertising id service not available");
    }

    /** An advertising id and whether the user limited ad tracking. */
    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
