/*
 * Derives key bytes with a feedback-mode key-derivation function that uses HMAC-SHA256 as its
 * pseudorandom function and no iteration counter. The constructor validates and copies the key
 * input, IV and fixed input data. derive checks that the object has not been wiped, builds a new
 * Spongy Castle generator from the stored fields and returns mKeyLength / 8 bytes. wipe zeroes and
 * drops those fields, after which assertNotWiped and derive throw IllegalStateException. Exception
 * messages are built by the private decodeText helper, which resolves its character transforms
 * through methods looked up reflectively and cached in ReflectionCache.
 */
package com.welrotec.fido.uaf.internal.security;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;

import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.generators.KDFFeedbackBytesGenerator;
import org.spongycastle.crypto.macs.HMac;
import org.spongycastle.crypto.params.KDFFeedbackParameters;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class KdfFeedbackHmacSha256 implements Kdf
{
    /**
     * Key length in bits, divided by 8 in derive, so bits beyond a multiple of 8 are dropped (130
     * gives 16 bytes); wipe resets it to 0, which assertNotWiped treats as wiped.
     */
    private int mKeyLength;
    /**
     * Private copy of the caller's key material; together with mIv and mFixedInputData it is owned
     * by this object and is overwritten by wipe.
     */
    private byte[] mKeyInput;
    private byte[] mIv;
    private byte[] mFixedInputData;

    public KdfFeedbackHmacSha256(int keyLength, byte[] keyInput, byte[] iv, byte[] fixedInputData) {
        // A keyLength of zero or a null keyInput, iv or fixedInputData falls through to the
        // IllegalArgumentException below; negative lengths are not rejected here.
        if (keyLength != 0 && keyInput != null && iv != null)
        {
            int counter = rotorStep + 43;
            rotorSave = counter % 128;
            if (counter % 2 != 0)
            {
                int trap = 79 / 0;
            }
            if (fixedInputData != null)
            {
                mKeyLength = keyLength;
                // Cloning keeps later changes to the caller's arrays out of the derivation, and it
                // also means wipe zeroes only these copies and never the caller's arrays.
                mKeyInput = keyInput.clone();
                mIv = iv.clone();
                mFixedInputData = fixedInputData.clone();
                return;
            }
        }
        // decodeText writes the exception message into result[0]; the single-element array serves
        // as its output parameter.
        Object[] result = new Object[1];
        decodeText(new char[] {}, TextUtils.indexOf("", '0', 0, 0) + 178,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 8, false,
                android.os.Process.getGidForName("") + 15, result);
        String message = ((String) result[0]).intern();
        int counter = rotorStep + 63;
        rotorSave = counter % 128;
        if (counter % 2 != 0)
        {
            Object[] args = new Object[1];
            args[1] = message;
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * Ensures this object has not been wiped.
     * 
     * @throws IllegalStateException
     *             Thrown if this object has been wiped.
     */
    @Override
    public void assertNotWiped()
    {
        // The constructor leaves all four fields set and wipe clears all four, so a zero length or
        // any null array means wipe has run.
        if (mKeyLength != 0 && mKeyInput != null)
        {
            int save = rotorSave;
            int counter = save + 11;
            rotorStep = counter % 128;
            if (counter % 2 == 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
            if (mIv != null && mFixedInputData != null)
            {
                save += 9;
                rotorStep = save % 128;
                if (save % 2 == 0)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
        }
        // The message is produced the same way as in the constructor, but the exception type is
        // IllegalStateException.
        Object[] result = new Object[1];
        decodeText(new char[] {}, 180 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 9, false,
                12 - TextUtils.indexOf("", '0'), result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    @Override
    public byte[] derive()
    {
        // Without this check a wiped object would pass null arrays to createWithoutCounter instead
        // of failing with a clear state error.
        assertNotWiped();

        // create a KDF in feedback mode using HMac SHA256 as PRF
        KDFFeedbackBytesGenerator generator = new KDFFeedbackBytesGenerator(new HMac(new SHA256Digest()));
        // The IV seeds the first feedback block and the fixed input data goes into every HMAC
        // round; no counter is mixed in, so the output depends only on these three arrays.
        KDFFeedbackParameters feedbackParameters = KDFFeedbackParameters.createWithoutCounter(mKeyInput, mIv,
                mFixedInputData);
        // The generator is created and initialised on every call, so repeated derive calls on the
        // same object return identical bytes.
        generator.init(feedbackParameters);

        // generate a key of mKeyLength: KeyLenghth in bits / 8 to have bytes
        int keyLength = mKeyLength / 8;
        byte[] derivedKey = new byte[keyLength];
        generator.generateBytes(derivedKey, 0, keyLength);

        int counter = rotorSave + 31;
        rotorStep = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
        // The returned array is new on each call and belongs to the caller; wipe does not reach
        // it.
        return derivedKey;
    }

    @Override
    public void wipe()
    {
        int counter = rotorStep + 69;
        rotorSave = counter % 128;
        // wipe out member fields
        mKeyLength = 0;
        // The arrays must be passed for wiping before the references are nulled, otherwise their
        // contents could no longer be reached to overwrite.
        ByteArrayUtils.wipe(mKeyInput, mIv, mFixedInputData);
        mKeyInput = null;
        mIv = null;
        mFixedInputData = null;
        counter = rotorSave + 117;
        rotorStep = counter % 128;
    }

    /**
     * Passed as the second argument to the reflectively resolved character transform in
     * decodeText.
     */
    private static int lookupSeed = 1202472674;

    private static int rotorIndex;

    private static int rotorNext = 1;

    private static int rotorSave;

    private static int rotorStep = 1;

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    private static void decodeText(char[] encoded, int key, int step, boolean reverse, int size, Object[] result) {
        try {
            PointState state = new PointState();
            char[] buffer = new char[size];
            state.offset = 0;
            while (state.offset < size) {
                state.height = encoded[state.offset];
                buffer[state.offset] = (char) (key + state.height);
                int index = state.offset;
                char current = buffer[index];
                int seed = lookupSeed;
                char decoded;
                try {
                    // The Method is cached under a fixed integer key, so the reflective class
                    // lookup runs only on the first use.
                    Object method = ReflectionCache.methodCache.get(1488302548);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1488302548, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, (int) current, seed);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                buffer[index] = decoded;
                // advances state.offset
                try {
                    Object method = ReflectionCache.methodCache.get(-887308328);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                10 - MotionEvent.axisFromString(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int counter = rotorIndex + 35;
                rotorNext = counter % 128;
            }

            // rotate by step positions
            if (step > 0) {
                state.width = step;
                char[] temp = new char[size];
                System.arraycopy(buffer, 0, temp, 0, size);
                System.arraycopy(temp, 0, buffer, size - state.width, state.width);
                System.arraycopy(temp, state.width, buffer, 0, size - state.width);
            }

            // Writes the characters into temp in reverse order and then replaces buffer with it.
            if (reverse) {
                int counter = rotorIndex + 59;
                rotorNext = counter % 128;
                char[] temp = new char[size];
                state.offset = 0;
                while (state.offset < size) {
                    temp[state.offset] = buffer[size - state.offset - 1];
                    // advances state.offset
                    try {
                        Object method = ReflectionCache.methodCache.get(-887308328);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(Color.green(0),
                                    (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    11 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                counter = rotorNext + 13;
                rotorIndex = counter % 128;
                buffer = temp;
            }

            String text = new String(buffer);
            int counter = rotorIndex + 107;
            rotorNext = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave a method that does not declare them,
            // rethrowing the original Throwable unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime and any Throwable
        // passes through as is.
        throw (T) t;
    }
}
