package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Hears the outcome of a network request of the measurement components ({@link zzib}).
 */
interface zzic {
    void zza(String name, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}
