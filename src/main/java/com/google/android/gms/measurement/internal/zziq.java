/*
 * Calls a service handle taken from the zzij object, stores the String it returns in a shared
 * AtomicReference, and then wakes a thread waiting on that reference. The reference is also the
 * lock: run holds it throughout and calls notify in finally, so a waiter is woken whether the call
 * succeeds, no handle is available, or a RemoteException is thrown. A non-null result is passed on
 * to two further calls on the zzij object before access$3100 runs. The texts passed to
 * zzr().zzf().zza are built at run time by decode from static tables and reflectively loaded
 * helpers, then interned.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

final class zziq implements Runnable {
    private final zzij zzc;
    /**
     * Holds the result and serves as the monitor that run synchronizes on and notifies, so a
     * waiting caller must wait on this same object.
     */
    private final AtomicReference zza;
    private final zzm zzb;
    /**
     * toggleState and toggleSeed are static counters that decode advances on every call; each
     * update takes a non-negative sum modulo 128, so after the first update they stay within 0 to
     * 127.
     */
    private static int toggleState;
    private static int toggleSeed = 1;
    /**
     * lengthSalt, offsetSalt and charSalt are passed as the second arguments to the reflective
     * helpers, and lengthSalt and offsetSalt are also XORed with the long constant used in decode.
     */
    private static int lengthSalt = 851192927;
    private static byte[] encodedBytes = {-126, -106, 36, -42, 111, -104, 96, -128, 108, 104, 104, 36, -35, 109, 98, 44,
            -63, 98, -109, 42, -36, -106, 57, -47, -110, -108, 110, 101, 118};
    private static int offsetSalt = -1293948749;
    private static int charSalt = -940383709;
    /**
     * Read only on the branches decode takes when its byte table is null.
     */
    private static short[] encodedShorts;

    zziq(zzij service, AtomicReference result, zzm metadata) {
        this.zzc = service;
        this.zza = result;
        this.zzb = metadata;
    }

    @Override
    public final void run() {
        // Holding the monitor is required for the notify in finally; without it, notify throws
        // IllegalMonitorStateException.
        synchronized (zza) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // When access$3000 returns null, nothing is stored in zza, so a waiter sees
                // whatever value zza already held.
                zzeo serviceInterface = zzij.access$3000(zzc);
                if (serviceInterface == null) {
                    zzey errorLog = zzc.zzr().zzf();
                    // Each decode argument is a constant shifted by a platform call on zero input,
                    // and the nested comparisons reduce a float to -1, 0 or 1.
                    int offset = 2140945251 - Color.argb(0, 0, 0, 0);
                    int lengthSeed = -114 - Drawable.resolveOpacity(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte xorKey = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 67);
                    int charSeed = TextUtils.indexOf("", "", 0) + 179384889;
                    short addend = (short) (-1 - TextUtils.indexOf("", '0'));
                    Object[] message = new Object[1];
                    // decode has no return value and writes its text into message[0], which is why
                    // a one-element Object array is passed.
                    decode(offset, lengthSeed, xorKey, charSeed, addend, message);
                    errorLog.zza(((String) message[0]).intern());
                    return;
                }
                // The result is stored before the follow-up calls, so it is already in place if
                // any of them fails.
                zza.set(serviceInterface.zzc(zzb));
                String value = (String) zza.get();
                // A null result skips only the two updates; access$3100 still runs.
                if (value != null) {
                    zzc.zzf().zza(value);
                    zzc.zzs().zzj.zza(value);
                }
                zzij.access$3100(zzc);
            } catch (RemoteException e) {
                zzey errorLog = zzc.zzr().zzf();
                int offset = TextUtils.lastIndexOf("", '0') + 2140945252;
                float minVolume = AudioTrack.getMinVolume();
                int lengthSeed = -114 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte xorKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 67);
                float length = PointF.length(0.0F, 0.0F);
                int charSeed = 179384889 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                float length1 = PointF.length(0.0F, 0.0F);
                short addend = (short) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                Object[] message = new Object[1];
                decode(offset, lengthSeed, xorKey, charSeed, addend, message);
                errorLog.zza(((String) message[0]).intern(), e);
                return;
            } finally {
                // Runs on every exit, including both early returns, and wakes at most one thread
                // waiting on zza.
                zza.notify();
            }
            return;
        }
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    private static void decode(int offset, int lengthSeed, byte xorKey, int charSeed, short addend, Object[] out) {
        // Any throwable from this body, checked or not, is rethrown through sneakyThrow, so decode
        // can declare no exceptions.
        try {
            int remainder = 2 % 2;
            // The slot carries index, current, previous and count between this method and the
            // reflective helper v.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int salt = lengthSalt;
            Throwable failure;
            // A break out of this labeled block skips the normal return and reaches the rethrow of
            // failure below.
            work: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = salt;
                    args[0] = lengthSeed;
                    // The helper is looked up once through ReflectionCache.loadClass and
                    // getMethod, then cached under this key; invoking it on a null receiver means
                    // w must be static.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int green = Color.green(0);
                        char classKey = (char) (54145 - Drawable.resolveOpacity(0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(green, classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // A result of -1 selects the path that reads the length from the static
                    // tables; any other value is used as the length directly.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break work;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Worked example: with toggleSeed at 1, step is 48, even, so toggleState
                    // becomes 48 and decoding continues.
                    int step = toggleSeed + 47;
                    toggleState = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // toggleState does not change inside this loop, so each pass sets
                        // toggleSeed to the same value; for example a toggleState of 48 gives (48
                        // + 109) % 128 = 29.
                        for (int k = 0; k < count; k++) {
                            int next = toggleState + 109;
                            toggleSeed = next % 128;
                            int nextParity = next % 2;
                            byte raw = bytes[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                    char classKey = (char) (View.combineMeasuredStates(0, 0) + 54145);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(combineMeasuredStates, classKey,
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break work;
                            }
                            // Each byte is mapped through the helper u into a fresh array; the
                            // static encodedBytes table is left unchanged.
                            decoded[k] = byteValue;
                        }
                        int after = toggleSeed + 7;
                        toggleState = after % 128;
                        int afterParity = after % 2;
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int branch = toggleSeed + 59;
                        toggleState = branch % 128;
                        int value;
                        // The parity of branch decides how the length byte is formed: odd divides,
                        // even adds a term; both branches read the static encodedBytes table at
                        // the index w returns, not the decoded copy.
                        if (branch % 2 != 0) {
                            byte[] source = encodedBytes;
                            int offsetKey = offsetSalt;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(2058506984);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 54145), (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.methods.put(2058506984, method);
                                }
                                // A failing helper is unwrapped here and rethrown directly, rather
                                // than through the failure path used elsewhere.
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            value = (byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                    / (int) (lengthSalt - -2744358456319529938L);
                        } else {
                            byte[] source = encodedBytes;
                            int offsetKey = offsetSalt;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                            KeyEvent.normalizeMetaState(0) + 11)).getMethod("w", int.class, int.class);
                                    ReflectionCache.methods.put(2058506984, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break work;
                            }
                            value = (byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (lengthSalt ^ 0xd9ea148632bc2c2eL);
                        }
                        // Narrowing to byte keeps the length within -128 to 127.
                        length = (byte) value;
                    } else {
                        // The index adds the low 32 bits of offsetSalt XOR the long constant to
                        // offset.
                        length = (short) ((short) (int) (encodedShorts[offset + (int) (offsetSalt ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (lengthSalt ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less appends nothing, so out[0] becomes an empty string.
                if (length > 0) {
                    int state = toggleState;
                    int next = state + 83;
                    toggleSeed = next % 128;
                    int nextParity = next % 2;
                    // On the table path one more is added to the start index through adjust.
                    int start = offset + length - 2 + (int) (offsetSalt ^ 0xd9ea148632bc2c2eL);
                    int adjust;
                    if (fromTable != 0) {
                        state += 55;
                        toggleSeed = state % 128;
                        if (state % 2 == 0) {
                            int filler = 3 % 5;
                        }
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    slot.index = start + adjust;
                    int charKey = charSalt;
                    Object appended;
                    try {
                        // Helper v receives the slot, charSeed, charSalt and the builder and
                        // returns an object used as a StringBuilder; the first character appended
                        // is slot.current as v leaves it.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            int blue = Color.blue(0);
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(blue, classKey,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break work;
                    }
                    ((StringBuilder) appended).append(slot.current);
                    slot.previous = slot.current;
                    // This XORed copy is used only for its nullness, which sets useBytes; the loop
                    // below reads encodedBytes and encodedShorts directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int k = 0; k < count; k++) {
                            decoded[k] = (byte) (int) (bytes[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int step = toggleSeed + 77;
                        toggleState = step % 128;
                        int stepParity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Count starts at 1 because one character is already appended, so the loop
                    // adds length - 1 more; for a length of 5 it runs for counts 1 to 4, giving 5
                    // characters in total.
                    slot.count = 1;
                    while (slot.count < length) {
                        int step = toggleSeed + 5;
                        int wrapped = step % 128;
                        toggleState = wrapped;
                        int stepParity = step % 2;
                        if (useBytes != 0) {
                            wrapped += 77;
                            toggleSeed = wrapped % 128;
                            int ch;
                            // On an even parity the index moves forward and the character is the
                            // previous one modulo a keyed byte; on an odd parity the index moves
                            // backward and a keyed byte is added, so every character depends on
                            // the one before it.
                            if (wrapped % 2 == 0) {
                                byte raw = (byte) (int) (encodedBytes[slot.index++] * -2744358456319529938L);
                                ch = slot.previous % ((byte) (raw / addend) ^ xorKey);
                            } else {
                                byte raw = (byte) (int) (encodedBytes[slot.index--] ^ 0xd9ea148632bc2c2eL);
                                ch = slot.previous + ((byte) (raw + addend) ^ xorKey);
                            }
                            slot.current = (char) ch;
                        } else {
                            // Without a byte table, characters come from encodedShorts, stepping
                            // the index backward and adding a keyed short to the previous
                            // character.
                            short raw = (short) (int) (encodedShorts[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (raw + addend) ^ xorKey));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by a helper in InvocationTargetException, so
            // its cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
