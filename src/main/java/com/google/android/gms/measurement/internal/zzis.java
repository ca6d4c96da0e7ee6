/*
 * Implements a Runnable that makes one call against the service returned for the zzij owner by
 * access$3000. If that service is null, or the call sequence throws RemoteException, run logs a
 * message through zzc.zzr().zzf() instead. The message text is built at run time by f from an
 * index array. f maps each char of the static table c through the reflected method r and maps the
 * key e through s. It then reads the index array from last to first, shifting each index by an
 * offset and subtracting the key from the table entry. The static counters b, i, $10 and $11 are
 * stepped modulo 128 and shared by all instances.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

@SuppressWarnings("all")
final class zzis implements Runnable {
    /**
     * $10 and $11 are stepped modulo 128 inside f's loops, so they stay in the range 0..127.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * b and i are the counters run steps; with b starting at 0, the first run computes 79, which
     * is odd, so the service path is the one taken.
     */
    private static int b;
    private static int i = 1;
    /**
     * Table of 20 chars that f maps through the reflected method r before use; each index plus its
     * offset must land in 0..19 or the table read throws.
     */
    private static char[] c = {'\uadec', '\uadcb', '\uadbd', '\uadcd', '\uadd3', '\uadc2', '\uadcc', '\uadc6', '\uadc9',
            '\uac10', '\uadbc', '\uac06', '\uadee', '\uadc4', '\uadcf', '\uadc1', '\uadc0', '\uadbf', '\uadc8',
            '\uadbe'};
    /**
     * Raw key passed through the reflected method s on every f call; the result is subtracted from
     * each table entry.
     */
    private static int e = -1232098256;
    /**
     * d and a choose f's input array: d true selects the bytes, otherwise a false selects the
     * ints, otherwise the chars. Because d starts true, the byte path is the one run relies on,
     * and run passes null for the other two arrays.
     */
    private static boolean a = true;
    private static boolean d = true;
    /**
     * zzc supplies the service, the logger and the follow-up calls; zza is handed both to the
     * service and to zzc.zza; zzb decides whether zzc.zzj().zzad() runs between those two calls.
     */
    private final zzij zzc;
    private final zzm zza;
    private final boolean zzb;

    zzis(zzij owner, zzm appMetadata, boolean shouldReset) {
        this.zzc = owner;
        this.zza = appMetadata;
        this.zzb = shouldReset;
    }

    /**
     * The service is fetched once and branched on: null leads only to a log line, otherwise the
     * service call, the optional zzad, zzc.zza and access$3100 run in that order.
     */
    @Override
    public final void run() {
        int unused = 2 % 2;
        // i becomes (b + 79) mod 128, and the parity of the sum selects the branch.
        int counter = b + 79;
        zzis.i = counter % 128;
        if (counter % 2 == 0) {
            zzij.access$3000(zzc);
            ((Object) null).hashCode();
            throw null;
        }
        // The service is held in a local, so every call below uses this same reference even if the
        // owner's state changes during the run.
        zzeo service = zzij.access$3000(zzc);
        if (service == null) {
            zzey logger = zzc.zzr().zzf();
            byte[] encoded = {-109, -124, -120, -110, -123, -114, -118, -111, -111, -123, -118, -121, -120, -113, -125, -118,
                    -112, -117, -118, -121, -113, -114, -126, -123, -115, -118, -116, -123, -117, -123, -121, -118,
                    -119, -120, -126, -121, -122, -123, -124, -125, -126, -127};
            // makeMeasureSpec(0, 0) is 0, so offset is 127; the bytes here range from -127 to
            // -109, giving table positions 0..18.
            int offset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] result = new Object[1];
            // f stores its result in result[0] instead of returning it; every successful path in f
            // stores a String there, which the cast below depends on.
            f(encoded, null, null, offset, result);
            logger.zza(((String) result[0]).intern());
            // Steps the paired counter: b becomes (i + 57) mod 128.
            int nextCounter = zzis.i + 57;
            b = nextCounter % 128;
            if (nextCounter % 2 != 0) {
                int trap = 98 / 0;
            }
            return;
        }
        try {
            // Any of these calls may throw RemoteException; once one does, the later steps in this
            // block are skipped and only the log line below runs.
            service.zza(zza);
            if (zzb) {
                zzc.zzj().zzad();
            }
            zzc.zza(service, null, zza);
            zzij.access$3100(zzc);
            return;
        } catch (RemoteException ex) {
            zzey logger = zzc.zzr().zzf();
            byte[] encoded = {-113, -124, -126, -108, -122, -113, -125, -118, -113, -109, -117, -118, -112, -117, -118, -109,
                    -124, -120, -110, -123, -114, -118, -111, -111, -123, -118, -121, -120, -113, -125, -118, -112,
                    -117, -118, -121, -113, -114, -126, -123, -115};
            // As long as the tap timeout is below 65536 ms the shift yields 0, so offset is 127
            // again; these bytes range from -126 to -108, giving positions 1..19.
            int offset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            f(encoded, null, null, offset, result);
            // The exception is passed to the logger together with the message, so its details
            // reach the log call.
            logger.zza(((String) result[0]).intern(), ex);
            return;
        }
    }

    // Decodes an obfuscated string from one of the index arrays and stores it in out[0].
    private static void f(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        // Any Throwable raised below, checked ones included, leaves f through rethrow$ without
        // being wrapped.
        try {
            int unused = 2 % 2;
            // The cursor holds length and index; in the byte and char paths only the reflected y
            // call advances index, while the int path increments it directly.
            Cursor2 cursor = new Cursor2();
            char[] table = zzis.c;
            Throwable error;
            decode: {
                // The table is re-derived on every call: each char goes through r and the results
                // replace only the local reference, so c itself is left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int loopCounter = $10 + 93;
                        $11 = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        char raw = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            // Reflected methods are stored in ReflectionCache.cache under a fixed
                            // int key; later calls that find a method under that key skip the
                            // class load and getMethod.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16, (char) (54145 - Color.green(0)),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // The failure is kept in error, and the labeled break skips all
                            // remaining decoding and goes to the rethrow code after the block.
                            error = t;
                            break decode;
                        }
                        decodedTable[position] = charValue;
                        position++;
                        int stepCounter = $11 + 23;
                        $10 = stepCounter % 128;
                        int stepParity = stepCounter % 2;
                    }
                    table = decodedTable;
                }
                // The key is also mapped afresh on each call, through s; a failure here ends
                // decoding in the same way.
                int rawKey = zzis.e;
                int keyValue;
                try {
                    Object[] args = {rawKey};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                        char classKey = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // Byte path: output position k takes index bytes[length - 1 - k], so the array is
                // read back to front. For example, with offset 127 the last byte -127 gives table
                // position 0 for the first output char.
                if (d) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int byteCounter = $11 + 51;
                    $10 = byteCounter % 128;
                    int byteParity = byteCounter % 2;
                    while (cursor.index < cursor.length) {
                        // Each output char is the mapped table entry at the shifted index minus
                        // the mapped key, narrowed to char.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - keyValue);
                        try {
                            // y receives the cursor twice and is the step expected to advance
                            // index; the loop ends only once index reaches length.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getPressedStateDuration() >> 16;
                                char classKey = (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Int path, used only when d is false and a is false; here the offset is
                // subtracted from each index rather than added.
                if (!a) {
                    cursor.length = ints.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - keyValue);
                        cursor.index++;
                    }
                    String text = new String(decoded);
                    int intCounter = $11 + 9;
                    $10 = intCounter % 128;
                    if (intCounter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    out[0] = text;
                    return;
                }
                // Char path, used when d is false and a is true; the offset is subtracted as in
                // the int path, but y advances the cursor as in the byte path.
                int charCounter = $11 + 37;
                $10 = charCounter % 128;
                int charParity = charCounter % 2;
                cursor.length = chars.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                int startCounter = $11 + 35;
                $10 = startCounter % 128;
                int startParity = startCounter % 2;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int charLoopCounter = $10 + 3;
                    $11 = charLoopCounter % 128;
                    int charLoopParity = charLoopCounter % 2;
                    decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - keyValue);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // This lookup shares its cache key with the byte path, so whichever
                            // path stores the method first supplies it to the other.
                            method = ((Class) ReflectionCache.loadClass(1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) (54145 - View.getDefaultSize(0, 0)), 11 - View.MeasureSpec.getSize(0)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is thrown when present to surface the original failure; otherwise the
            // caught Throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so checked
     * exceptions pass through unchanged. The RuntimeException return type lets callers write throw
     * rethrow$(...), but the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
