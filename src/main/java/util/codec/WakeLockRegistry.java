/*
 * Holds one process-wide WeakHashMap from wake locks to tag strings; entries disappear once their
 * wake lock is garbage-collected, and the getter hands out the live map.
 */
package util.codec;

import android.os.PowerManager;

import java.util.WeakHashMap;

final class WakeLockRegistry {
    public final static WakeLockRegistry INSTANCE = new WakeLockRegistry();
    private final static WeakHashMap<PowerManager.WakeLock, String> wakeLockTags = new WeakHashMap<>();

    private WakeLockRegistry() {}

    public static WeakHashMap<PowerManager.WakeLock, String> getWakeLockTags() {
        return wakeLockTags;
    }
}
