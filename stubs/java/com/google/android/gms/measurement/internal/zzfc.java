package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/** Receives the outcome of a network request ({@link zzfe}) on the worker thread. */
interface zzfc {
    void zza(String tag, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
