/*
 * Runs one service request on a worker thread and hands the answer back through a shared
 * AtomicReference. While holding that reference's monitor, run() fetches the host's service object
 * through zzij.access$3000, calls its zza with the stored zzm and flag, stores the answer in the
 * reference and then calls zzij.access$3100. When the service object is null or the call throws
 * RemoteException, it logs a message built by a() through the host's zzr().zzf() logger and leaves
 * the reference untouched. The notify in the finally block runs on each of these paths, so a
 * thread waiting on the same reference is woken whether or not a value was stored.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

final class zzio implements Runnable {

    /**
     * $10 and $11 are running counters that a() advances modulo 128; the parity of each step picks
     * which formula produces the next character.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * Key table for a(): each entry is first passed through a reflectively loaded method, and
     * input values then index into that transformed copy.
     */
    private static char[] b = {};
    /**
     * Seed that a() turns into its additive key through a second reflective method.
     */
    private static int c = -1232098196;
    /**
     * Together with d, selects which input a() reads: d is tested first and takes the byte array,
     * e takes the char array, and with both false the int array is used.
     */
    private static boolean e = true;
    private static boolean d = true;
    private final zzij zzd;
    /**
     * Shared with the thread that created this task; it is both the result slot and the monitor
     * used for notify.
     */
    private final AtomicReference zza;
    private final zzm zzb;
    /**
     * Passed unchanged as the second argument to the service's zza.
     */
    private final boolean zzc;

    /**
     * Only stores references, so the result slot, request and host remain shared with the caller.
     */
    zzio(zzij host, AtomicReference result, zzm request, boolean checkFlag) {
        this.zzd = host;
        this.zza = result;
        this.zzb = request;
        this.zzc = checkFlag;
    }

    @Override
    public final void run() {
        // The monitor must be held here because Object.notify in the finally block throws
        // IllegalMonitorStateException otherwise.
        synchronized (zza) {
            try {
                zzeo resultSource = zzij.access$3000(zzd);
                // A null service object skips the call entirely; the return still passes through
                // finally, so waiters are notified with the reference left as it was.
                if (resultSource == null) {
                    zzey logger = zzd.zzr().zzf();
                    byte[] encoded = {};
                    // Color.argb(0, 0, 0, 0) evaluates to 0, so the shift passed to a() is 127.
                    int shiftValue = Color.argb(0, 0, 0, 0) + 127;
                    Object[] decoded = new Object[1];
                    a(encoded, null, null, shiftValue, decoded);
                    // a() writes its String into decoded[0]; the interned copy is what the logger
                    // receives.
                    logger.zza(((String) decoded[0]).intern());
                    return;
                }

                // access$3100 runs only after the answer has been stored; a RemoteException from
                // zza skips both the store and this call.
                zza.set(resultSource.zza(zzb, zzc));
                zzij.access$3100(zzd);
            } catch (RemoteException error) {
                zzey logger = zzd.zzr().zzf();
                byte[] encoded = {};
                // A process id below 2^22 shifts to 0, giving the same shift of 127 as the
                // null-service path.
                int shiftValue = (android.os.Process.myPid() >> 22) + 127;
                Object[] decoded = new Object[1];
                a(encoded, null, null, shiftValue, decoded);
                // The exception is passed to the logger alongside the message, and the method
                // returns without touching the reference.
                logger.zza(((String) decoded[0]).intern(), error);
                return;
            } finally {
                // notify wakes at most one thread waiting on this reference; any others stay
                // waiting.
                zza.notify();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void a(byte[] byteArray, int[] intArray, char[] charArray, int shiftValue, Object[] output) {
        try {
            int zero = 2 % 2;
            // cursor carries the current index and the array length, and is handed to the
            // reflective step method that moves the index forward.
            Cursor2 cursor = new Cursor2();
            char[] keyChars = b;
            if (keyChars != null) {
                int length = keyChars.length;
                char[] decodedKey = new char[length];
                for (int i = 0; i < length; i++) {
                    char keyChar = keyChars[i];
                    char charValue;
                    try {
                        Object[] args = {(int) keyChar};
                        // Resolved methods are cached under a fixed integer id, so the class load
                        // and getMethod happen only on first use.
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0')),
                                    11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing its cause surfaces the target's
                        // own exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decodedKey[i] = charValue;
                }
                // From here on the transformed copy is used; the static table b itself is not
                // modified.
                keyChars = decodedKey;
            }
            int seedValue = c;
            Throwable failure;
            invokeFailed: {
                int key;
                try {
                    Object[] args = {seedValue};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    // Breaking out of the labeled block lands at the shared unwrap-and-rethrow
                    // code after it.
                    break invokeFailed;
                }
                if (d) {
                    // The byte branch sizes its output from byteArray, so a caller reaching this
                    // path must pass a non-null byteArray.
                    cursor.length = byteArray.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    // Nothing in this loop's own code changes cursor.index, so termination depends
                    // on the reflective call after each character advancing it.
                    while (cursor.index < cursor.length) {
                        // With $11 at its initial 1 the step is 28, which is even, so the formula
                        // in the else branch is the one applied.
                        int step = $11 + 27;
                        $10 = step % 128;
                        if (step % 2 != 0) {
                            result[cursor.index] = (char) (keyChars[byteArray[cursor.length >> 1 >> cursor.index] << shiftValue] + key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                            10 - android.os.Process.getGidForName("")))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break invokeFailed;
                            }
                        } else {
                            // Reads the input from its end, adds shiftValue to the value to find a
                            // slot in the key table and subtracts the key; a value plus shift
                            // outside the table bounds throws ArrayIndexOutOfBoundsException.
                            result[cursor.index] = (char) (keyChars[byteArray[cursor.length - 1 - cursor.index] + shiftValue] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                            TextUtils.lastIndexOf("", '0', 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break invokeFailed;
                            }
                        }
                    }
                    // The loop has filled every slot, so the whole array becomes the String.
                    output[0] = new String(result);
                    return;
                }
                if (e) {
                    int step = $10 + 25;
                    $11 = step % 128;
                    int parity = step % 2;
                    // This branch reads charArray instead and needs it non-null.
                    cursor.length = charArray.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    int entryStep = $10 + 111;
                    $11 = entryStep % 128;
                    int entryParity = entryStep % 2;
                    while (cursor.index < cursor.length) {
                        int loopStep = $11 + 33;
                        $10 = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            result[cursor.index] = (char) (keyChars[charArray[cursor.length + 1 << cursor.index] % shiftValue] / key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                            ImageFormat.getBitsPerPixel(0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break invokeFailed;
                            }
                        } else {
                            result[cursor.index] = (char) (keyChars[charArray[cursor.length - 1 - cursor.index] - shiftValue] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                                    char classKey = (char) (View.MeasureSpec.getSize(0) + 54145);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey, 11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break invokeFailed;
                            }
                        }
                    }
                    output[0] = new String(result);
                    return;
                }
                // Used when both flags are false; unlike the branches above it advances the index
                // itself rather than through a reflective call.
                cursor.length = intArray.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (keyChars[intArray[cursor.length - 1 - cursor.index] - shiftValue] - key);
                    cursor.index++;
                    int step = $10 + 43;
                    $11 = step % 128;
                    int parity = step % 2;
                }
                output[0] = new String(result);
                return;
            }
            // failure comes from one of the reflective blocks above, so its cause, when present,
            // is the exception the target method threw.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves a() through rethrow$, which is why a()
            // declares no exceptions.
            throw rethrow$(undeclared);
        }
    }
}
