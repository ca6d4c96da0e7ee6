/*
 * Provides two string checks, one turning empty strings into null and one testing for blank text,
 * plus a static initializer that builds a regex from characters decoded when the class loads.
 * Decoding shifts each input char by an offset and maps it through a reflectively resolved method
 * with a fixed key. It then optionally rotates and reverses the buffer. Every method reads and
 * advances shared static counters kept in 0..127 by modulo 128, and initKey must run before decode
 * because its key feeds each per-character call.
 */
package com.google.android.gms.common.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import util.codec.DecodeState;
import util.codec.ReflectionCache;

public class Strings {
    private static final Pattern pattern;
    /**
     * slotA/slotB form one counter pair and phase/lastPhase another; each step writes (partner +
     * constant) % 128 into the other member of its pair.
     */
    private static int slotA;
    private static int key;
    private static int lastPhase;
    private static int slotB;
    private static int phase;

    static {
        // Starting both counters at 1 fixes the sequence; for example, the first emptyToNull call
        // sets lastPhase to (1 + 55) % 128 = 56.
        Strings.slotB = 1;
        Strings.phase = 1;
        initKey();
        final char[] array = {};
        final int n = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 134;
        final int n2 = KeyEvent.getDeadChar(0, 0) + 7;
        final int n3 = (android.os.Process.myTid() >> 22) + 11;
        final Object[] obj;
        // decode returns void and hands back its string through obj[0], which the next line reads.
        decode(array, n, n2, false, n3, obj = new Object[1]);
        pattern = Pattern.compile(((String)obj[0]).intern());
        final int n4 = Strings.phase + 37;
        Strings.lastPhase = n4 % 128;
        final int n5 = n4 % 2;
    }

    private Strings() {
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so those yield null; any other input,
     * including whitespace-only text, is returned as the same reference.
     */
    public static String emptyToNull(String s) {
        final int n = 2 % 2;
        final int n2 = Strings.phase + 55;
        Strings.lastPhase = n2 % 128;
        final int n3 = n2 % 2;
        if (TextUtils.isEmpty(s)) {
            final int n4 = Strings.lastPhase + 73;
            // With phase 1 and lastPhase 56, this gives (56 + 73) % 128 = 1, restoring phase to
            // its start value.
            Strings.phase = n4 % 128;
            final int n5 = n4 % 2;
            s = null;
        }
        return s;
    }

    /**
     * Null and whitespace-only strings both count as blank; trim strips chars up to U+0020, so "
     * \t" gives true and " a " gives false.
     */
    public static boolean isEmptyOrWhitespace(final String s) {
        final int n = 2 % 2;
        final int n2 = Strings.lastPhase + 55;
        Strings.phase = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        if (s != null) {
            final boolean empty = s.trim().isEmpty();
            if (!empty) {
                return false;
            }
        }
        final int n3 = Strings.lastPhase + 31;
        Strings.phase = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
        return true;
    }

    // Decodes the shifted characters of array, optionally rotated by n2 and reversed, into array2[0].
    private static void decode(final char[] array, final int n, final int n2, final boolean b, final int n3, final Object[] array2) {
        try {
            final int n4 = 2 % 2;
            final DecodeState state = new DecodeState();
            // The output length is n3, not the input array's length, so n3 alone decides how many
            // chars are produced.
            char[] chars = new char[n3];
            state.offset = 0;
            Throwable exception;
            decodeLoop:
            while (true) {
                // Once all n3 slots are filled, the buffer is post-processed and published.
                if (state.offset >= n3) {
                    if (n2 > 0) {
                        final int n5 = Strings.slotB + 41;
                        Strings.slotA = n5 % 128;
                        final int n6 = n5 % 2;
                        state.rotation = n2;
                        final char[] copy = new char[n3];
                        System.arraycopy(chars, 0, copy, 0, n3);
                        // These two copies rotate the buffer left by n2: with n3 = 5 and n2 = 2,
                        // "abcde" becomes "cdeab".
                        System.arraycopy(copy, 0, chars, n3 - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, n3 - state.rotation);
                    }
                    if (b) {
                        final char[] reversed = new char[n3];
                        state.offset = 0;
                        while (state.offset < n3) {
                            final int n5 = Strings.slotB + 51;
                            Strings.slotA = n5 % 128;
                            final int n6 = n5 % 2;
                            // Index i takes the char from n3 - 1 - i, so "cdeab" becomes "baedc".
                            reversed[state.offset] = chars[n3 - state.offset - 1];
                            try {
                                final Object[] args = {state, state};
                                // Each method is resolved once and stored under its int key, so
                                // later calls skip the class and method lookup.
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(Color.alpha(0),
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                exception = t;
                                break decodeLoop;
                            }
                        }
                        chars = reversed;
                    }
                    array2[0] = new String(chars);
                    return;
                }
                final int n5 = Strings.slotA + 109;
                Strings.slotB = n5 % 128;
                final int n6 = n5 % 2;
                state.height = array[state.offset];
                // The offset n is added to the raw char, and the cast keeps only the low 16 bits.
                chars[state.offset] = (char) (n + state.height);
                final int offset = state.offset;
                final char c = chars[offset];
                final int key = Strings.key;
                final char decoded;
                try {
                    final Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                                (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                ExpandableListView.getPackedPositionChild(0L) + 12))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The reflective result, computed from the shifted char and the key, replaces
                    // the shifted char in place.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    exception = t;
                    break;
                }
                chars[offset] = decoded;
                // The loop body never increments state.offset itself, so the loop ends only if
                // this call advances it.
                try {
                    final Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    exception = t;
                    break;
                }
            }
            // Method.invoke wraps a failure in the called method, so the cause is unwrapped to
            // propagate the original throwable.
            final Throwable cause = exception.getCause();
            if (cause != null) {
                throw cause;
            }
            throw exception;
        } catch (Throwable undeclared) {
            // Routing through rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        // This key is passed as the second argument of every per-character call in decode.
        Strings.key = 1202472588;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes unchecked; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
