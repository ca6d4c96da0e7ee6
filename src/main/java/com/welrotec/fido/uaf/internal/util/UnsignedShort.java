/*
 * Represents an integer from 0 to 65535 as a Number and Comparable value object. Callers get
 * instances through the valueOf factories, which reject out-of-range input with an
 * IllegalArgumentException whose message comes from decryptChars. The numeric accessors, equals,
 * hashCode and compareTo all read the single stored int. Every public method also rewrites
 * flowIndex or flowCounter as another counter plus a constant modulo 128, so that state is shared
 * by all instances and callers. decryptChars turns a char array two chars at a time over 16
 * rounds, using round methods fetched by reflection and cached in ReflectionCache.methodCache.
 */
package com.welrotec.fido.uaf.internal.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class UnsignedShort extends Number implements Comparable {

    /**
     * Set once in the constructor; because the constructor is private and only valueOf(int) calls
     * it, the value is always within MIN_VALUE..MAX_VALUE.
     */
    private final int mValue;
    public static final int MIN_VALUE = 0;
    /**
     * 0xFFFF is 65535, the largest unsigned 16-bit value; both bounds are inclusive in the range
     * check.
     */
    public static final int MAX_VALUE = 0xFFFF;

    /**
     * Static counters shared by every instance and thread; each update takes another counter, adds
     * a constant and reduces modulo 128, so written values stay in 0..127.
     */
    private static int flowIndex = 1;
    private static int flowCounter = 0;
    private static int flowBase = 1;
    private static int flowNext = 0;

    /**
     * Char constants fed into the decryptChars rounds: keyA and keyB are passed straight to the
     * round method, while keyE and keyD are first XORed with a long constant and truncated to a
     * char.
     */
    private static char keyA = 0x707c;
    private static char keyB = 0xa54b;
    private static char keyD = 0x60e8;
    private static char keyE = 0x057b;

    /**
     * Private, so every instance passes through the range check in valueOf(int).
     */
    private UnsignedShort(final int value) {
        super();
        this.mValue = value;
    }

    /**
     * Allocates a new instance on every call, with no cache, so compare results with equals rather
     * than ==; for example 65535 is accepted while 65536 or -1 throws.
     */
    public static UnsignedShort valueOf(final int value) {
        int step = flowIndex + 113;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 11 / 0;
        }
        if (value < MIN_VALUE || value > MAX_VALUE) {
            char ch[] = {};
            Object[] objectArray = new Object[1];
            // The exception text is built by decryptChars, returned through the one-element array
            // and then interned.
            decryptChars(ch, TextUtils.indexOf("", '0', 0) + 19, objectArray);
            String message = ((String) objectArray[0]).intern();
            step = flowIndex + 61;
            flowCounter = step % 128;
            throw new IllegalArgumentException(message);
        }
        return new UnsignedShort(value);
    }

    /**
     * Parses with Integer.parseInt, so null or non-decimal text raises NumberFormatException
     * before the range check; a parsed value such as 70000 then fails in valueOf(int).
     */
    public static UnsignedShort valueOf(String value) {
        int step = flowCounter + 85;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            valueOf(Integer.parseInt(value));
            throw null;
        }
        UnsignedShort result = valueOf(Integer.parseInt(value));
        step = flowIndex + 95;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public int compareTo(final Object another) {
        int step = flowCounter + 5;
        flowIndex = step % 128;

        int result = this.compareTo((UnsignedShort) another);
        step = flowCounter + 105;
        flowIndex = step % 128;
        return result;
    }

    public int compareTo(final UnsignedShort another) {
        int base = flowIndex;
        flowCounter = (base + 25) % 128;

        // Both values lie in 0..65535, so the difference lies in -65535..65535 and cannot
        // overflow; for 3 compared with 10 the result is -7.
        int result = this.mValue - another.mValue;
        flowCounter = (base + 79) % 128;
        return result;
    }

    @Override
    public double doubleValue() {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 26 / 0;
        }
        flowCounter = (flowIndex + 41) % 128;

        // The int widens to double exactly.
        return this.mValue;
    }

    @Override
    public boolean equals(final Object obj) {
        int step = flowCounter + 105;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        // Equality needs both the UnsignedShort type and the same stored value, matching hashCode,
        // which returns that value.
        if (null == obj) {
            return false;
        }
        if ((obj instanceof UnsignedShort) && (this.mValue == ((UnsignedShort) obj).mValue)) {
            flowCounter = (flowIndex + 75) % 128;
            return true;
        }
        return false;
    }

    @Override
    public float floatValue() {
        int base = flowCounter;
        flowIndex = (base + 49) % 128;

        // A float's 24-bit significand holds every value up to 65535 exactly, so nothing is
        // rounded.
        float result = this.mValue;
        flowIndex = (base + 65) % 128;
        return result;
    }

    @Override
    public int hashCode() {
        int base = flowCounter;
        int step = base + 27;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        // The hash is the value itself, so equal objects share a hash and distinct in-range values
        // never collide.
        int result = this.mValue;
        flowIndex = (base + 37) % 128;
        return result;
    }

    @Override
    public int intValue() {
        flowIndex = (flowCounter + 35) % 128;

        int result = this.mValue;
        flowCounter = (flowIndex + 57) % 128;
        return result;
    }

    @Override
    public long longValue() {
        flowIndex = (flowCounter + 113) % 128;

        long result = this.mValue;
        flowCounter = (flowIndex + 105) % 128;
        return result;
    }

    // Decodes pairs of chars in 16 rounds; the round function is looked up by reflection.
    private static void decryptChars(char ch[], int ch_len, Object[] objRef) {
        // Every throwable, including checked reflection exceptions, leaves through sneakyThrow
        // unchanged and undeclared.
        try {
            // The loop index lives in a Counter object because count is never incremented here;
            // the loop advances only through the method invoked with this Counter at the end of
            // each pass.
            Counter flowIndex = new Counter();
            char[] keyword = new char[ch.length];
            flowIndex.count = 0;
            char ammendedMsg[] = new char[2];
            // Reads ch[count] and ch[count + 1] on each pass, so ch needs an even length.
            while (flowIndex.count < ch.length) {
                flowNext = (flowBase + 105) % 128;
                ammendedMsg[0] = ch[flowIndex.count];
                ammendedMsg[1] = ch[flowIndex.count + 1];
                // sum falls by 40503 after each of the 16 rounds, so the second round uses 58224 -
                // 40503 = 17721.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char right = ammendedMsg[1];
                    char left = ammendedMsg[0];
                    // By Java precedence this is (left + sum) XOR ((left << 4) + the char derived
                    // from keyE); the XOR binds looser than both additions.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    try {
                        // Both halves of a round share cache key -37219015, so the class is loaded
                        // once and every later lookup hits the cache.
                        Object method = ReflectionCache.methodCache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                    (char) (54145 - View.resolveSize(0, 0)),
                                    11 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, method);
                        }
                        // The right half is replaced from values derived from the left half; the
                        // left half is then updated from this new right half, so the two steps
                        // cannot be swapped.
                        ammendedMsg[1] = (Character) ((Method) method).invoke(null, (int) right, mixed, shifted, (int) keyA);
                    } catch (Throwable t0) {
                        // Reflective calls wrap failures, typically in InvocationTargetException;
                        // unwrapping the cause lets the original exception reach the caller.
                        final Throwable cause = t0.getCause();
                        if (null != cause) {
                            throw cause;
                        }
                        throw t0;
                    }
                    right = ammendedMsg[1];
                    mixed = right + sum ^ (right << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                    shifted = right >>> 5;
                    try {
                        Object method = ReflectionCache.methodCache.get(-37219015);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionChild(0L) + 1;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, method);
                        }
                        ammendedMsg[0] = (Character) ((Method) method).invoke(null, (int) ammendedMsg[0], mixed, shifted, (int) keyB);
                    } catch (Throwable t0) {
                        final Throwable cause = t0.getCause();
                        if (null != cause) {
                            throw cause;
                        }
                        throw t0;
                    }
                    sum -= 40503;
                    flowNext = (flowBase + 65) % 128;
                }
                // The transformed pair is written back at the same two positions it was read from.
                keyword[flowIndex.count] = ammendedMsg[0];
                keyword[flowIndex.count + 1] = ammendedMsg[1];
                try {
                    Object method = ReflectionCache.methodCache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                View.resolveSizeAndState(0, 0, 0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, flowIndex, flowIndex);
                } catch (Throwable t0) {
                    final Throwable cause = t0.getCause();
                    if (null != cause) {
                        throw cause;
                    }
                    throw t0;
                }
            }
            // Only the first ch_len chars form the result, so ch_len must not exceed ch.length or
            // the String constructor throws.
            objRef[0] = new String(keyword, 0, ch_len);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
