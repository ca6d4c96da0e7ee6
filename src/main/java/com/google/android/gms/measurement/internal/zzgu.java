/*
 * Guards a one-time initialization step with the private zza flag and turns misuse into
 * IllegalStateException. zzab initializes only when the subclass hook zze() returns false, while
 * zzac does not consult zze() and runs the f_() hook first. On success both call zzx_2.zzaf() and
 * then set zza, and once zza is set any later call to either throws. zzaa throws until one of them
 * has succeeded, and zzz reports the flag. Exception messages are built at throw time by m, which
 * resolves helper methods through reflection and caches them in ReflectionCache.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

abstract class zzgu extends zzgr {
    /**
     * $10 and $11 are counters advanced inside m modulo 128; their parity decides whether the byte
     * table d or the short table a is read.
     */
    private static int $10;
    private static int $11 = 1;
    private static short[] a;
    /**
     * b, c and e are keys passed to the reflective helpers in m; b and c are also XORed with a
     * constant to shift table indices and lengths.
     */
    private static int b = -2077594113;
    private static int c = 851192849;
    private static int e = 1476864298;
    /**
     * g and j are rolling counters that the public methods advance modulo 128; the parity of each
     * step picks between branches.
     */
    private static int g;
    private static int j = 1;
    /**
     * d is the byte table that m may read instead of a; it starts as an empty array here.
     */
    private static byte[] d = {};
    /**
     * Private, so only this class writes it, and nothing here resets it once zzab or zzac has set
     * it.
     */
    private boolean zza;

    /**
     * zzx_2.zza receives this instance as soon as the zzgr constructor has finished, before any
     * subclass constructor body runs.
     */
    zzgu(zzga owner) {
        super(owner);
        zzx_2.zza(this);
    }

    /**
     * Reports whether initialization has completed; when zza is false it returns false after only
     * updating the j counter.
     */
    final boolean zzz() {
        int unused = 2 % 2;
        int counter = zzgu.g;
        int step = counter + 15;
        j = step % 128;
        int parity = step % 2;
        if (zza) {
            counter += 121;
            j = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Precondition check for callers: it returns silently once zzab or zzac has completed,
     * otherwise it throws IllegalStateException.
     */
    protected final void zzaa() {
        int unused = 2 % 2;
        int step = g + 35;
        j = step % 128;
        int parity = step % 2;
        if (zzz()) {
            int nextStep = g + 117;
            j = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        // Platform calls with fixed inputs add constant terms; for example Color.alpha(0) is 0, so
        // mask is -19, and Gravity.getAbsoluteGravity(0, 0) is 0, so seed is -1790641334.
        int start = TextUtils.indexOf("", '0') + 1231666736;
        int lengthKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 48;
        byte mask = (byte) (-19 - Color.alpha(0));
        int seed = -1790641334 - Gravity.getAbsoluteGravity(0, 0);
        short offset = (short) (63 - ImageFormat.getBitsPerPixel(0));
        Object[] out = new Object[1];
        m(start, lengthKey, mask, seed, offset, out);
        // The text produced by m is interned before it becomes the exception message.
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * When zze() returns true nothing is recorded, so zza stays false and a later zzab or zzac can
     * still initialize.
     */
    public final void zzab() {
        int unused = 2 % 2;
        int step = j + 67;
        g = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (!zza) {
            if (!zze()) {
                // zzaf runs before zza is set, so if it throws, the flag stays false and the call
                // can be repeated.
                zzx_2.zzaf();
                zza = true;
                int nextStep = j + 115;
                g = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            return;
        }
        // Reached only when zza is already true; uptime and CPU time normally contribute 1 through
        // their sign tests, and the other terms come from fixed platform results.
        int start = 1231666749 - (android.os.Process.myTid() >> 22);
        int lengthKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 41;
        long uptimeMillis = SystemClock.uptimeMillis();
        byte mask = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 124);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int seed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1790641346;
        short offset = (short) (-53 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] out = new Object[1];
        m(start, lengthKey, mask, seed, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * zzab without the zze() check: the f_() hook always runs first, followed by zzx_2.zzaf().
     */
    public final void zzac() {
        int unused = 2 % 2;
        int counter = zzgu.j;
        int step = counter + 51;
        g = step % 128;
        int parity = step % 2;
        if (!zza) {
            counter += 115;
            g = counter % 128;
            int nextParity = counter % 2;
            // f_ runs before zzaf and before the flag is set, so subclasses can prepare state
            // first; an exception from either leaves zza false.
            f_();
            zzx_2.zzaf();
            zza = true;
            return;
        }
        // As in zzab, a repeated call after success throws IllegalStateException with a message
        // built by m.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int start = 1231666749 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int lengthKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 42;
        byte mask = (byte) (-123 - TextUtils.getTrimmedLength(""));
        int seed = MotionEvent.axisFromString("") - 1790641344;
        short offset = (short) (-53 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] out = new Object[1];
        m(start, lengthKey, mask, seed, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void m(int start, int lengthKey, byte mask, int seed, short offset, Object[] out) {
        // Builds a string into out[0]. A reflectively found helper first supplies the length. Then
        // one character is emitted per step, each derived from the previous one while slot.index
        // walks the table backwards. Reflection failures are unwrapped to their cause and rethrown
        // unchecked through rethrow$.
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int keyC = zzgu.c;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyC;
                    args[0] = lengthKey;
                    // Helpers are resolved once by class and name and cached under fixed int keys,
                    // so later calls skip loadClass; key 2058506984 is shared with the position
                    // lookup below.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useBytes;
                // A length of -1 selects the byte table only when the $11 step is even; any other
                // length is used as returned, with useBytes 0.
                if (length == -1) {
                    int step = $11 + 83;
                    $10 = step % 128;
                    if (step % 2 == 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] table = zzgu.d;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each byte of d goes through a reflective per-byte helper into a fresh
                        // array, so d itself is left unchanged.
                        for (int k = 0; k < tableLength; k++) {
                            byte encoded = table[k];
                            byte plain;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(flingShift,
                                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                            ExpandableListView.getPackedPositionGroup(0L) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                plain = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[k] = plain;
                        }
                        table = decoded;
                    }
                    // The length is recomputed from bytes[position] or from a, XORed with a
                    // constant, truncated to byte or short and added to the c-derived term.
                    if (table != null) {
                        byte[] bytes = zzgu.d;
                        int keyB = zzgu.b;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyB;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(tapShift,
                                        (char) (54144
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        Color.red(0) + 11)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (bytes[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (zzgu.c ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (a[start + (int) (zzgu.b ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (zzgu.c ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all character work, and out[0] receives whatever
                // the builder holds, here nothing.
                if (length > 0) {
                    // slot.index starts at the last entry of this string's segment because
                    // characters are read with slot.index-- toward lower indices; useBytes adds
                    // one when the byte table is chosen.
                    slot.index = start + length - 2 + (int) (zzgu.b ^ 0xd9ea148632bc2c2eL) + useBytes;
                    int keyE = zzgu.e;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyE;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
                            char base = (char) (KeyEvent.keyCodeFromString("") + 54145);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(packedGroup, base,
                                    12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.current);
                    // The helper has placed the first character in slot.current and returned the
                    // builder; slot.previous takes that character so that the loop can chain from
                    // it.
                    slot.previous = slot.current;
                    byte[] table = zzgu.d;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            decoded[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    int fromBytes;
                    // fromBytes selects d over a for the remaining characters; it is 1 only when d
                    // is non-null and the $10 step is odd, because (0 ^ 1) is 1.
                    if (table != null) {
                        int step = $10 + 39;
                        $11 = step % 128;
                        fromBytes = (step % 2 == 0 ? 1 : 0) ^ 1;
                    } else {
                        fromBytes = 0;
                    }
                    // count starts at 1 because the first character already exists. Each step adds
                    // ((value + offset) ^ mask) to the previous character: previous 'A' (65),
                    // value 3, offset 2 and mask 1 give 65 + (5 ^ 1) = 69, 'E'.
                    slot.count = 1;
                    while (slot.count < length) {
                        if ((fromBytes ^ 1) != 0) {
                            short value = (short) (int) (a[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + offset) ^ mask));
                        } else {
                            byte value = (byte) (int) (zzgu.d[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((byte) (value + offset) ^ mask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps exceptions thrown by a helper, so the cause is thrown when present,
            // letting callers see the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables leave m although m declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Default hook called only by zzac; it just advances the g counter, and subclasses may
     * override it to run work before zzaf.
     */
    protected void f_() {
        int unused = 2 % 2;
        int step = j + 93;
        g = step % 128;
        int parity = step % 2;
    }

    /**
     * Consulted only by zzab: returning true skips initialization and leaves zza false.
     */
    protected abstract boolean zze();

    /**
     * Throws its argument unchanged; the cast to T is erased at runtime, so checked exceptions
     * pass without a throws clause, and the RuntimeException return type only lets callers write
     * throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
