/*
 * Holds an RSA public key together with a blinding factor and refuses RSAPrivateCrtKeyParameters,
 * throwing IllegalArgumentException with a message that decodeString builds at runtime.
 * decodeString reads each input char through reflective methods looked up once and kept in
 * ReflectionCache.cache, mixes each result with a mask built from keyMask, and hands the text back
 * through a one-element array. The getters return the stored fields. The static counters they and
 * the constructor rewrite are shared by every instance.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.crypto.CipherParameters;

import util.codec.SizePair;
import util.codec.ReflectionCache;

public class RSABlindingParameters
    implements CipherParameters
{
    /**
     * Assigned only in the constructor, after the CRT-key check has passed, and never reassigned.
     */
    private RSAKeyParameters publicKey;
    private BigInteger       blindingFactor;

    /**
     * The counters are static, so every instance and every thread updates the same pair. keyMask
     * is never used alone; decodeString always XORs it with a second constant before applying it.
     */
    private static int opState = 0, opCounter = 1; private static long keyMask = -3067847762513595452L;

    /**
     * A null publicKey fails the instanceof test and is stored as is. Any RSAKeyParameters that is
     * not an RSAPrivateCrtKeyParameters is accepted, and blindingFactor is not checked at all.
     */
    public RSABlindingParameters(
        RSAKeyParameters    publicKey,
        BigInteger          blindingFactor)
    {
        if (publicKey instanceof RSAPrivateCrtKeyParameters)
        {
            char[] encoded = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] decoded = new Object[1];
            // The size argument is the sign of a runtime float (-1, 0 or 1) added to 16339. The
            // decoded text comes back in decoded[0] instead of as a return value.
            decodeString(encoded, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 16339, decoded);
            // intern() returns the string-pool copy, so equal messages share one String object.
            final String message = ((String) decoded[0]).intern();
            int state = opState;
            int next = state + 119;
            opCounter = next % 128;
            state += 39;
            opCounter = state % 128;
            if (state % 2 != 0)
            {
                throw new IllegalArgumentException(message);
            }
            // the store below always fails with ArrayIndexOutOfBoundsException
            Object[] args = new Object[0];
            args[1] = message;
            throw new IllegalArgumentException(message);
        }

        this.publicKey = publicKey;
        this.blindingFactor = blindingFactor;
    }

    /**
     * Returns the key given to the constructor and advances the shared static counters.
     */
    public RSAKeyParameters getPublicKey()
    {
        int state = opState;
        int next = state + 123;
        opCounter = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        RSAKeyParameters publicKey = this.publicKey;
        state += 43;
        opCounter = state % 128;
        if (state % 2 == 0)
        {
            throw null;
        }
        return publicKey;
    }

    /**
     * Returns the factor given to the constructor and advances the shared static counters in the
     * opposite direction to getPublicKey.
     */
    public BigInteger getBlindingFactor()
    {
        int next = opCounter + 83;
        int following = next % 128;
        opState = following;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        BigInteger blindingFactor = this.blindingFactor;
        following += 11;
        opCounter = following % 128;
        if (following % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return blindingFactor;
    }

    private static int opState2 = 0;
    private static int opState3 = 1;

    /**
     * Decodes in and writes the resulting String to k[0]. Any failure from a reflective call is
     * unwrapped and rethrown unchecked, so callers see the underlying exception.
     */
    private static void decodeString(char[] in, int size, Object[] k){
        try{
            SizePair s = new SizePair();
            // left holds the requested size and top the current position. The same holder object
            // is passed to every reflective call.
            s.left = size;
            int length = in.length;
            // book keeps one 64-bit intermediate value per input char until the second pass
            // narrows it.
            long[] book = new long[length];
            s.top = 0;
            int counter = opState2 + 117;
            opState3 = counter % 128;
            Throwable failure;
            // Neither loop increments s.top itself. Each one ends only when the invoked method has
            // moved s.top to in.length or beyond, or when a call throws and the code breaks out
            // with failure set.
            while (true) {
                if (s.top >= in.length) {
                    char[] out = new char[length];
                    s.top = 0;
                    while (true) {
                        if (s.top >= in.length) {
                            String decoded = new String(out);
                            int exitCounter = opState2 + 119;
                            opState3 = exitCounter % 128;
                            if (exitCounter % 2 == 0) {
                                int trap = 65 / 0;
                                k[0] = decoded;
                                return;
                            }
                            k[0] = decoded;
                            return;
                        }
                        int step = opState3 + 91;
                        opState2 = step % 128;
                        // The cast to char keeps only the low 16 bits of each intermediate value.
                        out[s.top] = (char) (int) book[s.top];
                        try {
                            Object[] args = {s, s};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                char base = (char) (54145 - KeyEvent.normalizeMetaState(0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(packedPositionType, base,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int index = s.top;
                char c = in[s.top];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = s;
                    args[1] = s;
                    // The char is widened to its int code, which matches the int.class parameter
                    // of the method looked up here.
                    args[0] = (int) c;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
                        char base = (char) (54145 - TextUtils.indexOf("", ""));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(scrollBarShift, base,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Every intermediate value is the reflective result XORed with the combined mask
                // keyMask ^ 0x827af114ba35298fL, stored at the position read before the advance
                // call.
                book[index] = value ^ (keyMask ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {s, s};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), Color.green(0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // The cause is thrown when present so that the original exception surfaces; otherwise
            // the wrapper or lookup error itself is thrown.
            Throwable t = failure.getCause();
            if(t != null){
                throw t;
            }
            throw failure;
        }catch(Throwable thrown){
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T a no-op at runtime, so the throwable propagates
        // unchanged even when it is checked. The RuntimeException return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
