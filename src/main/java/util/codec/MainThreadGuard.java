/*
 * Rejects calls made off the main thread by comparing the main looper with the calling thread's
 * looper. The exception message is built only on that failing path, through decodeChars over this
 * class's 36 stored characters. decodeChars maps each character through reflectively resolved
 * methods cached in ReflectionCache.methodCache. It then slices, runs a per-character signal pass
 * and finally rotates, reverses and subtracts a salt as args request. The static counters here are
 * separate from Dimensions' counters and are updated as decoding runs.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class MainThreadGuard {
    /**
     * These static counters are updated during decoding and read to choose branches. They are
     * shared by every call.
     */
    private static int decodeIndexA;
    private static int decodeIndexB = 1;
    private static int stateIndexB = 1;
    private static int stateIndexC;
    /**
     * These 36 stored characters are the whole input for assertMainThread's message.
     */
    private static char[] encodedChars = new char[]{
            43073, 43314, 43293, 43292, 43284, 43286, 43273, 43317, 43312, 43284, 43294, 43280, 43313, 43325, 43281,
            43273, 43317, 43313, 43273, 43275, 43287, 43324, 43325, 43295, 43283, 43287, 43281, 43293, 43322, 43325,
            43292, 43322, 43317, 43276, 43279, 43290};

    /**
     * Throws an IllegalStateException when not called on the main thread.
     */
    public static void assertMainThread() {
        int i2 = 2 % 2;
        int i = stateIndexC + 1;
        stateIndexB = i % 128;
        int i1 = i % 2;
        // Looper.myLooper() returns null on a thread that has no looper, so such a thread fails
        // this test like any other non-main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            int i3 = stateIndexC + 15;
            stateIndexB = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        // Decodes the whole array: offset 0, length 36, 194 subtracted from every character, no
        // rotation, reversed at the end.
        int[] args = new int[]{0, 36, 194, 0};
        // There is one flag per character, matching the length of 36. A 1 routes that position
        // through C, and a 0 routes it through A.
        byte[] signal = new byte[]{0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 1, 0, 1, 0,
                1, 1, 1, 0, 0, 1, 0, 0};
        Object[] result = new Object[1];
        decodeChars(args, signal, true, result);
        // The message is decoded again on every failing call; nothing in this class keeps it.
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Decodes a slice of the encoded characters into result[0].
     */
    private static void decodeChars(int[] args, byte[] signal, boolean reverse, Object[] result) {
        try {
            int i = 2 % 2;
            ScanFrame holder = new ScanFrame();
            int offset = args[0];
            int length = args[1];
            int salt = args[2];
            int rot = args[3];
            char[] chars = MainThreadGuard.encodedChars;
            Throwable failure;
            decode: {
                if (chars != null) {
                    int count = chars.length;
                    char[] transformed = new char[count];
                    int temp = decodeIndexB + 43;
                    decodeIndexA = temp % 128;
                    if (temp % 2 != 0) {
                        int i3 = 2 / 3;
                    }
                    // Maps all count stored characters before slicing, not only the requested
                    // range.
                    for (int index = 0; index < count; index++) {
                        char current = chars[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) current};
                            // This is the same key that Dimensions uses for its mapping method, so
                            // a Method cached by either class is reused here.
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                int i7 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(i7,
                                        (char) (54146
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        ImageFormat.getBitsPerPixel(0) + 12)).getMethod("x", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            // The static method is called with a null receiver, and its Character
                            // result is unboxed into charValue.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            // A failure jumps out of the whole decode block to the rethrow that
                            // follows it.
                            failure = t;
                            break decode;
                        }
                        transformed[index] = charValue;
                    }
                    chars = transformed;
                }
                char[] subset = new char[length];
                // offset plus length must stay within the mapped array, or arraycopy throws.
                System.arraycopy(chars, offset, subset, 0, length);
                if (signal != null) {
                    int temp = decodeIndexA + 65;
                    decodeIndexB = temp % 128;
                    int s = temp % 2;
                    char[] revealed = new char[length];
                    holder.frameId = 0;
                    char previous = '\0';
                    while (true) {
                        if (holder.frameId >= length) {
                            subset = revealed;
                            break;
                        }
                        // signal needs an entry for every position up to length; a shorter array
                        // throws ArrayIndexOutOfBoundsException.
                        if (signal[holder.frameId] == 1) {
                            int branch = decodeIndexB + 25;
                            decodeIndexA = branch % 128;
                            if (branch % 2 != 0) {
                                int position = holder.frameId;
                                char current = subset[holder.frameId];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    // Each call receives the current character and the previously
                                    // produced one, so the output is chained from left to right.
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-1142011468);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                                11 - View.resolveSize(0, 0))).getMethod("C", int.class, int.class);
                                        ReflectionCache.methodCache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                revealed[position] = charValue;
                                int i8 = 78 / 0;
                            } else {
                                int position = holder.frameId;
                                char current = subset[holder.frameId];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    // This reuses the C key, so whichever branch resolves it first
                                    // fills the cache for both.
                                    Object method = ReflectionCache.methodCache.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                                (char) (-16723071 - Color.rgb(0, 0, 0)),
                                                11 - View.MeasureSpec.getMode(0))).getMethod("C", int.class, int.class);
                                        ReflectionCache.methodCache.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                revealed[position] = charValue;
                            }
                        } else {
                            int position = holder.frameId;
                            char current = subset[holder.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                // Positions flagged 0 go through method A with the same
                                // current-and-previous pair.
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                            11 - View.MeasureSpec.getSize(0))).getMethod("A", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            revealed[position] = charValue;
                        }
                        // previous must be updated before B runs, because B receives holder and
                        // may move frameId to the next position.
                        previous = revealed[holder.frameId];
                        try {
                            // The loop never increments holder.frameId itself; the call to B,
                            // which receives holder, is the only step that can change it before
                            // the bound check.
                            Object[] callArgs = {holder, holder};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int i7 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        - 1;
                                char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(i7, classKey,
                                        11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                // Rotation is skipped for assertMainThread because its rot is 0. For other args,
                // length 5 with rot 2 turns abcde into cdeab.
                if (rot > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(subset, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, subset, length - rot, rot);
                    System.arraycopy(rotated, rot, subset, 0, length - rot);
                }
                // Mirrors the positions, so the last character of the signal pass becomes the
                // first character of the message.
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.frameId = 0;
                    while (holder.frameId < length) {
                        int temp = decodeIndexB + 65;
                        decodeIndexA = temp % 128;
                        int s = temp % 2;
                        reversed[holder.frameId] = subset[length - holder.frameId - 1];
                        holder.frameId++;
                    }
                    subset = reversed;
                }
                // With assertMainThread's salt of 194, a character of 300 becomes 106. Values
                // below 194 wrap modulo 65536 through the char cast.
                if (salt > 0) {
                    int temp = decodeIndexB + 5;
                    decodeIndexA = temp % 128;
                    int s2 = temp % 2;
                    holder.frameId = 0;
                    int temp2 = decodeIndexB + 85;
                    decodeIndexA = temp2 % 128;
                    int s = temp2 % 2;
                    while (holder.frameId < length) {
                        // This reads args[2] directly, which holds the same value as salt.
                        subset[holder.frameId] = (char) (subset[holder.frameId] - args[2]);
                        holder.frameId++;
                    }
                }
                // The caller reads result[0] as a String; it stays unset only if an exception
                // leaves earlier.
                result[0] = new String(subset);
                return;
            }
            // This is reached only through break decode. It rethrows the wrapped cause when there
            // is one, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown without being wrapped, so the caller sees
            // its original type.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so checked throwables pass without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
