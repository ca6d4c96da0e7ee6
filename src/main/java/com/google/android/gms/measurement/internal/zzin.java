/*
 * Asks a connected service to run zzd with the stored zzm, logs a decoded message on failure, and
 * closes the call. run() gets the service from zzij.access$3000. If there is no service, it logs
 * and returns without calling access$3100. A RemoteException from the service is logged together
 * with the exception, and then access$3100 is called. decode rebuilds each message from a slice of
 * the shared encodedChars pool. It applies, in order, a reflective per-char mapping, a flag-driven
 * chained transform, a rotation, an optional reversal and an optional subtraction.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

final class zzin implements Runnable {
    /**
     * Counters kept modulo 128 whose parity selects branches. run reads runState and runParity,
     * and decode updates decodeParity from decodeState.
     */
    private static int decodeState;
    private static int decodeParity = 1;
    private static int runParity = 1;
    private static int runState;
    /**
     * Shared pool of 84 chars. The two messages use slices 0..48 and 49..83 (offset 0 count 49,
     * offset 49 count 35), which together cover the whole pool.
     */
    private static char[] encodedChars = {'\ua80b', '\ua855', '\ua873', '\ua87b', '\ua85b', '\ua853', '\ua853', '\ua879', '\ua87e',
            '\ua857', '\ua87e', '\ua873', '\ua857', '\ua85f', '\ua87b', '\ua870', '\ua855', '\ua852', '\ua84d',
            '\ua856', '\ua85f', '\ua85d', '\ua869', '\ua814', '\ua87e', '\ua848', '\ua849', '\ua855', '\ua87f',
            '\ua870', '\ua855', '\ua852', '\ua84d', '\ua856', '\ua85f', '\ua85d', '\ua86c', '\ua86a', '\ua85c',
            '\ua853', '\ua851', '\ua85d', '\ua87b', '\ua873', '\ua848', '\ua87e', '\ua870', '\ua852', '\ua855',
            '\ua80b', '\ua855', '\ua855', '\ua852', '\ua870', '\ua87e', '\ua848', '\ua873', '\ua87b', '\ua85d',
            '\ua851', '\ua853', '\ua85c', '\ua86a', '\ua86c', '\ua85d', '\ua85f', '\ua856', '\ua84d', '\ua852',
            '\ua855', '\ua870', '\ua87b', '\ua85f', '\ua857', '\ua873', '\ua87e', '\ua857', '\ua87e', '\ua879',
            '\ua853', '\ua853', '\ua85b', '\ua87b', '\ua873'};
    /**
     * zzb supplies the service and the close step. zza is the argument handed to the service's
     * zzd.
     */
    private final zzij zzb;
    private final zzm zza;

    zzin(zzij client, zzm callback) {
        zzb = client;
        zza = callback;
    }

    @Override
    public final void run() {
        int i = 2 % 2;
        int state = runState + 81;
        runParity = state % 128;
        int parity = state % 2;
        // A null result means no service is connected. The message is logged, and the return skips
        // access$3100.
        zzeo service = zzij.access$3000(zzb);
        if (service == null) {
            zzey logger = zzb.zzr().zzf();
            // The layout is offset, count, shift, rotation. Here that is 49 chars starting at 0,
            // with a rotation of 36, no shift and no reversal; flags has one entry per char, 49 in
            // all.
            int[] layout = {0, 49, 0, 36};
            byte[] flags = {1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1,
                    0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0};
            Object[] result = new Object[1];
            decode(layout, flags, false, result);
            logger.zza(((String) result[0]).intern());
            return;
        }
        try {
            // This unreachable throw makes RemoteException a possible outcome of the try body, so
            // the catch clause below stays legal Java.
            if (false) {
                throw (RemoteException) null;
            }
            service.zzd(zza);
        } catch (RemoteException e) {
            zzey logger = zzb.zzr().zzf();
            // The second message is the 35 chars from offset 49, with no rotation and no shift,
            // decoded in reverse; flags again has exactly count entries.
            int[] layout = {49, 35, 0, 14};
            byte[] flags = {1, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1,
                    1, 0, 0};
            Object[] result = new Object[1];
            decode(layout, flags, true, result);
            // Both the exception and the decoded text go to the logger. The call is still closed
            // through access$3100 before returning.
            logger.zza(((String) result[0]).intern(), e);
            zzij.access$3100(zzb);
            return;
        }
        // On success the counters advance and the call is closed through access$3100, so every
        // path that reached the service ends with that step.
        int next = runParity + 53;
        runState = next % 128;
        int nextParity = next % 2;
        zzij.access$3100(zzb);
    }

    // Decodes a slice of the char pool, described by layout and flags, into result[0].
    private static void decode(int[] layout, byte[] flags, boolean reverse, Object[] result) {
        try {
            int i = 2 % 2;
            // frame.index is the loop cursor for both the chained pass and the reversal.
            ScanFrame frame = new ScanFrame();
            int offset = layout[0];
            int count = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = zzin.encodedChars;
            Throwable failure;
            decoding: {
                // First pass: each pool char is mapped through the reflective method x into a new
                // array, leaving encodedChars itself unchanged.
                if (source != null) {
                    int length = source.length;
                    char[] unwrapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = decodeState + 115;
                        decodeParity = step % 128;
                        if (step % 2 == 0) {
                            char encodedChar = source[index];
                            char value;
                            try {
                                Object[] args = {(int) encodedChar};
                                // The Method is resolved once and then cached under this int key.
                                // Every lookup under that key asks for x(int).
                                Object method = ReflectionCache.cache.get(-61461636);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(blue,
                                            (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("x", int.class);
                                    ReflectionCache.cache.put(-61461636, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decoding;
                            }
                            unwrapped[index] = value;
                            continue;
                        }
                        char encodedChar = source[index];
                        char value;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1),
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        10 - TextUtils.indexOf("", '0', 0))).getMethod("x", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // Exceptions from Method.invoke are unwrapped to their cause when one
                            // exists.
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        unwrapped[index] = value;
                        index++;
                    }
                    source = unwrapped;
                }
                char[] chars = new char[count];
                // Only the requested slice is kept. offset + count must stay within the 84-char
                // pool, or arraycopy throws.
                System.arraycopy(source, offset, chars, 0, count);
                // flags must hold at least count entries, because every position reads
                // flags[frame.index].
                if (flags != null) {
                    char[] decoded = new char[count];
                    frame.index = 0;
                    // Each char is transformed together with the previous decoded char, starting
                    // from '\0'. A change to one position therefore changes the input for the
                    // next.
                    char previous = '\0';
                    while (frame.index < count) {
                        // A flag of 1 sends the pair (current, previous) to method C, and a flag
                        // of 0 sends it to method A. Both return the decoded char.
                        if (flags[frame.index] == 1) {
                            int step = decodeState + 77;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        int green = Color.green(0);
                                        char seed = (char) (Color.alpha(0) + 54145);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(green, seed,
                                                11 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1)))
                                                .getMethod("C", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break decoding;
                                }
                                decoded[position] = value;
                                throw null;
                            }
                            int position = frame.index;
                            char current = chars[frame.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    int mirrorOffset = AndroidCharacter.getMirror('0') - 48;
                                    char seed = (char) (54145 - View.combineMeasuredStates(0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(mirrorOffset, seed,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decoding;
                            }
                            decoded[position] = value;
                        } else {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                            (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decoding;
                            }
                            decoded[position] = value;
                        }
                        // The just-decoded char, not the original one, becomes previous for the
                        // next position.
                        previous = decoded[frame.index];
                        try {
                            // Nothing else in this loop advances frame.index, so the loop relies
                            // on B to move it forward.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                int pressShift = ViewConfiguration.getLongPressTimeout() >> 16;
                                float complexValue = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(pressShift,
                                        (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 54145),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decoding;
                        }
                    }
                    chars = decoded;
                }
                // Left-rotates the slice by rotation. With count 5, rotation 2 and "abcde", split
                // is 3: copy[2..4] goes to the front and copy[0..1] to the end, giving "cdeab".
                // For the first message, split is 49 - 36 = 13.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after the rotation, so when both are used, the rotated text is
                // what gets reversed.
                if (reverse) {
                    char[] reversed = new char[count];
                    frame.index = 0;
                    while (frame.index < count) {
                        reversed[frame.index] = chars[count - frame.index - 1];
                        frame.index++;
                        int step = decodeState + 115;
                        decodeParity = step % 128;
                        int parity = step % 2;
                    }
                    chars = reversed;
                }
                // When shift is positive, layout[2] is subtracted from each char. Both calls in
                // run pass 0, so they skip this step.
                if (shift > 0) {
                    frame.index = 0;
                    while (frame.index < count) {
                        int step = decodeState + 63;
                        decodeParity = step % 128;
                        int nextIndex;
                        if (step % 2 == 0) {
                            chars[frame.index] = (char) (chars[frame.index] >>> layout[3]);
                            nextIndex = frame.index << 1;
                        } else {
                            chars[frame.index] = (char) (chars[frame.index] - layout[2]);
                            nextIndex = frame.index + 1;
                        }
                        frame.index = nextIndex;
                    }
                }
                // The final array becomes the message. run interns it before logging.
                result[0] = new String(chars);
                return;
            }
            // Reflective failures arrive here with their cause preferred, and are then rethrown
            // without any wrapping.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Throws any Throwable unchecked by casting it to the inferred T. It never returns; the return
     * type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
