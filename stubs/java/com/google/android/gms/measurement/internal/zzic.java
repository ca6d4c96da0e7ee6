package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/** Hears the outcome of a network request of the measurement components ({@link zzib}). */
interface zzic {
    void zza(String name, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}
