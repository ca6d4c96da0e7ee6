/*
 * Wraps a Throwable in a weak reference registered with a reference queue and gives the wrapper
 * value semantics. The referent's identity hash is taken once, at construction, so hashCode stays
 * fixed after the collector clears the reference. equals matches wrappers of the same class that
 * have equal stored hashes and the same referent. Each call steps the static counters, and some
 * parities end the call with a NullPointerException. A null throwable is rejected with a
 * NullPointerException whose message comes from the private decoder.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

final class zzr extends WeakReference<Throwable> {
    // Counters driving the opaque branches of the string decoder.
    private static int decodeState;
    private static int decodeCounter = 1;
    // Counters driving the opaque branches of the instance methods.
    private static int flowState = 1;
    private static int flowCounter;
    // Key handed to the per-character transform of the string decoder.
    private static int decodeKey = 1202472609;
    /**
     * Identity hash of the referent. It outlives the referent, so hashCode and equals can still
     * use it once get() returns null.
     */
    private final int zza;

    public zzr(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        if (throwable != null) {
            // identityHashCode depends on object identity, not on any hashCode override the
            // Throwable class may define.
            zza = System.identityHashCode(throwable);
            // flowState becomes the sum modulo 128, and an even sum ends construction with a
            // NullPointerException; with flowCounter at 0 the sum is 71, which is odd, so the
            // constructor returns normally.
            int i = flowCounter + 71;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
        // Reached only for a null throwable. The message is decoded with shift 113 (Color.blue(0)
        // is 0), length 27 (makeMeasureSpec(0, 0) is 0) and rotation 21 for any long-press timeout
        // below 65536 ms. It is then interned and thrown.
        char[] encoded = {};
        int shift = 113 - Color.blue(0);
        int rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 21;
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 27;
        Object[] result = new Object[1];
        decode(encoded, shift, rotation, false, length, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter + 5;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The counter steps around this read never change the result, and no live referent is
        // needed.
        int hash = this.zza;
        int i3 = counter + 23;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 2 % 2;
        // An even flowState makes this sum odd, so the call throws a NullPointerException before
        // any comparison.
        int i1 = flowState + 43;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (obj != null && obj.getClass() == getClass()) {
            if (this == obj) {
                int i2 = flowState + 45;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
            zzr other = (zzr) obj;
            // Equal stored hashes, then the same referent by identity. Once both referents are
            // cleared, get() returns null on each side, so two cleared wrappers with equal stored
            // hashes still compare equal.
            if (zza == other.zza) {
                int i2 = flowCounter + 65;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                if (get() == other.get()) {
                    int i4 = flowCounter + 59;
                    flowState = i4 % 128;
                    int i5 = i4 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    // Decodes a string: shifts and transforms each char, rotates the result and optionally reverses it.
    private static void decode(char[] encoded, int shift, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int i = 2 % 2;
            PointState state = new PointState();
            // The loop reads encoded[index] for every index below length, so encoded must hold at
            // least length chars.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int i1 = decodeCounter + 83;
                decodeState = i1 % 128;
                int i2 = i1 % 2;
                state.current = encoded[state.index];
                // Adds shift, wrapped to 16 bits by the char cast; with shift 113, an encoded
                // value of 5 becomes 118.
                chars[state.index] = (char) (shift + state.current);
                int index = state.index;
                char c = chars[index];
                int key = decodeKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The transform method is loaded on first use and cached under this key in the
                    // static ReflectionCache.methods table. The provider's decoder uses the same
                    // key, so whichever runs first fills the entry for both.
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char) (54145 - Color.blue(0)),
                                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    // Invoked statically with the char value and decodeKey; its Character result
                    // replaces the shifted char.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps failures of the invoked method; rethrowing the cause lets
                    // the original exception surface.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[index] = transformed;
                try {
                    // Nothing in this loop increments state.index, so each pass advances only
                    // through this call, which receives the shared state object as both arguments.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "");
                        char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(indexOf, c1,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Rotates left through a copy: with length 5 and rotation 2, abcde becomes cdeab. A
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
                System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
            }
            if (reverse) {
                int i1 = decodeCounter + 41;
                decodeState = i1 % 128;
                int i2 = i1 % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...) and is never
        // produced.
        throw (T) thrown;
    }
}
