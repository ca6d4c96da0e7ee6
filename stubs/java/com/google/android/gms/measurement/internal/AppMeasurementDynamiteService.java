package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement entry point that separately loaded modules call into: it holds the
 * measurement scope ({@link zzga}) its calls run in, set once the scope is started, and hands
 * their requests to the scope's service client ({@link zzi}).
 */
public class AppMeasurementDynamiteService {
    zzga zza = null;
}
