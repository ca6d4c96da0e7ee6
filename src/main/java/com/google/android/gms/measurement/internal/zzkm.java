package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/** Measurement utilities: event parameter values, value comparison, digests and randomness. */
public final class zzkm extends zzgu {
    private SecureRandom zza;

    zzkm(zzga owner) {
        super(owner);
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** A random source for the scope, created on first use. */
    final SecureRandom zzh() {
        zzd();
        if (zza == null) {
            zza = new SecureRandom();
        }
        return zza;
    }

    /**
     * The value as an event parameter holds it: a text, a whole number as a long, a decimal
     * number as a double, a truth value as 1 or 0; null for a value of any other type.
     */
    final Object zza(String key, Object value) {
        if (value instanceof Long || value instanceof Double || value instanceof String) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return null;
    }

    /** Puts a parameter value made by {@link #zza(String, Object)} into the bundle under the key. */
    final void zza(Bundle bundle, String key, Object value) {
        if (bundle == null) {
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        }
    }

    /** Whether the two strings are equal, two nulls included. */
    static boolean zzc(String first, String second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null) {
            return false;
        }
        return first.equals(second);
    }

    /** An MD5 digest, or null where the platform has none. */
    static MessageDigest zzi() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
