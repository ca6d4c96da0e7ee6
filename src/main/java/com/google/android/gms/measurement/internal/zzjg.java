/*
 * Runs a step on a shared zzjb object under its lock. When zzb.zza.zzab() is false, it logs a
 * message built at run time and then hands zza to zzb.zza.zza. The message comes from f, which
 * calls static methods found by reflection and cached in ReflectionCache.methodCache. f then
 * builds characters from the byte table e into a StringBuilder and returns the string through a
 * one-element array. The static counters $10 and $11 are shared by every call and move modulo 128
 * along each path, and any failed reflective call is rethrown unchecked.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Holds the zzjb used as the lock and the zzeo passed on after logging; both are fixed when the
 * object is built.
 */
final class zzjg implements Runnable {
    private static int $10;
    private static int $11 = 1;
    private static int a = 851192938;
    private static int b = 1413158401;
    private static short[] c;
    private static int d = 173600782;
    /**
     * Source table for f. The entries become character deltas once offset and xorKey are applied,
     * and weight indexes it from a high position downward.
     */
    private static byte[] e = {-7, -118, 114, 123, -116, -123, 122, -37, 51, 121, -115, -118, -128, 123, -38, 57, 115,
            -36, 52, 119, 121, -103, 118, 127, -120, 119, -92};
    private final zzjb zzb;
    private final zzeo zza;

    zzjg(zzjb holder, zzeo host) {
        this.zzb = holder;
        this.zza = host;
    }

    @Override
    public final void run() {
        // Locking on zzb makes this step run one at a time with any other code synchronized on the
        // same object, so the flag call and the zzab check happen together.
        synchronized (this.zzb) {
            zzjb.access$2500(this.zzb, false);
            // Only when zzab() reports false does run log and forward zza; otherwise it stops
            // after the flag call.
            if (!this.zzb.zza.zzab()) {
                zzey logger = this.zzb.zza.zzr().zzw();
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so index is the
                // fixed value -1720138287.
                int index = -1736915503 - Color.rgb(0, 0, 0);
                int lengthSeed = -69 - KeyEvent.getDeadChar(0, 0);
                // Shifting the fade duration right by 16 bits gives 0 for any duration under 65536
                // ms, which makes xorKey -90.
                byte xorKey = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 90);
                long uptime = SystemClock.uptimeMillis();
                // uptimeMillis is positive once the device is running, so the sign term is 1 and
                // seed is -954522589.
                int seed = -954522588 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                // Thread ids below 2^22 shift to 0, so offset is normally 0 and adds nothing to
                // each table entry.
                short offset = (short) (android.os.Process.myTid() >> 22);
                Object[] result = new Object[1];
                zzjg.f(index, lengthSeed, xorKey, seed, offset, result);
                // f leaves its string in result[0], and interning hands the logger the pooled
                // instance of that text.
                logger.zza(((String) result[0]).intern());
                this.zzb.zza.zza(this.zza);
            }
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void f(int index, int lengthSeed, byte xorKey, int seed, short offset, Object[] out) {
        // Every throwable raised in f ends in the outer catch, including those rethrown after the
        // decode block, and leaves through rethrow$ without being declared.
        try {
            int parity = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder tmpStringBuilder = new StringBuilder();
            int key = zzjg.a;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // Each reflective method is looked up once per cache key and then reused from
                    // methodCache, which skips loadClass and getMethod on later calls. Key
                    // 2058506984 always resolves method w taking two ints.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        // With a positive uptime and getDefaultSize(0, 0) equal to 0, the
                        // arguments are 0, 54145 and 10 - (-1) = 11, because lastIndexOf on an
                        // empty string returns -1. The other lookups in f reduce to these same
                        // three values under usual configuration values.
                        method = ((Class) ReflectionCache.loadClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                                (char) (54145 - View.getDefaultSize(0, 0)), 10 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // w turns lengthSeed and key into the character count; a result of -1 selects
                    // the table path below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int flag;
                // flag records whether count came from the table path. It is also added to weight
                // later, which moves the start index by one.
                if (count == -1) {
                    int step = $11 + 77;
                    $10 = step % 128;
                    int stepParity = step % 2;
                    flag = 1;
                } else {
                    int step = $10 + 29;
                    $11 = step % 128;
                    int stepParity = step % 2;
                    flag = 0;
                }
                if (flag != 0) {
                    byte[] encodedBytes = zzjg.e;
                    if (encodedBytes != null) {
                        int length = encodedBytes.length;
                        byte[] decodedBytes = new byte[length];
                        // Each entry of e is passed through method u into a new array, so the
                        // static table itself is left unchanged.
                        for (int pos = 0; pos < length; pos++) {
                            byte current = encodedBytes[pos];
                            byte decoded;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    long elapsed = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(blue,
                                            (char) (54146 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                            11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decodedBytes[pos] = decoded;
                        }
                        encodedBytes = decodedBytes;
                    }
                    if (encodedBytes != null) {
                        int step = $10 + 21;
                        $11 = step % 128;
                        int value;
                        // The parity of the advanced counter chooses one of two ways to combine a
                        // table entry with a. Both branches index e through w, applied to index
                        // and b.
                        if (step % 2 == 0) {
                            byte[] table = zzjg.e;
                            int tableKey = zzjg.b;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableKey;
                                args[0] = index;
                                Object method = ReflectionCache.methodCache.get(2058506984);
                                if (method == null) {
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(defaultSize,
                                            (char) (54144
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                            11 - TextUtils.getOffsetBefore("", 0))).getMethod("w", int.class, int.class);
                                    ReflectionCache.methodCache.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] - -2744358456319529938L)
                                    % (int) (zzjg.a - -2744358456319529938L);
                        } else {
                            byte[] table = zzjg.e;
                            int tableKey = zzjg.b;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = tableKey;
                                args[0] = index;
                                Object method = ReflectionCache.methodCache.get(2058506984);
                                if (method == null) {
                                    int size = View.MeasureSpec.getSize(0);
                                    char charSeed = (char) (-16723071 - Color.rgb(0, 0, 0));
                                    long uptime = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(size, charSeed,
                                            12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.methodCache.put(2058506984, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (zzjg.a ^ 0xd9ea148632bc2c2eL);
                        }
                        // Narrowing to a byte keeps count from this path within -128..127.
                        count = (byte) value;
                    } else {
                        count = (short) ((short) (int) (zzjg.c[index + (int) (zzjg.b ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (zzjg.a ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // When count is zero or negative, nothing is appended and out[0] receives an empty
                // string.
                if (count > 0) {
                    int step = $11 + 23;
                    $10 = step % 128;
                    int stepParity = step % 2;
                    // weight is the index of the first table entry to read. The loop below
                    // decrements it once per character, so entries are used from high index to
                    // low.
                    charSlot.weight = index + count - 2 + (int) (zzjg.b ^ 0xd9ea148632bc2c2eL) + flag;
                    int builderKey = zzjg.d;
                    Object firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = tmpStringBuilder;
                        args[2] = builderKey;
                        args[1] = seed;
                        args[0] = charSlot;
                        // Method v receives charSlot, seed, d and the builder. Its result is cast
                        // to StringBuilder and charSlot.marker is appended to it as the leading
                        // character.
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            int lastIndex = TextUtils.lastIndexOf("", '0', 0) + 1;
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(lastIndex,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        firstResult = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(charSlot.marker);
                    // sortKey holds the previous character, and each following character is
                    // computed relative to it.
                    charSlot.sortKey = charSlot.marker;
                    byte[] encodedBytesBackup = zzjg.e;
                    if (encodedBytesBackup != null) {
                        int innerStep = $11 + 91;
                        $10 = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int length = encodedBytesBackup.length;
                        byte[] decodedBytes = new byte[length];
                        int pos = 0;
                        while (pos < length) {
                            int loopStep = $11 + 65;
                            $10 = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                decodedBytes[pos] = (byte) (int) (encodedBytesBackup[pos] + -2744358456319529938L);
                                continue;
                            }
                            decodedBytes[pos] = (byte) (int) (encodedBytesBackup[pos] ^ 0xd9ea148632bc2c2eL);
                            pos++;
                        }
                        encodedBytesBackup = decodedBytes;
                    }
                    // useBytes chooses whether the remaining deltas come from e or from c.
                    int useBytes = encodedBytesBackup != null ? 1 : 0;
                    charSlot.position = 1;
                    // position starts at 1 because one character was already appended after the
                    // call to v, so count - 1 more are added here.
                    while (charSlot.position < count) {
                        if (useBytes != 0) {
                            // Each character is the previous one plus the entry after adding
                            // offset and applying xorKey. Because the values are running sums,
                            // reordering or dropping an entry changes every later character. For
                            // example, a previous 'A' (65) with a term of 2 gives 'C' (67).
                            byte current = (byte) (int) (zzjg.e[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            charSlot.marker = (char) (charSlot.sortKey + ((byte) (current + offset) ^ xorKey));
                        } else {
                            short current = (short) (int) (zzjg.c[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            charSlot.marker = (char) (charSlot.sortKey + ((short) (current + offset) ^ xorKey));
                        }
                        tmpStringBuilder.append(charSlot.marker);
                        charSlot.sortKey = charSlot.marker;
                        charSlot.position++;
                    }
                }
                out[0] = tmpStringBuilder.toString();
                return;
            }
            // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
            // the cause, when present, is rethrown to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Casting to the type parameter T lets any Throwable, checked or not, escape without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
