/*
 * Records a suppressed throwable against its primary one in a per-instance zzo. It refuses two
 * cases: a suppressed value identical to the primary, and a null suppressed value. Each refusal
 * throws with a message produced by f. f first remaps its table through a cached reflective helper
 * and derives a grid width from d. It then decodes the input two characters at a time against a
 * grid of that width. Finally it XORs every output character with 0x359a.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

final class zzq extends zzp {
    private static int $10;
    private static int $11 = 1;
    /**
     * Counter for the zza path, paired with c. Updates are reduced modulo 128.
     */
    private static int a;
    private static int c = 1;
    /**
     * Character table that f remaps and then indexes by row * width + column.
     */
    private static char[] e = {};
    /**
     * Source character that f passes through the helper to get the grid width, localKey.
     */
    private static char d = '\u67e9';
    /**
     * Store owned by each instance. zza asks it for the entry belonging to the primary throwable
     * and adds to that.
     */
    private final zzo zza = new zzo();

    @Override
    public final void zza(Throwable t, Throwable suppressed) {
        try {
            int ignored = 2 % 2;
            int counter = zzq.a;
            int next = counter + 23;
            c = next % 128;
            int parity = next % 2;
            // The identity check comes first, so a throwable can never suppress itself. The null
            // check runs only for distinct objects.
            if (suppressed != t) {
                int branch = counter + 123;
                c = branch % 128;
                int branchParity = branch % 2;
                if (suppressed != null) {
                    counter += 43;
                    c = counter % 128;
                    int addParity = counter % 2;
                    // The collection zzo returns for t receives suppressed. Duplicates are handled
                    // by whatever that collection does.
                    zza.zza(t, true).add(suppressed);
                    int after = zzq.a + 13;
                    c = after % 128;
                    int afterParity = after % 2;
                    return;
                }
                char[] message = {};
                // Color.green(0) is 0, so the message length is 40. The sign of PointF.length(0,
                // 0) is 0, so the key byte is 116.
                int messageLength = 40 - Color.green(0);
                float length = PointF.length(0.0F, 0.0F);
                byte messageKey = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 116);
                Object[] decoded = new Object[1];
                f(message, messageLength, messageKey, decoded);
                String text = ((String) decoded[0]).intern();
                throw new NullPointerException(text);
            }
            char[] message = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos counts from boot and is positive, making the length 32.
            // combineMeasuredStates(0, 0) is 0, so the key is 11.
            int messageLength = 33 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            byte messageKey = (byte) (11 - View.combineMeasuredStates(0, 0));
            Object[] decoded = new Object[1];
            f(message, messageLength, messageKey, decoded);
            String text = ((String) decoded[0]).intern();
            try {
                Object[] args = {text, suppressed};
                // The exception is built reflectively, with the decoded text as its message and
                // suppressed as its cause.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class, Throwable.class)
                        .newInstance(args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Decodes character pairs against the table into result[0]
    private static void f(char[] input, int inputLength, byte codeKey, Object[] result) {
        try {
            int ignored = 2 % 2;
            // Carries the pair position, the two current characters, and their rows and columns
            // between the reflective helpers.
            ScanRegion region = new ScanRegion();
            char[] table = zzq.e;
            Throwable failure;
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int next = $11 + 23;
                    $10 = next % 128;
                    int parity = next % 2;
                    for (int position = 0; position < length; position++) {
                        int step = $11 + 5;
                        $10 = step % 128;
                        int stepParity = step % 2;
                        char entry = table[position];
                        char mappedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The same cache key is used here and for the width lookup below, so
                            // whichever call resolves first supplies the Method for both.
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                int blue = Color.blue(0);
                                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveClass(blue, classKey,
                                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invokeFailure) {
                            failure = invokeFailure;
                            break failed;
                        }
                        mapped[position] = mappedEntry;
                    }
                    table = mapped;
                }
                char keySource = zzq.d;
                char localKey;
                try {
                    Object[] args = {(int) keySource};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    // localKey is the grid width, meaning table index = row * localKey + column.
                    localKey = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable invokeFailure) {
                    failure = invokeFailure;
                    break failed;
                }
                char[] output = new char[inputLength];
                int pairLength;
                // An odd trailing character is decoded on its own
                if (inputLength % 2 != 0) {
                    int step = $10 + 13;
                    $11 = step % 128;
                    if (step % 2 == 0) {
                        // Worked example for the other branch: inputLength 33 gives pairLength 32,
                        // and output[32] = input[32] - codeKey.
                        pairLength = inputLength + 59;
                        output[pairLength] = (char) (input[pairLength] % codeKey);
                    } else {
                        pairLength = inputLength - 1;
                        output[pairLength] = (char) (input[pairLength] - codeKey);
                    }
                } else {
                    pairLength = inputLength;
                }
                // Pairs are decoded only when at least two characters remain. pairLength is even
                // here, so index + 1 never passes it.
                if (pairLength > 1) {
                    int outerStep = $11 + 31;
                    $10 = outerStep % 128;
                    int outerParity = outerStep % 2;
                    region.index = 0;
                    while (region.index < pairLength) {
                        region.first = input[region.index];
                        region.second = input[region.index + 1];
                        // An identical pair bypasses the table, and each character just has
                        // codeKey subtracted.
                        if (region.first == region.second) {
                            int step = $10 + 79;
                            $11 = step % 128;
                            int stepParity = step % 2;
                            output[region.index] = (char) (region.first - codeKey);
                            output[region.index + 1] = (char) (region.second - codeKey);
                        } else {
                            int located;
                            try {
                                // This helper call comes before every read of region's row and
                                // column fields in this loop. Its result is compared with
                                // secondColumn.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) localKey;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) localKey;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) localKey;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) localKey;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            (char) (Color.red(0) + 54145), 10 - TextUtils.indexOf("", '0', 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeFailure) {
                                Throwable cause = invokeFailure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeFailure;
                            }
                            if (located == region.secondColumn) {
                                int step = $11 + 11;
                                $10 = step % 128;
                                int stepParity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) localKey;
                                    args[8] = region;
                                    args[7] = (int) localKey;
                                    args[6] = (int) localKey;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) localKey;
                                    args[2] = (int) localKey;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                                (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                                TextUtils.getCapsMode("", 0, 0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable invokeFailure) {
                                    failure = invokeFailure;
                                    break failed;
                                }
                                // The second character keeps its own row and column. For example,
                                // row 2 and column 3 with width 5 give index 13.
                                int secondIndex = region.secondRow * localKey + region.secondColumn;
                                output[region.index] = table[firstIndex];
                                output[region.index + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                int step = $11 + 33;
                                $10 = step % 128;
                                int stepParity = step % 2;
                                // Same row: each column moves one to the left, wrapping around.
                                // With width 5, column 0 becomes (0 + 4) % 5 = 4.
                                region.firstColumn = (region.firstColumn + localKey - 1) % localKey;
                                region.secondColumn = (region.secondColumn + localKey - 1) % localKey;
                                int firstIndex = region.firstRow * localKey + region.firstColumn;
                                int secondIndex = region.secondRow * localKey + region.secondColumn;
                                output[region.index] = table[firstIndex];
                                output[region.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise the two columns are swapped across rows. For example,
                                // (0, 1) and (2, 3) with width 5 give indexes 3 and 11.
                                int firstIndex = region.firstRow * localKey + region.secondColumn;
                                int secondIndex = region.secondRow * localKey + region.firstColumn;
                                output[region.index] = table[firstIndex];
                                output[region.index + 1] = table[secondIndex];
                            }
                        }
                        region.index += 2;
                    }
                }
                for (int position = 0; position < inputLength; position++) {
                    // The XOR covers every position, including an odd trailing character decoded
                    // outside the pair loop.
                    output[position] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflection failures are unwrapped to their cause when one exists and rethrown
            // through rethrow$.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
