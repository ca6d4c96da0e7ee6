package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A measurement message builder that can be copied.
 */
public interface zzdn extends Cloneable {
    Object clone();
}
