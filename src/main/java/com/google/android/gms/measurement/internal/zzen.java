/*
 * Receives Android Parcel transactions and routes each code to one of the zza, zzb, zzc or zzd
 * overloads left to concrete subclasses. For each call it reads the arguments from the data parcel
 * and writes any result to the reply parcel. The constructor hands the superclass a string built
 * at run time by decodeName, which runs decodeString over the static encodedChars table.
 * decodeString applies a fixed pipeline: a per-character reflective mapping, a slice, a
 * mask-driven chained transform, a rotation, an optional reversal and a subtraction. Reflective
 * methods are resolved once and kept in ReflectionCache under integer keys, and the static
 * counters are shared by every call.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;

import java.lang.reflect.Method;
import java.util.List;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public abstract class zzen extends zzc implements zzeo {

    private static int sequenceIndex = 0;
    /**
     * Source table for decodeString, set once in the static initializer. decodeName slices all 63
     * entries (offset 0, count 63), so a shorter table would make the slice copy in decodeString
     * throw.
     */
    private static char[] encodedChars = null;
    /**
     * Starts at 1 and is written only in the reversal branch of decodeString. Its parity picks a
     * branch in the mask loop and the start index of the subtraction step. With the initial value,
     * 1 + 51 = 52 is even, so subtraction starts at index 0.
     */
    private static int sequenceBase = 1;
    private static int sequenceSeed = 1;
    private static int sequenceState = 0;

    static {
        // Filled during class initialization, so the table is ready before any constructor reaches
        // decodeName.
        encodedChars = new char[]{
                '\ua85b', '\ua8fb', '\ua883', '\ua881', '\ua881', '\ua881', '\ua8f9', '\ua899', '\ua8a3',
                '\ua883', '\ua8f9', '\ua882', '\ua883', '\ua886', '\ua88f', '\ua88c', '\ua8a5', '\ua8b3', '\ua8a3',
                '\ua891', '\ua88b', '\ua880', '\ua8fa', '\ua8fb', '\ua883', '\ua881', '\ua881', '\ua881', '\ua8f9',
                '\ua88b', '\ua892', '\ua883', '\ua8fa', '\ua887', '\ua88c', '\ua88a', '\ua88a', '\ua881', '\ua884',
                '\ua8a5', '\ua8a0', '\ua883', '\ua887', '\ua883', '\ua881', '\ua88e', '\ua8a1', '\ua8af', '\ua88f',
                '\ua881', '\ua883', '\ua886', '\ua882', '\ua88c', '\ua8a1', '\ua8a0', '\ua880', '\ua886', '\ua8a6',
                '\ua8a5', '\ua881', '\ua88b', '\ua880'};
    }

    public zzen() {
        // decodeName runs on every construction and its result is not kept in a field, so each
        // instance repeats the decoding. ReflectionCache only saves the repeated method lookups.
        super(decodeName());
    }

    // Dispatches an incoming transaction by its code; returns false for unknown codes.
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        int j = 2 % 2;
        j = sequenceSeed + 95;
        sequenceState = (j % 128);
        j %= 2;

        // Each case reads its arguments in exactly the order the sender wrote them, and reordering
        // one read would shift every later value. Parcelable arguments are read through zzb.zza
        // with the matching CREATOR.
        switch (code) {
            case 1: {
                zza(zzb.zza(data, zzan.CREATOR), zzb.zza(data, zzm.CREATOR));
                // The no-exception marker is written before any payload, so the reader sees
                // success first and then reads the result.
                reply.writeNoException();
                return true;
            }
            case 2: {
                zza(zzb.zza(data, zzkl.CREATOR), zzb.zza(data, zzm.CREATOR));

                reply.writeNoException();
                return true;
            }
            case 5: {
                zza(zzb.zza(data, zzan.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case 4: {
                zza(zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                int n = sequenceSeed + 83;
                sequenceState = (n % 128);
                n %= 2;
                return true;
            }
            case 6: {
                zzb(zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 10: {
                zza(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case 9: {
                // This case returns a byte array, written after the no-exception marker.
                byte[] result = zza(zzb.zza(data, zzan.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case 11: {
                String result = zzc(zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 12: {
                zza(zzb.zza(data, zzv.CREATOR), zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 13: {
                zza(zzb.zza(data, zzv.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 14: {
                // List results go out through writeTypedList, so their elements must be
                // Parcelable.
                List result = zza(data.readString(), data.readString(), zzb.zza(data), zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 15: {
                List result = zza(data.readString(), data.readString(), data.readString(), zzb.zza(data));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 7: {
                List result = zza(zzb.zza(data, zzm.CREATOR), zzb.zza(data));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 16: {
                List result = zza(data.readString(), data.readString(), zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 17: {
                List result = zza(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 18: {
                zzd(zzb.zza(data, zzm.CREATOR));
                reply.writeNoException();
                return true;
            }
        }
        // Unrecognized codes return false without writing to reply, so the caller treats the
        // transaction as unhandled.
        return false;
    }

    private static String decodeName() {
        // Read by decodeString in order as offset, count, amount to subtract, and rotation.
        int[] args = new int[]{0, 63, 79, 36};

        // Mask with one entry per output position; it must hold at least count (63) entries, or
        // the indexing in the mask loop throws.
        byte[] i = new byte[]{0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1,
                1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1,
                0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 1, 0, 0, 0};

        Object[] holder = new Object[1];
        decodeString(args, i, false, holder);

        String result = (String) holder[0];
        // intern returns the canonical shared instance, so equal strings from repeated
        // constructions are the same object.
        return result.intern();
    }

    /**
     * Takes iArr as offset, count, subtraction and rotation. arr is the mask, and null skips that
     * step. b requests reversal, and the result is stored in objArr[0] rather than returned.
     */
    private static void decodeString(int[] iArr, byte[] arr, boolean b, Object[] objArr) {

        try {
            int k = 2 % 2;

            ScanFrame frame = new ScanFrame();

            int offset = iArr[0];
            int count = iArr[1];
            int arg2 = iArr[2];
            int rotation = iArr[3];
            char[] out = zzen.encodedChars;

            // The mapping writes into a fresh array, and the later slice also copies, so the
            // static table itself is never modified.
            if (out != null) {

                int length = out.length;
                char[] tmpArr = new char[length];

                // Map each character through the reflectively resolved helper "x"
                for (int i = 0; i < length; i++) {
                    char c = out[i];
                    try {
                        // Cached by integer key: the first call resolves the method through
                        // loadClass and getMethod, and later calls reuse it. It is invoked as a
                        // static method with a null receiver.
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                    (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("x", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        c = (Character) ((Method) method).invoke(null, (int) c);
                    } catch (Throwable t) {
                        // Reflection wraps an exception thrown by the target in
                        // InvocationTargetException. Unwrapping rethrows the target's own
                        // exception, and otherwise the reflection error itself.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    tmpArr[i] = c;
                    k = (sequenceBase + 65);
                    sequenceIndex = (k % 128);
                    k %= 2;
                }
                out = tmpArr;
            }


            // Copy the requested section out of the char array
            char[] tmpArr = new char[count];
            // Throws IndexOutOfBoundsException if offset plus count exceeds the table length;
            // decodeName's 0 and 63 copy the whole table.
            System.arraycopy(out, offset, tmpArr, 0, count);
            out = tmpArr;


            // Combine each char with the previous result, choosing the helper by the mask
            if (arr != null) {
                tmpArr = new char[count];
                frame.frameId = 0;
                // lastChar starts at 0, so the first position combines with zero. After that it
                // holds the previous output, chaining positions so that a change early on alters
                // every later character.
                char lastChar = 0;

                while (frame.frameId < count) {
                    // A mask value of 1 selects method "C", and any other value selects "A". Both
                    // receive the current character and the previous output.
                    if (arr[frame.frameId] == 1) {
                        k = (sequenceBase + 117);
                        sequenceIndex = (k % 128);
                        // With sequenceBase at its initial 1, 1 + 117 = 118 is even, so the else
                        // branch runs.
                        if (k % 2 != 0) {
                            int index = frame.frameId;
                            char current = out[frame.frameId];
                            char value;
                            try {
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1,
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            11 - TextUtils.indexOf("", ""))).getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, (int) current, (int) lastChar);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            tmpArr[index] = value;

                            k = 33 / 0;
                        } else {
                            int index = frame.frameId;
                            char current = out[frame.frameId];
                            char value;
                            try {
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            Color.red(0) + 11)).getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, (int) current, (int) lastChar);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            tmpArr[index] = value;
                        }

                    } else {
                        int index = frame.frameId;
                        char current = out[frame.frameId];
                        char value;
                        try {
                            Object method = ReflectionCache.cache.get(1377948466);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        TextUtils.getOffsetBefore("", 0) + 11)).getMethod("A", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, method);
                            }
                            value = (Character) ((Method) method).invoke(null, (int) current, (int) lastChar);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        tmpArr[index] = value;
                    }
                    // Reads the output just stored, not the input character, which is what chains
                    // each position to the one before it.
                    lastChar = tmpArr[frame.frameId];
                    // Advances the frame to the next position
                    try {
                        // frameId is not incremented anywhere else in this loop, so moving to the
                        // next position depends on this call. If it does not advance frame, the
                        // loop never ends.
                        Object method = ReflectionCache.cache.get(2012645555);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                    TextUtils.getTrimmedLength("") + 11)).getMethod("B", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, frame, frame);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }

                }
                out = tmpArr;
            }

            // Perform shift if rotation is not 0

            if (rotation > 0) {
                // Rotates left by rotation positions. With count 63 and rotation 36, tmpArr[0..35]
                // lands in out[27..62] and tmpArr[36..62] in out[0..26]. A rotation larger than
                // count gives a negative copy length and throws.
                tmpArr = new char[count];
                System.arraycopy(out, 0, tmpArr, 0, count);

                System.arraycopy(tmpArr, 0, out, count - rotation, rotation);
                System.arraycopy(tmpArr, rotation, out, 0, count - rotation);
                k = (sequenceBase + 63);
                sequenceIndex = (k % 128);
                k %= 2;
            }

            // Reverse if requested
            if (b) {
                // Reversal writes position n from count - 1 - n; decodeName passes false, so this
                // branch is skipped there.
                k = (sequenceIndex + 13);
                sequenceBase = (k % 128);
                k %= 2;
                tmpArr = new char[count];
                frame.frameId = 0;
                k = (sequenceBase + 95);
                sequenceIndex = (k % 128);
                int i = k % 2;

                while (frame.frameId < count) {
                    k = (sequenceBase + 45);
                    sequenceIndex = (k % 128);
                    k %= 2;
                    tmpArr[frame.frameId] = out[(count - (frame.frameId)) - 1];

                    i = frame.frameId + 1;
                    frame.frameId = i;
                }
                out = tmpArr;
            }
            // Subtract offset
            if (arg2 > 0) {
                k = sequenceBase + 51;
                sequenceIndex = k % 128;
                if ((k % 2) != 0) {
                    frame.frameId = 1;
                } else {
                    frame.frameId = 0;
                }
                while (frame.frameId < count) {
                    out[frame.frameId] = (char) (out[frame.frameId] - iArr[2]);
                    frame.frameId++;
                }
            }

            // Convert to string
            String var = new String(out);
            // The result reaches the caller only through the holder slot.
            objArr[0] = var;
        }
        catch (Throwable t) {
            // Every throwable, including checked ones from reflection, leaves unchanged through
            // rethrow instead of being wrapped.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable propagates without being
     * declared. The RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler treats the catch as ending the method, though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable var) throws T {
        throw (T) var;
    }

}
