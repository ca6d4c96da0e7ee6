package com.google.android.gms.internal.firebase_messaging;

import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
 * The throwables suppressed by each throwable, held no longer than the throwable itself.
 */
final class zzo {
    private final Map<Throwable, List<Throwable>> suppressed = new WeakHashMap<>();

    /** The list recorded for the throwable; with create, an empty one is made when none is. */
    public final List<Throwable> zza(Throwable throwable, boolean create) {
        synchronized (suppressed) {
            List<Throwable> list = suppressed.get(throwable);
            if (list == null && create) {
                list = new Vector<>(2);
                suppressed.put(throwable, list);
            }
            return list;
        }
    }
}
