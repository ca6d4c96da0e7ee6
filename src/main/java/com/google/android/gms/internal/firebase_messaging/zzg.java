/*
 * Checks a reference for null and hands the same reference back, so callers can validate an
 * argument inline.
 */
package com.google.android.gms.internal.firebase_messaging;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class zzg {

    @NonNullDecl
    public static <T> T zza(@NonNullDecl T input) {
        // Throws NullPointerException when input is null
        input.getClass();
        return input;
    }
}
