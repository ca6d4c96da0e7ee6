/*
 * Converts between scope URI strings and Scope objects in both directions. Each public method
 * first rejects a null argument through Preconditions.checkNotNull, using a message string built
 * by decodeString. The collection overload of fromScopeString copies into an array and hands off
 * to the varargs overload. The Set overload of toScopeString likewise hands off to the array
 * overload, so the actual conversion happens only in the array-based methods. Static counters are
 * advanced modulo 128 on each call, and their parity chooses how a decoder seed is computed.
 */
package com.google.android.gms.common.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Utility class for translating between {@link Scope} and strings.
 */
public final class ScopeUtil {

    /**
     * Counters read and written by decodeString, each wrapped modulo 128 when it is assigned.
     */
    private static int sequenceSlotA;
    private static int sequenceSlotB = 1;
    /**
     * Written by the public methods as (other counter + step) % 128, so they stay within 0..127
     * after their first update.
     */
    private static int stateIndex;
    private static int stateSeed = 1;
    /**
     * Combined with a fixed constant in decodeString to form the mask that every decoded value is
     * XORed with.
     */
    private static long xorKey = 5335859561037836236L;

    private ScopeUtil() {}

    /**
     * Throws through checkNotNull when collection is null. Otherwise the result equals calling the
     * varargs overload on the collection's elements in iteration order.
     */
    public static Set<Scope> fromScopeString(Collection<String> collection) {
        int parity = 2 % 2;
        // With stateIndex 0, next is 121, which is odd, so the else branch runs. Both branches
        // perform the same check and conversion and differ only in the seed.
        int next = stateIndex + 121;
        stateSeed = next % 128;
        Set<Scope> set;
        if (next % 2 == 0) {
            char[] cs = {};
            // Color.alpha takes the top byte of 1, which is 0, so the seed is 11551 unchanged.
            int seed = 11551 >> Color.alpha(1);
            Object[] os = new Object[1];
            decodeString(cs, seed, os);
            Preconditions.checkNotNull(collection, ((String) os[0]).intern());
            set = fromScopeString(collection.toArray(new String[collection.size()]));
        } else {
            char[] cs = {};
            // Color.alpha(0) is 0, giving a seed of 3511.
            int seed = Color.alpha(0) + 3511;
            Object[] os = new Object[1];
            decodeString(cs, seed, os);
            Preconditions.checkNotNull(collection, ((String) os[0]).intern());
            set = fromScopeString(collection.toArray(new String[collection.size()]));
        }
        int after = stateSeed + 21;
        stateIndex = after % 128;
        int parity2 = after % 2;
        return set;
    }

    /**
     * Builds a HashSet holding one new Scope per non-empty string. An empty input array yields an
     * empty set.
     */
    public static Set<Scope> fromScopeString(String... ss) {
        int parity = 2 % 2;
        char[] cs = {};
        int seed = android.os.Process.getGidForName("") + 3512;
        Object[] os = new Object[1];
        decodeString(cs, seed, os);
        int index = 0;
        Preconditions.checkNotNull(ss, ((String) os[0]).intern());
        // The input length is an upper bound on the result size, because entries can only be
        // skipped.
        Set<Scope> set = new HashSet<>(ss.length);
        int length = ss.length;
        int next = stateIndex + 71;
        stateSeed = next % 128;
        while (true) {
            int parity2 = next % 2;
            if (index >= length) {
                break;
            }
            String s = ss[index];
            // TextUtils.isEmpty treats null and zero-length strings alike, so both kinds are
            // dropped instead of reaching the Scope constructor.
            if (!TextUtils.isEmpty(s)) {
                set.add(new Scope(s));
            }
            index++;
            // The counters advance once per processed element, each wrapping at 128.
            next = stateSeed + 25;
            stateIndex = next % 128;
        }
        int after = stateIndex + 49;
        stateSeed = after % 128;
        int parity3 = after % 2;
        return set;
    }

    /**
     * Returns an array with the same length as scopes, where slot k holds getScopeUri() of
     * scopes[k]. A null element fails on that call.
     */
    public static String[] toScopeString(Scope[] scopes) {
        int parity = 2 % 2;
        int next = stateIndex + 39;
        stateSeed = next % 128;
        int parity2 = next % 2;
        char[] cs = {};
        int index = 0;
        int seed = 16978 - ImageFormat.getBitsPerPixel(0);
        Object[] os = new Object[1];
        decodeString(cs, seed, os);
        Preconditions.checkNotNull(scopes, ((String) os[0]).intern());
        // Sizing the result to the input keeps indexes aligned one-to-one between the two arrays.
        String[] ss = new String[scopes.length];
        while (index < scopes.length) {
            ss[index] = scopes[index].getScopeUri();
            index++;
            int after = stateSeed + 57;
            stateIndex = after % 128;
            int parity3 = after % 2;
        }
        return ss;
    }

    /**
     * The order of the returned strings follows the set's iterator, so callers should not rely on
     * it.
     */
    public static String[] toScopeString(Set<Scope> set) {
        int parity = 2 % 2;
        int next = stateIndex + 89;
        stateSeed = next % 128;
        String[] ss;
        if (next % 2 == 0) {
            char[] cs = {};
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of AudioTrack.getMaxVolume() picks the shift amount. For a positive volume,
            // 29609 >> 1 gives 14804.
            int seed = 29609 >> (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(cs, seed, os);
            Preconditions.checkNotNull(set, ((String) os[0]).intern());
            ss = toScopeString(set.toArray(new Scope[set.size()]));
        } else {
            char[] cs = {};
            float maxVolume = AudioTrack.getMaxVolume();
            // For a positive volume, the seed is 16980 - 1 = 16979.
            int seed = 16980 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(cs, seed, os);
            Preconditions.checkNotNull(set, ((String) os[0]).intern());
            ss = toScopeString(set.toArray(new Scope[set.size()]));
        }
        return ss;
    }

    /**
     * Decodes the given characters with the given seed and stores the string in {@code os[0]}.
     */
    private static void decodeString(char[] cs, int seed, Object[] os) {
        // Works in two passes over cs. The first pass turns each char into a masked long in ls
        // through a cached reflective method. The second pass narrows each long back to a char and
        // builds the string. sizePair.first is the index and sizePair.second holds the seed.
        // Neither loop increments first itself, so both depend on the invoked step method
        // advancing it.
        try {
            int parity = 2 % 2;
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = cs.length;
            // One slot per input char, consumed by index in the second pass.
            long[] ls = new long[length];
            sizePair.first = 0;
            Throwable e;
            while (true) {
                if (sizePair.first >= cs.length) {
                    char[] cs1 = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        if (sizePair.first >= cs.length) {
                            os[0] = new String(cs1);
                            return;
                        }
                        int i5 = sequenceSlotB + 95;
                        sequenceSlotA = i5 % 128;
                        if (i5 % 2 != 0) {
                            cs1[sizePair.first] = (char) (int) ls[sizePair.first];
                            try {
                                Object[] os1 = {sizePair, sizePair};
                                Object cached = ReflectionCache.methodCache.get(-463661606);
                                if (cached == null) {
                                    int i2 = TextUtils.indexOf("", '0') + 1;
                                    char c2 = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    cached = ((Class) ReflectionCache.loadClass(i2, c2,
                                            12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-463661606, cached);
                                }
                                ((Method) cached).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of the stored long.
                        cs1[sizePair.first] = (char) (int) ls[sizePair.first];
                        try {
                            Object[] os1 = {sizePair, sizePair};
                            // A Method is looked up once per key and stored in
                            // ReflectionCache.methodCache, so later calls skip the class load and
                            // getMethod.
                            Object cached = ReflectionCache.methodCache.get(-463661606);
                            if (cached == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int i2 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                char c2 = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                cached = ((Class) ReflectionCache.loadClass(i2, c2,
                                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, cached);
                            }
                            ((Method) cached).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Reached only after a step call in the second pass failed. It leaves the
                    // outer loop with e set for the unwrapping below.
                    break;
                }
                // The counter update wraps at 128, and sequenceSlotB starts at 1.
                int next = sequenceSlotA + 125;
                sequenceSlotB = next % 128;
                int parity2 = next % 2;
                int index = sizePair.first;
                char c2 = cs[sizePair.first];
                long longValue;
                try {
                    // The current char, boxed as an int, goes with sizePair to the three-argument
                    // method. Its Long result is the raw value for this position.
                    Object[] os1 = new Object[3];
                    os1[2] = sizePair;
                    os1[1] = sizePair;
                    os1[0] = (int) c2;
                    Object cached = ReflectionCache.methodCache.get(1805159722);
                    if (cached == null) {
                        int i3 = TextUtils.lastIndexOf("", '0') + 1;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        cached = ((Class) ReflectionCache.loadClass(i3,
                                (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                11 - TextUtils.indexOf("", ""))).getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1805159722, cached);
                    }
                    longValue = (Long) ((Method) cached).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // xorKey is not reassigned during a call, so every position is masked with the
                // same value.
                ls[index] = longValue ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] os1 = {sizePair, sizePair};
                    Object cached = ReflectionCache.methodCache.get(-463661606);
                    if (cached == null) {
                        int argb = Color.argb(0, 0, 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        cached = ((Class) ReflectionCache.loadClass(argb, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, cached);
                    }
                    ((Method) cached).invoke(null, os1);
                    // Continues the first pass only after the step call succeeds. Any failure
                    // falls through to the break with e set.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflection wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the real error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
