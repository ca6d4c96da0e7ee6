/*
 * Acts as one link in a chain of frame handlers. Each received enrollment target is first offered
 * to the application's FaceprintCallback as a converted frame, then passed to the downstream
 * decorator set by decorate, if there is one. A default FaceIdFrameQualifier is created and can be
 * replaced through injectQualifier. Argument-error messages are built at run time by decode, whose
 * round transform and counter step are methods resolved by reflection and cached in
 * ReflectionCache under fixed integer keys.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.graphics.Rect;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintCallback;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;
import util.codec.EnrollTarget;

public class FaceIdFrameAdapterDecorator implements FaceIdFrameDecorator {
    /**
     * These four chars feed the rounds in decode. key0 and key1 are first XORed with a long
     * constant and narrowed to char.
     */
    private static char key0 = '\u3911';
    private static char key1 = '\u668b';
    private static char key2 = '\u8636';
    private static char key3 = '\u6a2e';
    private final FaceprintCallback mCallback;
    private FaceIdFrameDecorator mDownstream;
    private FaceIdFrameQualifier mQualifier;

    /**
     * A null callback is rejected because every received frame is sent to it.
     */
    public FaceIdFrameAdapterDecorator(FaceprintCallback callback) {
        if (callback == null) {
            Object[] out = new Object[1];
            decode(new char[]{}, 13, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        mCallback = callback;
        mQualifier = new FaceIdFrameQualifier();
    }

    /**
     * Stores the downstream decorator and returns this, so calls can be chained. Calling it again
     * replaces the previous downstream.
     */
    @Override
    public FaceIdFrameDecorator decorate(FaceIdFrameDecorator downstream) {
        if (downstream == null) {
            Object[] out = new Object[1];
            decode(new char[]{}, 14, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        mDownstream = downstream;
        return this;
    }

    void injectQualifier(FaceIdFrameQualifier qualifier) {
        mQualifier = qualifier;
    }

    /**
     * The application is notified before the downstream decorator sees the same target.
     */
    @Override
    public void onFrameReceived(EnrollTarget target) {
        notifyApplication(target);
        tryNotifyDownstream(target);
    }

    private FaceprintCallback.Frame toFaceprintCallbackFrame(EnrollTarget target) {
        new Rect();
        throw null;
    }

    private void tryNotifyDownstream(EnrollTarget target) {
        // Until decorate has been called there is no downstream, and the frame goes no further.
        if (mDownstream != null) {
            mDownstream.onFrameReceived(target);
        }
    }

    private void notifyApplication(EnrollTarget target) {
        mCallback.onFrameUpdate(toFaceprintCallbackFrame(target));
    }

    // Decodes an encoded string in pairs of chars; each round's transform is resolved reflectively.
    private static void decode(char[] encoded, int length, Object[] out) {
        try {
            Counter counter = new Counter();
            // The input length must be even, because each step reads both encoded[index] and
            // encoded[index + 1].
            char[] decoded = new char[encoded.length];
            counter.index = 0;
            char[] pair = new char[2];
            while (counter.index < encoded.length) {
                pair[0] = encoded[counter.index];
                pair[1] = encoded[counter.index + 1];
                // Each pair goes through 16 rounds. Sum starts at 58224 and drops by 40503 per
                // round. The second char is updated from the first, then the first from the new
                // second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char low = pair[0];
                    int mixed = low + sum ^ (low << 4) + (char) (int) (key0 ^ 0xccfbcf74fe61b22cL);
                    pair[1] = applyRound(pair[1], mixed, low >>> 5, key3);
                    char high = pair[1];
                    mixed = high + sum ^ (high << 4) + (char) (int) (key1 ^ 0xccfbcf74fe61b22cL);
                    pair[0] = applyRound(pair[0], mixed, high >>> 5, key2);
                    sum -= 40503;
                }
                decoded[counter.index] = pair[0];
                decoded[counter.index + 1] = pair[1];
                advance(counter);
            }
            // Only the first length chars of the buffer form the result, and any chars after that
            // are dropped.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from the reflective calls, is rethrown as
            // is, without wrapping.
            throw rethrow(thrown);
        }
    }

    private static char applyRound(int value, int mixed, int shifted, int key) throws Throwable {
        try {
            // The resolved Method is stored in the cache under a fixed key, so the reflective
            // lookup runs only when the cache has no entry.
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(0, (char) 54145, 11))
                        .getMethod("", int.class, int.class, int.class, int.class);
                ReflectionCache.cache.put(-37219015, method);
            }
            return (Character) ((Method) method).invoke(null, value, mixed, shifted, key);
        } catch (Throwable e) {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Unwrapping the
            // cause lets the transform's own exception propagate.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static void advance(Counter counter) throws Throwable {
        try {
            // Uses the same lookup-and-cache pattern as applyRound, under its own key. The counter
            // is passed as both arguments.
            Object method = ReflectionCache.cache.get(1048351959);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(0, (char) 54145, 11))
                        .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(1048351959, method);
            }
            ((Method) method).invoke(null, counter, counter);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Casting to the type parameter lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
