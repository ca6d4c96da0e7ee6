package com.google.android.gms.internal.measurement;

/** A measurement message that can be written out. */
public interface zzdl {
    byte[] zzbi();
}
