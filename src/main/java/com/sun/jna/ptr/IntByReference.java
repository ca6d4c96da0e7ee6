/*
 * Holds one int in a four-byte native block and reads and writes it through the pointer; every
 * accessor also steps two static counters modulo 128. toString gets a format string from
 * decryptInto and fills it with the native address and the value. decryptInto makes two passes
 * over a char array, sharing a SizePair between them as the running index and seed. The first pass
 * maps each char to a long through a reflectively cached method and masks it with a key; the
 * second pass narrows each long back to a char. Any reflective failure is unwrapped and rethrown
 * unchecked.
 */
package com.sun.jna.ptr;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class IntByReference extends ByReference {
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int stateA4 = 1;
    private static int stateB5 = 0;
    /**
     * At the mapping step this field is XORed with a fixed long constant, and the result masks
     * every decoded long.
     */
    private static long xorKey = 1828858728459919752L;

    public IntByReference() {
        this(0);
    }

    public IntByReference(int i) {
        // Four bytes matches the size of a Java int.
        super(4);
        setValue(i);
    }

    public void setValue(int i) {
        int unused = 2 % 2;
        int step = stateB5 + 1;
        stateA4 = step % 128;
        int stepParity = step % 2;
        getPointer().setInt(0L, i);
        int nextStep = stateA4 + 107;
        stateB5 = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public int getValue() {
        int unused = 2 % 2;
        int step = stateA4 + 73;
        stateB5 = step % 128;
        Pointer pointer;
        long offset;
        if (step % 2 != 0) {
            pointer = getPointer();
            offset = 1L;
        } else {
            pointer = getPointer();
            offset = 0L;
        }
        int value = pointer.getInt(offset);
        int nextStep = stateA4 + 55;
        stateB5 = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        int step = stateA4 + 11;
        stateB5 = step % 128;
        int stepParity = step % 2;
        long nativeValue = Pointer.nativeValue(getPointer());
        int value = getValue();
        // The native address and the value are passed to the format in that order.
        Object[] temp2 = {nativeValue, value};
        char[] temp3 = new char[0];
        int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58727;
        Object[] temp4 = new Object[1];
        // The seed is stored in sizePair.second, where the reflective helpers can read it.
        decryptInto(temp3, seed, temp4);
        String format = String.format(((String) temp4[0]).intern(), temp2);
        int nextStep = stateA4 + 41;
        stateB5 = nextStep % 128;
        int nextParity = nextStep % 2;
        return format;
    }

    // Decodes the encoded format string into output[0].
    private static void decryptInto(char[] chars, int seed, Object[] output) {
        try {
            int unused = 2 % 2;
            // The same SizePair goes to every helper call, so its index (first) and seed (second)
            // carry over from one call to the next.
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = chars.length;
            long[] characters = new long[length];
            sizePair.first = 0;
            Throwable failure;
            // First pass: the loop runs until sizePair.first reaches chars.length, or breaks out
            // on the first reflective failure.
            while (true) {
                if (sizePair.first < chars.length) {
                    int step = sequenceA + 23;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                    // The index is captured before the helper calls, which receive the pair and
                    // may change it.
                    int index = sizePair.first;
                    char current = chars[sizePair.first];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = sizePair;
                        args[1] = sizePair;
                        args[0] = (int) current;
                        // Cache key 1805159722 holds a static (int, Object, Object) method that
                        // turns the current char into a long; the Method is resolved once and then
                        // reused.
                        Object method = ReflectionCache.methodCache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    11 - View.resolveSize(0, 0))).getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Each long is XORed with the combined key before it is stored at the captured
                    // index.
                    characters[index] = longValue ^ (xorKey ^ 0x827af114ba35298fL);
                    try {
                        // Cache key -463661606 is shared by both passes; no line in this loop
                        // advances sizePair.first itself, so the loop depends on this call to move
                        // it forward.
                        Object[] args = {sizePair, sizePair};
                        Object method = ReflectionCache.methodCache.get(-463661606);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                    (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                    11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int endStep = sequenceA + 41;
                    sequenceB = endStep % 128;
                    int endParity = endStep % 2;
                    continue;
                }
                // Second pass: the index is reset to 0, and each stored long is narrowed to a
                // char, keeping its low 16 bits.
                char[] chars2 = new char[length];
                sizePair.first = 0;
                while (true) {
                    if (sizePair.first >= chars.length) {
                        // Once the index covers every char, the decoded chars become the String
                        // handed back in output[0].
                        String decoded = new String(chars2);
                        int doneStep = sequenceB + 83;
                        sequenceA = doneStep % 128;
                        if (doneStep % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        output[0] = decoded;
                        return;
                    }
                    int copyStep = sequenceB + 91;
                    sequenceA = copyStep % 128;
                    if (copyStep % 2 != 0) {
                        chars2[sizePair.first] = (char) (int) characters[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object method = ReflectionCache.methodCache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                        10 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        throw null;
                    }
                    chars2[sizePair.first] = (char) (int) characters[sizePair.first];
                    try {
                        Object[] args = {sizePair, sizePair};
                        // This is the same cache entry as in the first pass; whichever call finds
                        // it empty resolves and stores the Method.
                        Object method = ReflectionCache.methodCache.get(-463661606);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int tidBits = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                            char seedChar = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(tidBits, seedChar,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown when present and the original Throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable leaves without a throws clause, and
     * callers write "throw rethrow(...)" to end the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
