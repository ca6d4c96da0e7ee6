package util.vrk;

import java.util.HashMap;
import java.util.Map;

import util.codec.ReflectionCache;

/**
 * The hidden-string lookup of util.vrk (KeypadView, DrawableUtils), in the role of
 * {@link ReflectionCache}: callers keep what they resolve in {@link #cache}, keyed by the int they
 * pass, and each lookup fails as ReflectionCache's do, since this build decodes no names. The
 * two counters only count the keypad's shuffles.
 */
public final class ReflectCache {
    public static final Map<Integer, Object> cache = new HashMap<>();

    private static int counter;
    private static int slot;

    private ReflectCache() {
    }

    public static Object resolveClass(int index, char key, int length) {
        return ReflectionCache.loadClass(index, key, length);
    }

    public static void advanceCounter(boolean step) {
        if (step) {
            counter++;
        }
    }

    public static void advanceSlot() {
        slot++;
    }
}
