package com.google.android.gms.internal.firebase_messaging;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
 * Int arithmetic that stops at the int range instead of wrapping.
 */
final class zzn {
    private zzn() {
    }

    /** The product of a and b, or Integer.MAX_VALUE / MIN_VALUE where it would overflow. */
    static int zza(int a, int b) {
        long product = (long) a * b;
        if (product > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (product < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) product;
    }
}
