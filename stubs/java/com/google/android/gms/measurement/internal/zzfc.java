package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Receives the outcome of a network request ({@link zzfe}) on the worker thread.
 */
interface zzfc {
    void zza(String tag, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
