/*
 * Holds one float in a four-byte native block set up by the ByReference superclass, and reads and
 * writes it at offset 0 through the pointer. Every accessor also steps two static counters,
 * keeping each in 0..127. toString gets a format string from decryptInto and fills it with the
 * pointer's native address and the current value. decryptInto runs sixteen Feistel-style rounds on
 * each pair of ints, using helper methods found by reflection and cached in
 * ReflectionCache.methodCache. Any failure is unwrapped to its cause and rethrown unchecked.
 */
package com.sun.jna.ptr;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class FloatByReference extends ByReference {
    /**
     * decryptInto reads this array twice, passing each entry through a cached int-to-int method;
     * the second result becomes the round-key table, so it needs at least 18 entries whenever a
     * block is decoded, since indexes 16 and 17 are read after the rounds.
     */
    private static int[] encryptedValues = new int[0];
    /**
     * sequenceA and sequenceB are stepped only inside decryptInto, and each update takes the sum
     * modulo 128, so both stay within 0..127.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * stateA3 and stateB4 are stepped only by the instance methods, each through "% 128"; for
     * example, stateA3 = 1 gives step 92 in setValue, so stateB4 becomes 92.
     */
    private static int stateA3 = 1;
    private static int stateB4 = 0;

    public FloatByReference() {
        this(0.0f);
    }

    public FloatByReference(float value) {
        // Four bytes is exactly the size of a Java float, so the whole value sits at offset 0 with
        // nothing after it.
        super(4);
        // Writing the value here means the native slot holds the given value from construction on.
        setValue(value);
    }

    public void setValue(float value) {
        int unused = 2 % 2;
        int step = stateA3 + 91;
        stateB4 = step % 128;
        int stepParity = step % 2;
        getPointer().setFloat(0L, value);
        int nextStep = stateB4 + 25;
        stateA3 = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public float getValue() {
        int unused = 2 % 2;
        int step = stateB4 + 31;
        stateA3 = step % 128;
        int stepParity = step % 2;
        float value = getPointer().getFloat(0L);
        int nextStep = stateA3 + 85;
        stateB4 = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        int step = stateB4 + 83;
        stateA3 = step % 128;
        int stepParity = step % 2;
        // Pointer.nativeValue yields the block's address as a long; the address and the value are
        // passed to the format in that order.
        long nativeValue = Pointer.nativeValue(getPointer());
        float value = getValue();
        Object[] temp2 = {nativeValue, value};
        int[] temp3 = {};
        int length = 13 - TextUtils.getTrimmedLength("");
        Object[] temp4 = new Object[1];
        decryptInto(temp3, length, temp4);
        // The decoded pattern is interned and then filled with the address and the value.
        String format = String.format(((String) temp4[0]).intern(), temp2);
        int nextStep = stateB4 + 111;
        stateA3 = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return format;
    }

    // Decodes the encoded format string into output[0].
    private static void decryptInto(int[] encodedValues, int length, Object[] output) {
        // The outer catch sends every Throwable, checked ones included, through rethrow, so
        // decryptInto declares no exceptions.
        try {
            int unused = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] bytes = new char[4];
            // Each input int yields two 16-bit chars, so the output buffer is twice the input
            // length.
            char[] result = new char[encodedValues.length * 2];
            int[] values = encryptedValues;
            Throwable failure;
            // Breaking out of this labeled block skips straight to the failure unwrapping at the
            // end.
            resolve: {
                if (values != null) {
                    int valueCount = values.length;
                    int[] intKeyArray = new int[valueCount];
                    for (int i = 0; i < valueCount; i++) {
                        int intKey = values[i];
                        int decoded;
                        try {
                            Object[] args = {intKey};
                            // Cache key -61402054 is shared with the second loop, so the Method is
                            // resolved by loadClass at most once and then reused.
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                int tidBits = android.os.Process.myTid() >> 22;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // loadClass receives three values computed from runtime readings,
                                // and the public method taking one int is looked up on the
                                // returned class.
                                method = ((Class) ReflectionCache.loadClass(tidBits,
                                        (char) (54146
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            // A null receiver means a static method; its Integer result is unboxed
                            // into the mapped key.
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Recording the Throwable and leaving the labeled block hands it to
                            // the unwrap-and-rethrow code below.
                            failure = thrown;
                            break resolve;
                        }
                        intKeyArray[i] = decoded;
                    }
                    // Only the length of this mapped array is used later, as keyCount.
                    values = intKeyArray;
                }
                int keyCount = values.length;
                int[] target = new int[keyCount];
                // The same source is mapped a second time, and these results become the actual
                // round keys.
                int[] schedule = encryptedValues;
                if (schedule != null) {
                    int scheduleCount = schedule.length;
                    int[] decodedSchedule = new int[scheduleCount];
                    int step = sequenceA + 47;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                    for (int i = 0; i < scheduleCount; i++) {
                        int loopStep = sequenceA + 31;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int intKey = schedule[i];
                        int decoded;
                        try {
                            Object[] args = {intKey};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (54193 - AndroidCharacter.getMirror('0')),
                                        TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break resolve;
                        }
                        decodedSchedule[i] = decoded;
                    }
                    int endStep = sequenceB + 71;
                    sequenceA = endStep % 128;
                    int endParity = endStep % 2;
                    schedule = decodedSchedule;
                }
                // Both arrays were mapped from encryptedValues, so they have the same length and
                // keyCount entries copy without overflow.
                System.arraycopy(schedule, 0, target, 0, keyCount);
                // roundCount indexes encodedValues; the loop ends only when it reaches
                // encodedValues.length or a reflective call fails.
                block.roundCount = 0;
                blocks: while (true) {
                    if (block.roundCount < encodedValues.length) {
                        // Each int is split into its high and low 16 bits; the char casts keep
                        // only those 16 bits, and index roundCount + 1 must exist, so
                        // encodedValues needs an even length.
                        bytes[0] = (char) (encodedValues[block.roundCount] >> 16);
                        bytes[1] = (char) encodedValues[block.roundCount];
                        bytes[2] = (char) (encodedValues[block.roundCount + 1] >> 16);
                        bytes[3] = (char) encodedValues[block.roundCount + 1];
                        // Rebuilding from the halves restores the original int, for example
                        // 0x00120034 splits into 0x0012 and 0x0034 and rejoins as 0x00120034.
                        block.blockLeft = (bytes[0] << 16) + bytes[1];
                        block.blockRight = (bytes[2] << 16) + bytes[3];
                        // This call is paired with the one after the rounds, so each block is
                        // processed with the key table in the same arrangement.
                        BlowfishBlock.reverseArray(target);
                        int round = 0;
                        // In each round the left half is XORed with the round key and fed through
                        // feistelRound, and the reflective combine call produces the next right
                        // half.
                        while (round < 16) {
                            int roundStep = sequenceA + 59;
                            sequenceB = roundStep % 128;
                            if (roundStep % 2 == 0) {
                                block.blockLeft ^= target[round];
                                int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = feistel;
                                    args[0] = block;
                                    // Cache key 2048236320 holds a static method taking (Object,
                                    // int, Object, Object); it is called with the block in slots
                                    // 0, 2 and 3 and the feistel value in slot 1.
                                    Object method = ReflectionCache.methodCache.get(2048236320);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                                (char) (54144 - TextUtils.indexOf("", '0')),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(2048236320, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                // The halves move along: the old right becomes the new left, and
                                // the combined value becomes the new right.
                                block.blockLeft = block.blockRight;
                                block.blockRight = mixed;
                                round += 92;
                                continue;
                            }
                            block.blockLeft ^= target[round];
                            int feistel2 = BlowfishBlock.feistelRound(block.blockLeft);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = feistel2;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) (54145 - View.getDefaultSize(0, 0)),
                                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = mixed;
                            round++;
                        }
                        // This swap undoes the last round's exchange, and entries 16 and 17 are
                        // then XORed into the right and left halves.
                        int y = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = y;
                        block.blockRight ^= target[16];
                        block.blockLeft ^= target[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // Unsigned shifts split each result int into two 16-bit chars without sign
                        // extension.
                        bytes[0] = (char) (block.blockLeft >>> 16);
                        bytes[1] = (char) block.blockLeft;
                        bytes[2] = (char) (block.blockRight >>> 16);
                        bytes[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(target);
                        // The block whose ints start at index k writes chars 2k through 2k+3,
                        // which matches the doubled buffer size.
                        result[block.roundCount * 2] = bytes[0];
                        result[block.roundCount * 2 + 1] = bytes[1];
                        result[block.roundCount * 2 + 2] = bytes[2];
                        result[block.roundCount * 2 + 3] = bytes[3];
                        try {
                            Object[] args = {block, block};
                            // Cache key -1011381575 holds a static (Object, Object) method called
                            // with the block twice; when it succeeds, the loop continues with the
                            // next block.
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                int blue = Color.blue(0);
                                char seedChar = (char) (Color.blue(0) + 54145);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(blue, seedChar,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // The output is cut to the requested length rather than the full buffer.
                    output[0] = new String(result, 0, length);
                    return;
                }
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
     * The generic cast is erased at runtime, so a checked Throwable escapes without a throws
     * clause; the RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
