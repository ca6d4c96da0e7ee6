/*
 * Helpers that wipe byte and char arrays, permute bytes and undo the permutation, XOR two
 * equal-length arrays, widen bytes to chars, fill identity indexes and shuffle in place. Both
 * permute and wipe call dispatch, which picks its branch from the sum of its mode and seed
 * arguments. When xorBytes rejects its inputs, it gets the exception message from blockDecrypt,
 * which runs a 16-round Feistel pass over packed ints using subkeys mapped from keyTable by
 * reflectively resolved methods. Most methods read and rewrite the static phase counters, so the
 * branch a call takes can depend on earlier calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Random;

public final class ByteArrays {
    /**
     * Nearly every method here reads these four counters and rewrites them modulo 128, which keeps
     * them in 0..127 once updated, and their parity picks between branches; they are shared static
     * state with no synchronization.
     */
    private static int phaseA = 0;
    private static int phaseB = 1;
    private static int phaseC = 0;
    private static int phaseD = 1;

    // Permutes args[0] by args[1], or fills args[0] with -1, depending on the mode/seed pair.
    public static Object dispatch(final Object[] args, final int mode, final int seed, final int callerHash) {
        int notSeed = ~seed;
        int notEither = ~(callerHash | seed);
        Object outcome;
        // Working the bitwise terms out case by case, this expression reduces to mode + seed, and
        // callerHash cancels out. wipe passes 1306258192 and -1306258191, which sum to 1 and
        // select the fill branch. permute passes -118084725 and 118084725, which sum to 0 and
        // select the permutation branch.
        if (mode * -391 + seed * -195 + (~(notSeed | mode) | notEither) * -196 + (seed | mode) * 392
                + (~(~mode | notSeed) | notEither) * 196 != 1) {
            int i = 0;
            final byte[] source = (byte[]) args[0];
            final byte[] perm = (byte[]) args[1];
            int unused = 2 % 2;
            // The result has source's length, but only the first perm.length slots are written and
            // any others stay 0. Each perm entry must be a valid non-negative index into source,
            // because a byte of 128 or more reads as negative and throws.
            byte[] result = new byte[source.length];
            outcome = result;
            int counter = phaseA + 107;
            phaseB = counter % 128;
            if (counter % 2 == 0) {
                int unusedRemainder = 4 % 3;
            }
            while (i < perm.length) {
                int step = phaseB + 55;
                phaseA = step % 128;
                if (step % 2 != 0) {
                    result[i] = source[perm[i]];
                    i += 26;
                    continue;
                }
                // result[i] takes source[perm[i]]. For example, source {10,20,30} with perm
                // {2,0,1} gives {30,10,20}, and unpermute with the same perm turns that back into
                // {10,20,30}.
                result[i] = source[perm[i]];
                i++;
            }
        } else {
            // The fill branch changes args[0] in place and returns null, so wipe ignores the
            // return value.
            outcome = fillNegativeOne(args);
        }
        return outcome;
    }

    /**
     * Takes the target array from fnoArgs[0] and overwrites its contents rather than allocating a
     * new array.
     */
    private static Object fillNegativeOne(final Object[] fnoArgs) {
        int i = 0;
        final byte[] fnoBuf = (byte[]) fnoArgs[0];
        int unused = 2 % 2;
        // A null array has nothing to wipe, and on this path the method returns without touching
        // anything.
        if (fnoBuf == null) {
            int counter = phaseA + 123;
            phaseB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return null;
        }
        for (; i < fnoBuf.length; i++) {
            int counter = phaseA + 57;
            phaseB = counter % 128;
            int parity = counter % 2;
            // Writing -1 sets every bit of the byte (0xFF), which overwrites the previous
            // contents.
            fnoBuf[i] = -1;
        }
        return null;
    }

    /**
     * Encoded subkey source for blockDecrypt; each entry is passed through a reflectively resolved
     * int-to-int method before use, and the result needs at least 18 entries because indices 16
     * and 17 are read.
     */
    private static int[] keyTable = {};

    // Decodes packed int blocks into a string of the given length, stored in out[0].
    private static void blockDecrypt(final int[] source, int seed, final Object[] out) {
        try {
            int unused = 2 % 2;
            final BlowfishBlock block = new BlowfishBlock();
            final char[] temp = new char[4];
            // Each source int becomes two 16-bit chars, so two source ints fill four result slots.
            final char[] result = new char[source.length * 2];
            int[] k = keyTable;
            Throwable failure;
            decode: {
                if (k != null) {
                    final int len = k.length;
                    final int[] s = new int[len];
                    int counter = phaseD + 11;
                    phaseC = counter % 128;
                    int parity = counter % 2;
                    int i = 0;
                    while (i < len) {
                        int step = phaseC + 27;
                        phaseD = step % 128;
                        if (step % 2 == 0) {
                            int entry = k[i];
                            int value;
                            try {
                                Object[] callArgs = {entry};
                                // The resolved Method is stored in DynamicClasses.methodCache
                                // under the same key it is read with, so later passes can reuse it
                                // instead of looking it up again.
                                Object method = DynamicClasses.methodCache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) DynamicClasses.load(ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) (KeyEvent.keyCodeFromString("") + 54145),
                                            11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", int.class);
                                    DynamicClasses.methodCache.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // A failed reflective call leaves the decode block; below, the
                                // wrapped cause (the target's own exception from Method.invoke) is
                                // rethrown when one exists.
                                failure = e;
                                break decode;
                            }
                            s[i] = value;
                            i <<= 1;
                            continue;
                        }
                        int entry = k[i];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            Object method = DynamicClasses.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) DynamicClasses.load(TextUtils.getTrimmedLength(""),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", int.class);
                                DynamicClasses.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        s[i] = value;
                        i++;
                    }
                    k = s;
                }
                // The new s takes its length from the first mapped table, and its contents are
                // copied from the second mapping of keyTable below.
                final int len = k.length;
                final int[] s = new int[len];
                int[] k2 = keyTable;
                if (k2 != null) {
                    final int len2 = k2.length;
                    final int[] t = new int[len2];
                    for (int i = 0; i < len2; i++) {
                        int entry = k2[i];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            Object method = DynamicClasses.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) DynamicClasses.load(TextUtils.lastIndexOf("", '0') + 1,
                                        (char) (Color.alpha(0) + 54145),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                                DynamicClasses.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        t[i] = value;
                    }
                    k2 = t;
                }
                // Copies len entries, so both mappings must have the same length, which holds
                // because both start from keyTable.
                System.arraycopy(k2, 0, s, 0, len);
                block.roundCount = 0;
                blocks: while (true) {
                    // roundCount counts source ints. Each block reads roundCount and roundCount +
                    // 1, so source must hold an even number of ints. This method never advances
                    // roundCount itself after setting it to 0; the loop only moves forward through
                    // the call made with (block, block) after each block.
                    if (block.roundCount < source.length) {
                        temp[0] = (char) (source[block.roundCount] >> 16);
                        temp[1] = (char) source[block.roundCount];
                        temp[2] = (char) (source[block.roundCount + 1] >> 16);
                        temp[3] = (char) source[block.roundCount + 1];
                        // The chars are unsigned, so high << 16 plus low rebuilds the original
                        // 32-bit int exactly. For example, 0x12345678 splits into 0x1234 and
                        // 0x5678 and recombines to the same value.
                        block.blockLeft = (temp[0] << 16) + temp[1];
                        block.blockRight = (temp[2] << 16) + temp[3];
                        // Reversing the subkeys runs the rounds in the opposite key order. The
                        // second reverse after the block restores the order, so every block starts
                        // from the same arrangement.
                        BlowfishBlock.reverseArray(s);
                        for (int rc = 0; rc < 16; rc++) {
                            // Each round XORs the left half with one subkey and feeds it through
                            // feistelRound and the reflective combiner. The halves then rotate, so
                            // the combined value becomes the new right half.
                            block.blockLeft ^= s[rc];
                            int fr = BlowfishBlock.feistelRound(block.blockLeft);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = block;
                                callArgs[2] = block;
                                callArgs[1] = fr;
                                callArgs[0] = block;
                                Object method = DynamicClasses.methodCache.get(2048236320);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) DynamicClasses.load((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) - 1,
                                            (char) (View.MeasureSpec.getMode(0) + 54145),
                                            ExpandableListView.getPackedPositionGroup(0L) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    DynamicClasses.methodCache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = value;
                        }
                        // Undoes the last round's rotation, then whitens the halves with the final
                        // two subkeys, s[16] and s[17].
                        int left = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = left;
                        block.blockRight ^= s[16];
                        block.blockLeft ^= s[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // Unsigned shifts split each 32-bit half back into two 16-bit chars for
                        // the output.
                        temp[0] = (char) (block.blockLeft >>> 16);
                        temp[1] = (char) block.blockLeft;
                        temp[2] = (char) (block.blockRight >>> 16);
                        temp[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(s);
                        // Each two-int block writes four chars at twice its source index, matching
                        // the size of result.
                        result[block.roundCount * 2] = temp[0];
                        result[block.roundCount * 2 + 1] = temp[1];
                        result[block.roundCount * 2 + 2] = temp[2];
                        result[block.roundCount * 2 + 3] = temp[3];
                        try {
                            Object[] callArgs = {block, block};
                            Object method = DynamicClasses.methodCache.get(-1011381575);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) DynamicClasses.load(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                DynamicClasses.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            // Unwraps the exception that Method.invoke wrapped, so callers see the
                            // target's own exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // seed is the char count passed to the String constructor, so it must be
                    // between 0 and result.length, which is twice source.length.
                    out[0] = new String(result, 0, seed);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape although this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true for a null array or one of length 0, and false once a non-empty array is seen.
     */
    public static boolean isEmpty(byte[] buf) {
        int unused = 2 % 2;
        boolean empty = true;
        if (buf != null) {
            int counter = phaseA + 1;
            int next = counter % 128;
            phaseB = next;
            int parity = counter % 2;
            int length = buf.length;
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (length != 0) {
                next += 45;
                phaseA = next % 128;
                int nextParity = next % 2;
                return false;
            }
        }
        int step = phaseB + 53;
        phaseA = step % 128;
        int stepParity = step % 2;
        return empty;
    }

    public static void wipe(byte[] b) {
        // The mode and seed here sum to 1, so dispatch fills b with -1. The timestamp argument has
        // no effect on which branch runs.
        dispatch(new Object[]{b}, 1306258192, -1306258191, (int) System.currentTimeMillis());
    }

    /**
     * Wipes each varargs array in turn through the same dispatch fill branch that wipe uses.
     */
    public static void wipeAll(byte[]... arrays) {
        int unused = 2 % 2;
        int counter = phaseB + 65;
        int next = counter % 128;
        phaseA = next;
        int i;
        if (counter % 2 != 0) {
            i = 1;
        } else {
            i = 0;
        }
        next += 3;
        phaseB = next % 128;
        int parity = next % 2;
        while (i < arrays.length) {
            int step = phaseB + 27;
            phaseA = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{arrays[i]}, 1306258192, -1306258191, (int) System.currentTimeMillis());
                i += 50;
                continue;
            }
            // The usual step wipes arrays[i] and moves to the next array.
            dispatch(new Object[]{arrays[i]}, 1306258192, -1306258191, (int) System.currentTimeMillis());
            i++;
        }
    }

    public static char[] bytesToChars(final byte[] buf) {
        int unused = 2 % 2;
        int length = buf.length;
        final char[] value = new char[length];
        int i = 0;
        while (i < length) {
            int counter = phaseA + 115;
            int next = phaseB = counter % 128;
            int parity = counter % 2;
            value[i] = (char) buf[i];
            i++;
            int step = next + 75;
            phaseA = step % 128;
            int stepParity = step % 2;
        }
        return value;
    }

    /**
     * Changes buf in place and returns the same array.
     */
    public static byte[] fillIdentity(final byte[] buf) {
        int unused = 2 % 2;
        int counter = phaseB + 63;
        phaseA = counter % 128;
        int parity = counter % 2;
        for (int i = 0; i < buf.length; i++) {
            // The cast wraps past 127, so index 128 stores -128. Such arrays work as permute or
            // unpermute tables only up to length 128.
            buf[i] = (byte) i;
        }
        int step = phaseB + 75;
        phaseA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return buf;
    }

    // Shuffles buf in place with SecureRandom swaps; returns an untouched copy if an index repeats.
    public static byte[] shuffle(final byte[] buf) {
        try {
            int unused = 2 % 2;
            int counter = phaseB + 75;
            phaseA = counter % 128;
            if (counter % 2 != 0) {
                int crash = 18 / 0;
            }
            Throwable failure;
            mix: {
                Object sr;
                try {
                    // SecureRandom is created reflectively; if that fails, its cause (or the error
                    // itself) is rethrown.
                    sr = Class.forName("java.security.SecureRandom").getDeclaredConstructor().newInstance();
                } catch (final Throwable e) {
                    failure = e;
                    break mix;
                }
                AbstractCollection tb = new ArrayList<>();
                // Cloned before any swap, so tc keeps the original order.
                final byte[] tc = buf.clone();
                int i = 0;
                while (true) {
                    if (i < buf.length) {
                        int length = buf.length;
                        int step = phaseB + 123;
                        phaseA = step % 128;
                        int parity = step % 2;
                        int index;
                        try {
                            Object[] callArgs = {length};
                            // Random.nextInt is invoked on the SecureRandom instance (a Random
                            // subclass), giving an index in 0..length-1.
                            index = (Integer) Random.class.getMethod("nextInt", int.class).invoke(sr, callArgs);
                        } catch (final Throwable e) {
                            failure = e;
                            break;
                        }
                        if (!tb.contains(index)) {
                            tb.add(Integer.toString(index));
                            // Swaps position i with the random index in place, so buf itself is
                            // changed as well as returned.
                            byte tmp = buf[i];
                            buf[i] = buf[index];
                            buf[index] = tmp;
                            i++;
                            continue;
                        }
                        return tc;
                    }
                    // Reached once i has walked the whole array; buf holds the shuffled bytes.
                    return buf;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new array; neither input is changed.
     */
    public static byte[] xorBytes(final byte[] a, final byte[] b) {
        int unused = 2 % 2;
        boolean firstEmpty = isEmpty(a);
        int i = 1;
        if (!firstEmpty) {
            int counter = phaseB + 41;
            phaseA = counter % 128;
            if (counter % 2 != 0) {
                isEmpty(b);
                throw null;
            }
            if (!isEmpty(b)) {
                // Only equal, non-zero lengths get through to the XOR.
                if (a.length == b.length) {
                    int step = phaseA + 27;
                    phaseB = step % 128;
                    int length;
                    final byte[] result;
                    if (step % 2 == 0) {
                        length = a.length;
                        result = new byte[length];
                    } else {
                        length = a.length;
                        result = new byte[length];
                        i = 0;
                    }
                    for (; i < length; i++) {
                        // For example, {0x0F, 0xF0} XOR {0xFF, 0xFF} gives {0xF0, 0x0F}.
                        result[i] = (byte) (a[i] ^ b[i]);
                    }
                    return result;
                }
                final int argh = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 67;
                final Object[] a2 = new Object[1];
                // When the lengths differ, the exception message comes from blockDecrypt, which
                // stores its string in a2[0].
                blockDecrypt(new int[0], argh, a2);
                final String m = ((String) a2[0]).intern();
                int step = phaseB + 53;
                phaseA = step % 128;
                int parity = step % 2;
                throw new IllegalArgumentException(m);
            }
        }
        // Reached when either input is null or empty; that case uses a different message seed than
        // the length mismatch.
        final int argh = KeyEvent.keyCodeFromString("") + 28;
        final Object[] a2 = new Object[1];
        blockDecrypt(new int[0], argh, a2);
        final String m = ((String) a2[0]).intern();
        throw new IllegalArgumentException(m);
    }

    public static byte[] permute(final byte[] buf, final byte[] perm) {
        // The mode and seed here sum to 0, so dispatch takes the permutation branch and returns a
        // new array.
        return (byte[]) dispatch(new Object[]{buf, perm}, -118084725, 118084725, (int) System.currentTimeMillis());
    }

    /**
     * Inverts permute: each byte at position i goes back to index perm[i]. perm entries must be
     * non-negative and less than buf.length.
     */
    public static byte[] unpermute(final byte[] buf, final byte[] perm) {
        int unused = 2 % 2;
        int current = phaseA;
        int i = 1;
        int counter = current + 1;
        phaseB = counter % 128;
        final byte[] value;
        if (counter % 2 == 0) {
            value = new byte[buf.length];
        } else {
            value = new byte[buf.length];
            i = 0;
        }
        for (; i < perm.length; i++) {
            int step = phaseB + 33;
            phaseA = step % 128;
            int parity = step % 2;
            // For example, perm {2,0,1} with buf {30,10,20} gives value[2]=30, value[0]=10 and
            // value[1]=20, which recovers {10,20,30}.
            value[perm[i]] = buf[i];
        }
        int step = phaseB + 77;
        phaseA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Overwrites the char arrays in place.
     */
    public static void wipeChars(char[]... arrays) {
        int unused = 2 % 2;
        int len = arrays.length;
        int counter = phaseB + 43;
        phaseA = counter % 128;
        int parity = counter % 2;
        for (int i = 0; i < len; i++) {
            final char[] t = arrays[i];
            // Null entries in the varargs are skipped.
            if (t != null) {
                int j = 0;
                while (j < t.length) {
                    int step = phaseA + 109;
                    phaseB = step % 128;
                    if (step % 2 == 0) {
                        t[j] = '\u0dec';
                        j += 90;
                        continue;
                    }
                    t[j] = '\u00ff';
                    j++;
                }
            }
        }
        int step = phaseB + 33;
        phaseA = step % 128;
        int stepParity = step % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
