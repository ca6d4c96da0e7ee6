/*
 * Builds the public constant CONTENT once, when the class loads, by turning an 802-char array into
 * a String through decodeString. The static block sets xorKey through initKey first, because every
 * decoded char depends on it, then passes a seed and a one-slot array that receives the result.
 * decodeString makes two passes driven by a SizePair whose first field is the position: the first
 * maps each char to a long through a reflectively loaded helper and mixes in the key, and the
 * second narrows those longs back to chars. Reflected methods are stored in ReflectionCache.cache
 * under fixed int keys, so later calls reuse them instead of looking them up again, and failures
 * are rethrown without being wrapped.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class AuthenticatorSignAssertionJsonSchema {
    // Opaque flow counters updated while decoding.
    private static int phase;
    private static int stage = 1;
    private static int baseOffset;
    /**
     * Stays zero until initKey runs, so any decode that starts before initKey would mix with the
     * wrong key.
     */
    private static long xorKey;
    /**
     * Assigned only once the static block finishes decoding, and interned so that equal strings
     * elsewhere share this one instance.
     */
    public static final String CONTENT;
    private static int cursor;

    static {
        try {
            cursor = 1;
            // Must come before decodeString, which reads xorKey for each char.
            initKey();
            char[] encoded = new char[802];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(encoded, 0, 802);
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 13963;
            // Gives decodeString an out-parameter, because it returns void and writes its String
            // into slot 0.
            Object[] out = new Object[1];
            decodeString(encoded, measureSpec, out);
            // The cast relies on decodeString always storing a String in slot 0 whenever it
            // returns normally.
            CONTENT = ((String) out[0]).intern();
            int next = baseOffset + 79;
            // baseOffset is never assigned here, so it keeps its default of 0, and cursor becomes
            // 79 % 128 = 79.
            cursor = next % 128;
            if (next % 2 == 0) {
                int unused = 77 / 0;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the static block through rethrow, so class
            // loading fails with the original throwable.
            throw rethrow(thrown);
        }
    }

    // Decodes the encoded chars through reflectively loaded helpers and stores the result in result[0].
    private static void decodeString(char[] encoded, int seed, Object[] result) {
        try {
            int unused = 2 % 2;
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = encoded.length;
            // Keeps one long per input char from the first pass until the second pass narrows them
            // back to chars.
            long[] mixed = new long[length];
            sizePair.first = 0;
            Throwable failure;
            while (true) {
                // Once the first pass reaches the end, the position is reset to 0 and the second
                // pass walks the same range again.
                if (sizePair.first >= encoded.length) {
                    char[] decoded = new char[length];
                    sizePair.first = 0;
                    // The parity of this sum picks the branch of each step in the inner loop, and
                    // phase records it modulo 128.
                    int step = stage + 39;
                    phase = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (sizePair.first >= encoded.length) {
                            // Only here does the method return normally, after every slot of
                            // decoded has been filled.
                            result[0] = new String(decoded);
                            return;
                        }
                        int innerStep = stage + 31;
                        phase = innerStep % 128;
                        if (innerStep % 2 != 0) {
                            // Casting through int keeps only the low 16 bits of the mixed long, so
                            // higher bits set by the mixing step are dropped.
                            decoded[sizePair.first] = (char) (int) mixed[sizePair.first];
                            try {
                                Object[] args = {sizePair, sizePair};
                                // Both branches use key -463661606 for the two-argument helper, so
                                // whichever branch runs first fills the cache for the other.
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                            (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                // A failed call ends the inner loop, and the break at the end of
                                // the outer loop then carries control to the rethrow below.
                                break;
                            }
                            throw null;
                        }
                        decoded[sizePair.first] = (char) (int) mixed[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 54144),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                // Example: with phase at 0, step is 39, stage becomes 39, and 39 is odd, so the
                // else branch and its XOR mixing run.
                int step = phase + 39;
                stage = step % 128;
                if (step % 2 == 0) {
                    int index = sizePair.first;
                    char ch = encoded[sizePair.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = sizePair;
                        args[1] = sizePair;
                        args[0] = (int) ch;
                        // Key 1805159722 holds the three-argument helper, which takes the char
                        // code as an int together with the SizePair and returns a boxed Long.
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                    11 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // ^ binds more tightly than |, so this ORs longValue with the result of xorKey
                    // ^ 0x827af114ba35298fL.
                    mixed[index] = longValue | xorKey ^ 0x827af114ba35298fL;
                    try {
                        Object[] args = {sizePair, sizePair};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    10 - ExpandableListView.getPackedPositionChild(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful step goes back to the top of the first pass, and only a
                        // failed call falls through to the break.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int index = sizePair.first;
                    char ch = encoded[sizePair.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = sizePair;
                        args[1] = sizePair;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(makeMeasureSpec,
                                    (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // XORs with the same masked key that the even branch ORs with, so the two
                    // branches can store different values for the same char.
                    mixed[index] = longValue ^ (xorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {sizePair, sizePair};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                    11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is thrown when present, and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Also catches the throws above, and passes each one on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        xorKey = -4442217884318435447L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
