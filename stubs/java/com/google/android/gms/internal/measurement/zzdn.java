package com.google.android.gms.internal.measurement;

/** A measurement message builder that can be copied. */
public interface zzdn extends Cloneable {
    Object clone();
}
