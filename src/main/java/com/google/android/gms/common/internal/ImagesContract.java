/*
 * Holds two public string constants, URL and LOCAL, which the static initializer builds when the
 * class loads. initSeed must set stepIndex first, because decodeString XORs each char's
 * transformed value with stepIndex mixed with a fixed constant. Each string gets its own numeric
 * seed, handed to decodeString through SizePair.second, and the reflected transforms are resolved
 * and cached through ReflectionCache.
 */
package com.google.android.gms.common.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Final class with only static members, serving as a holder for the two constants.
 */
public final class ImagesContract {
    private static int cursorA;
    private static int cursorB = 1;
    private static int seedOffset;
    /**
     * 64-bit mask set by initSeed; decodeString XORs it, together with a fixed constant, into
     * every value.
     */
    private static long stepIndex;
    /**
     * Assigned at runtime in the static block, so it is not a compile-time constant; other classes
     * read it from this class instead of inlining it.
     */
    public static final String URL;
    public static final String LOCAL;
    private static int counter;
    
    /**
     * Must run before any decodeString call; the static block calls it right after setting
     * counter.
     */
    static void initSeed() {
        ImagesContract.stepIndex = -681787353811115266L;
    }
    
    static {
        ImagesContract.counter = 1;
        initSeed();
        final int n = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10301;
        final Object[] array = new Object[1];
        // Each constant uses its own seed and its own holder; the one-element Object array is how
        // decodeString hands back its String.
        decodeString(new char[0], n, array);
        URL = ((String) array[0]).intern();
        final int n1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29629;
        final Object[] array1 = new Object[1];
        decodeString(new char[0], n1, array1);
        LOCAL = ((String) array1[0]).intern();
        final int step = ImagesContract.seedOffset + 1;
        ImagesContract.counter = step % 128;
        final int parity = step % 2;
    }
    
    // Decodes each char with the seed and stores the resulting string in array2[0].
    private static void decodeString(final char[] array, final int n, final Object[] array2) {
        try {
            final int n1 = 2 % 2;
            final SizePair sizePair = new SizePair();
            // The seed sits in SizePair.second and the index in SizePair.first, so the reflected
            // calls that receive sizePair can read and change both.
            sizePair.second = n;
            final int length = array.length;
            final long[] array3 = new long[length];
            sizePair.first = 0;
            int step = ImagesContract.cursorB + 57;
            ImagesContract.cursorA = step % 128;
            int parity = step % 2;
            while (sizePair.first < array.length) {
                final int index = sizePair.first;
                final char c = array[sizePair.first];
                final long value;
                try {
                    final Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    args[0] = (int) c;
                    // Per-char transform: a reflected (int, Object, Object) method takes the char
                    // and the SizePair twice and returns a long.
                    Object method = ReflectionCache.methodCache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask stepIndex XOR the constant is the same for every char, since both
                // operands are fixed while the loop runs.
                array3[index] = value ^ (ImagesContract.stepIndex ^ 0x827AF114BA35298FL);
                // Advances sizePair.first
                try {
                    final Object[] args = {sizePair, sizePair};
                    // The index advance is delegated to a reflected (Object, Object) method, so
                    // the loop exits only once that call moves sizePair.first to array.length.
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (View.combineMeasuredStates(0, 0) + 54145), 10 - TextUtils.indexOf("", '0')))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                step = ImagesContract.cursorA + 43;
                ImagesContract.cursorB = step % 128;
                parity = step % 2;
            }
            // Second pass narrows each long to a char, giving one output char per input char.
            final char[] array4 = new char[length];
            sizePair.first = 0;
            while (sizePair.first < array.length) {
                // Narrowing keeps only the low 16 bits, so 0x10041 becomes the char 0x0041.
                array4[sizePair.first] = (char) (int) array3[sizePair.first];
                try {
                    final Object[] args = {sizePair, sizePair};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final int step2 = ImagesContract.cursorB + 81;
                ImagesContract.cursorA = step2 % 128;
                if (step2 % 2 != 0) {
                    final int unused = 5 / 5;
                }
            }
            array2[0] = new String(array4);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Unchecked-cast throw that lets checked exceptions from reflection leave decodeString
     * unwrapped; it never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
