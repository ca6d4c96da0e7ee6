/*
 * Runs a deferred step that hands a string read from the application Context to a zzfl. When
 * zza.zzf() yields no zzfl, it logs a decoded message through zzb.zzf() and stops. Otherwise it
 * calls zzad() on the zzfl's zza, takes the Context from zzn(), and invokes, by reflection, a
 * no-argument method whose class and method names are produced by decodeChars. It then passes the
 * resulting String to zzfl.zza. Two decoders build these strings: decodePermuted reorders and
 * rewrites chars against keyLongB, and decodeChars maps each char through a reflective method and
 * masks it with keyLong. The static initialiser sets both keys.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;
import util.codec.SizePair;

final class zzfp implements Runnable {
    private static int decodeIndexA;
    private static int decodeIndexB = 1;
    private static int stateCounter = 1;
    private static long keyLong;
    private static int lastState;
    private static long keyLongB;
    private final zzga zza;
    private final zzew zzb;

    /**
     * The first argument is accepted but not stored; only the context holder and the logger source
     * are kept.
     */
    zzfp(zzfq measurementReceiverHelper, zzga appContext, zzew loggerHolder) {
        this.zza = appContext;
        this.zzb = loggerHolder;
    }

    @Override
    public final void run() {
        try {
            int i = 2 % 2;
            // zzf() is called twice, once for the check and once to fetch the connector, so both
            // calls are expected to return the same object.
            if (this.zza.zzf() == null) {
                zzey logger = this.zzb.zzf();
                char[] encoded = {};
                int key = KeyEvent.getMaxKeyCode() >> 16;
                Object[] out = new Object[1];
                decodePermuted(encoded, key, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            zzfl serviceConnector = this.zza.zzf();
            // zzad() runs before the Context is read, so anything it requires holds when zzn() is
            // called.
            serviceConnector.zza.zzad();
            Context zzn = serviceConnector.zza.zzn();
            int i1 = stateCounter + 111;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            String str;
            try {
                char[] className = {};
                int classSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 55381;
                Object[] classOut = new Object[1];
                decodeChars(className, classSeed, classOut);
                // The class is resolved from the decoded name at run time, and the method below is
                // called with a null argument list, so it must take no parameters and return a
                // String.
                Class<?> contextClass = Class.forName((String) classOut[0]);
                char[] methodName = {};
                int methodSeed = KeyEvent.keyCodeFromString("") + 29633;
                Object[] methodOut = new Object[1];
                decodeChars(methodName, methodSeed, methodOut);
                str = (String) contextClass.getMethod((String) methodOut[0], null).invoke(zzn, null);
            } catch (Throwable e) {
                // A reflective failure is unwrapped to its cause before rethrowing; the outer
                // catch then passes it up unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Whatever String the reflective call returned, null included, is handed to the
            // connector unchanged.
            serviceConnector.zza(str);
            int i3 = stateCounter + 5;
            lastState = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a permuted char sequence into a string stored in out[0].
    private static void decodePermuted(char[] encoded, int key, Object[] out) {
        try {
            int i = 2 % 2;
            CharPermuter charPermuter = new CharPermuter();
            // The permuted array's first four chars act as a rolling seed: each later char is
            // combined with the seed char at index % 4.
            char[] permuted = CharPermuter.permuteChars(keyLongB ^ 0x47351CB05EAC36FEL, encoded, key);
            charPermuter.endIndex = 4;
            int i2 = decodeIndexA + 103;
            decodeIndexB = i2 % 128;
            int i3 = i2 % 2;
            // The cursor starts at 4, so inputs of four or fewer chars skip the loop and produce
            // an empty string.
            while (charPermuter.endIndex < permuted.length) {
                int i4 = decodeIndexA + 97;
                decodeIndexB = i4 % 128;
                int i5 = i4 % 2;
                charPermuter.startIndex = charPermuter.endIndex - 4;
                int index = charPermuter.endIndex;
                // For example, at endIndex 6 the char at 6 is XORed with the char at 2, and
                // startIndex becomes 2; both go, with keyLongB, to the cached three-long method.
                long xorValue = permuted[charPermuter.endIndex] ^ permuted[charPermuter.endIndex % 4];
                long longValue = charPermuter.startIndex;
                long longValue2 = keyLongB;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = longValue2;
                    args[1] = longValue;
                    args[0] = xorValue;
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        int scrollBarSize = ViewConfiguration.getScrollBarSize() >> 8;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(scrollBarSize,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                // The decoded char overwrites the input in place, so the seed lookup at index % 4
                // always reads one of the first four chars, which this loop never changes.
                permuted[index] = charValue;
                try {
                    Object[] args = {charPermuter, charPermuter};
                    // This call, cached under -40014884, is the only thing that advances endIndex;
                    // the loop ends when it reaches permuted.length.
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        int resolveSize = View.resolveSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(resolveSize,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            // Drops the four seed chars; an input of n chars yields n - 4 chars.
            out[0] = new String(permuted, 4, permuted.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an encoded char sequence with the given seed into a string stored in out[0].
    private static void decodeChars(char[] encoded, int seed, Object[] out) {
        try {
            // sizePair.first is the cursor for both passes, and sizePair.second holds the seed,
            // which the reflective helpers read from the same object.
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = encoded.length;
            long[] values = new long[length];
            sizePair.first = 0;
            Throwable error;
            while (true) {
                // The first pass stores one long per input char; once it has covered every char,
                // the second pass narrows each long to a char.
                if (sizePair.first >= encoded.length) {
                    char[] chars = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        if (sizePair.first >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the masked long.
                        chars[sizePair.first] = (char) (int) values[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            // The same advance method, keyed -463661606, is shared by both passes;
                            // on failure the break leaves the inner loop and the outer break then
                            // reaches the common handler.
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int index = sizePair.first;
                char current = encoded[sizePair.first];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    args[0] = (int) current;
                    // The char mapper takes the char as an int and the SizePair twice, and returns
                    // a Long that is then masked.
                    Object method = ReflectionCache.methods.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The mask is keyLong XORed with a fixed constant, so keyLong has to be set by
                // int_init before the first decode.
                values[index] = longValue ^ (keyLong ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int sign = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                        char base = (char) (54144 - ExpandableListView.getPackedPositionChild(0L));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(sign, base,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                // Reached only when the advance call fails; a successful call continues the loop.
                break;
            }
            // Both passes leave their loops with error set only on failure; success returns from
            // inside the second pass.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void int_init() {
        // Called first from the static initialiser, so keyLong is set before any decodeChars call
        // can read it.
        keyLong = 8104644296884750934L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        int_init();
        // keyLongB is set in the same initialiser, before any run() can call decodePermuted, which
        // uses it both as the permutation key and as an argument to each char step.
        keyLongB = -9204933866230241460L;
    }
}
