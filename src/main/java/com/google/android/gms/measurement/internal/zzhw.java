/*
 * A Runnable that first passes its stored timestamp to zzb.zzs().zzk.zza, then builds a key string
 * with b and hands that interned key and the boxed timestamp to zza on the object from
 * zzb.zzr().zzw(). The key is rebuilt on every run from the static table e by a fixed pipeline in
 * b: per-character conversion of the whole table, slicing, mask-driven chained conversion,
 * rotation, optional reversal and a subtracted shift. The conversion methods are found by
 * reflection once and kept in ReflectionCache.cache under integer keys, so later runs reuse them.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

final class zzhw implements Runnable {
    private static int $10;
    private static int $11 = 1;
    private static int a;
    private static int d = 1;
    /**
     * Holds 28 characters, exactly the length requested in run, so the slice in b spans the whole
     * table.
     */
    private static char[] e = {'\ua858', '\ua886', '\ua886', '\ua8fc', '\ua8fc', '\ua8a3', '\ua8a4', '\ua8f9', '\ua8f9',
            '\ua8fe', '\ua8fb', '\ua8f9', '\ua8fb', '\ua8a2', '\ua8af', '\ua8f9', '\ua8fe', '\ua884', '\ua887',
            '\ua8fb', '\ua8f9', '\ua8fb', '\ua8a2', '\ua8a4', '\ua8f9', '\ua8f9', '\ua88d', '\ua896'};
    private final zzhb zzb;
    private final long zza;

    /**
     * Stores both values without checks; run reads them and never changes them.
     */
    zzhw(zzhb eventLogger, long timestampMillis) {
        zzb = eventLogger;
        zza = timestampMillis;
    }

    @Override
    public final void run() {
        int parity = 2 % 2;
        int step = d + 91;
        a = step % 128;
        int stepParity = step % 2;
        // The timestamp is handed over before the key is decoded, so it is recorded even if
        // decoding later throws.
        zzb.zzs().zzk.zza(zza);
        zzey target = zzb.zzr().zzw();
        // Passes offset 0, length 28, shift 84 and rotation 26 to b, in the order b reads them.
        int[] params = {0, 28, 84, 26};
        // Holds one entry per character of the 28-character slice; in b an entry of 1 routes that
        // character to method C and 0 to method A.
        byte[] mask = {0, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 0};
        Object[] result = new Object[1];
        // With reverse false, b skips its reversal stage, and the decoded string arrives in
        // result[0].
        b(params, mask, false, result);
        // Interning makes equal keys from separate runs the same String instance.
        target.zza(((String) result[0]).intern(), Long.valueOf(zza));
        int nextStep = a + 95;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes a string from the shared character table; params holds offset, length, shift and rotation.
    private static void b(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            int parity = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = zzhw.e;
            Throwable failure;
            decode: {
                // If the table were null, this first pass would be skipped and the arraycopy below
                // would throw a NullPointerException, which the outer catch rethrows.
                if (source != null) {
                    int step = $11 + 51;
                    int stepMod = $10 = step % 128;
                    int stepParity = step % 2;
                    int sourceLength = source.length;
                    char[] decoded = new char[sourceLength];
                    int nextStep = stepMod + 63;
                    $11 = nextStep % 128;
                    int nextParity = nextStep % 2;
                    for (int position = 0; position < sourceLength; position++) {
                        char current = source[position];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // Looks up the method in the shared cache first; only on a miss is the
                            // class loaded and the method stored, so each lookup happens once per
                            // process.
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("x", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            // The method is static, so it is invoked with a null receiver and its
                            // boxed Character result is unboxed here.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the whole decode block with the failure saved; control
                            // resumes where the cause is unwrapped and rethrown.
                            break decode;
                        }
                        decoded[position] = charValue;
                    }
                    source = decoded;
                }
                char[] chars = new char[length];
                // Offset plus length must fit in the table, otherwise arraycopy throws
                // ArrayIndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    frame.index = 0;
                    // Starts at '\0' for the first character; afterwards it holds the previous
                    // output character, so each result depends on the one before it.
                    char previous = '\0';
                    while (frame.index < length) {
                        int step = $10 + 23;
                        $11 = step % 128;
                        // Both arms of the conditional test the same mask entry, so the counter
                        // value never changes which method is chosen.
                        if (step % 2 == 0 ? mask[frame.index] == 1 : mask[frame.index] == 1) {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int groupSign = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                                    char seed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(groupSign, seed,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // Feeds the character just produced into the next step of the chain.
                        previous = masked[frame.index];
                        try {
                            // The loop has no increment of its own, so it ends only if this call
                            // moves frame.index forward.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (54145 - Color.green(0)), Color.alpha(0) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation places; with length 28 and rotation 26, remainder is 2,
                // copy[26] and copy[27] land at chars[0] and chars[1], and copy[0..25] fill
                // chars[2..27]. A rotation larger than length makes remainder negative and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                // Writes characters in reverse order into a fresh array.
                if (reverse) {
                    int step = $10 + 55;
                    $11 = step % 128;
                    int stepParity = step % 2;
                    char[] reversed = new char[length];
                    frame.index = 0;
                    while (frame.index < length) {
                        reversed[frame.index] = chars[length - frame.index - 1];
                        frame.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    frame.index = 0;
                    while (frame.index < length) {
                        // Subtracts params[2], the same value as shift; with 84 each character
                        // drops by 84, and the char cast wraps any result below zero modulo 65536.
                        chars[frame.index] = (char) (chars[frame.index] - params[2]);
                        frame.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so rethrowing its cause surfaces the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every failure, including the unwrapped cause, leaves b unchanged as an unchecked
            // throw, so the method needs no throws clause.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Because generic casts are erased, the cast does nothing at run time and any Throwable,
     * checked or not, is thrown as is; the RuntimeException return type only lets callers write
     * throw rethrow$(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
