package com.facebook.stetho.common;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Argument checks of the inspector's own code.
 */
public class Util {
    private Util() {
    }

    public static <T> T throwIfNull(T item) {
        if (item == null) {
            throw new NullPointerException();
        }
        return item;
    }

    public static void throwIfNotNull(Object item) {
        if (item != null) {
            throw new IllegalStateException();
        }
    }
}
