/*
 * Encrypts and decrypts byte arrays with AES in CBC mode without padding, using the SpongyCastle
 * BufferedBlockCipher, CBCBlockCipher and AESEngine classes. encrypt and decrypt pack key, input,
 * IV and direction into an Object array and send it through dispatch to transform. transform
 * checks the arguments, runs the cipher, and reports each rejected argument as an
 * IllegalArgumentException whose message comes from decode. decode builds strings with two methods
 * that it looks up by reflection and caches in ReflectionCache.cache. Most methods update the
 * unsynchronized static counters, and the parity of those counters chooses between branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.crypto.BufferedBlockCipher;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public final class AesCipher {
    /**
     * Created lazily by getInstance under the class lock; the class keeps all of its other state
     * in static fields.
     */
    private static AesCipher instance;
    /**
     * Used only in decode: one branch adds (decodeKey & mask) to each helper result, the other
     * XORs it with (decodeKey ^ mask).
     */
    private static long decodeKey;
    // Counters driving the parity checks of the cipher methods.
    private static int branchState;
    /**
     * Every update stores a non-negative sum taken % 128, so both counters stay in 0..127.
     */
    private static int branchCounter;
    // Counters driving the parity checks of the string decoder.
    private static int decodeBranchState;
    private static int decodeBranchCounter;

    static {
        // With branchState starting at 1, the first transform call computes 1 + 21 = 22, which is
        // even, so the key checks go ahead.
        branchState = 1;
        decodeKey = -3589061305250064862L;
        branchCounter = 0;
        decodeBranchCounter = 1;
    }

    /**
     * Private, so getInstance is the only source of instances.
     */
    private AesCipher() {
    }

    /**
     * The three int arguments are ignored; callers pass a fixed pair and the current time cut to
     * int, and only args reaches transform.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return transform(args);
    }

    // Runs AES in CBC mode without padding after checking the key, input and IV.
    private static Object transform(Object[] args) {
        // The args layout is key, input, iv, Boolean direction; a wrong type or a null Boolean
        // throws during the casts and goes straight to the outer catch.
        try {
            byte[] key = (byte[]) args[0];
            byte[] input = (byte[]) args[1];
            byte[] iv = (byte[]) args[2];
            boolean forEncryption = (Boolean) args[3];
            int ignored = 2 % 2;
            Throwable failure;
            // Each rejected argument stores its exception in failure and leaves this block; a null
            // or empty key, a null input or an empty input falls through to the message built
            // after the nested checks.
            checks:
            {
                if (key != null) {
                    // Trace from the initial state: next = 22, so branchCounter = 22 and the
                    // parity test passes.
                    int state = branchState;
                    int next = state + 21;
                    branchCounter = next % 128;
                    if (next % 2 != 0) {
                        int length = key.length;
                        throw null;
                    }
                    if (key.length != 0 && input != null) {
                        // Only branchCounter is updated here; parity is computed but not read.
                        state += 95;
                        int counter = state % 128;
                        branchCounter = counter;
                        int parity = state % 2;
                        if (input.length != 0) {
                            int keyCheck = counter + 103;
                            branchState = keyCheck % 128;
                            // Lengths 24 and 32 always pass, and the third accepted length depends
                            // on the parity of keyCheck. Trace from start: state = 1 + 95 = 96,
                            // keyCheck = 96 + 103 = 199, which is odd, so a key must be 16, 24 or
                            // 32 bytes long.
                            if ((keyCheck % 2 == 0 ? key.length != 25 : key.length != 16) && key.length != 24
                                    && key.length != 32) {
                                counter += 71;
                                branchState = counter % 128;
                                Object decodedMessage;
                                if (counter % 2 == 0) {
                                    char[] encoded = {};
                                    // Color.red(x) is (x >> 16) & 0xFF, which is 0 for both 0 and
                                    // 1, so the seed is 54269 on either branch.
                                    int seed = 54269 - Color.red(1);
                                    Object[] out = new Object[1];
                                    decode(encoded, seed, out);
                                    decodedMessage = out[0];
                                } else {
                                    char[] encoded = {};
                                    int seed = 54269 - Color.red(0);
                                    Object[] out = new Object[1];
                                    decode(encoded, seed, out);
                                    decodedMessage = out[0];
                                }
                                String message = ((String) decodedMessage).intern();
                                // The exception is built reflectively and thrown into its own
                                // catch so it is recorded in failure; the break then hands it to
                                // the shared handling after the block.
                                try {
                                    Object[] constructorArgs = {message};
                                    throw (Throwable) IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class).newInstance(constructorArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break checks;
                                }
                            }
                            if (iv != null) {
                                // The IV must be exactly one AES block, 16 bytes, the same value
                                // getBlockSize returns.
                                if (iv.length == 16) {
                                    byte[] output;
                                    try {
                                        // No padding is added, so BufferedBlockCipher.doFinal
                                        // throws a DataLengthException for input whose length is
                                        // not a multiple of 16; that exception is not caught below
                                        // and reaches the outer catch.
                                        AESEngine engine = new AESEngine();
                                        CBCBlockCipher cbcCipher = new CBCBlockCipher(engine);
                                        BufferedBlockCipher cipher = new BufferedBlockCipher(cbcCipher);
                                        KeyParameter keyParameter = new KeyParameter(key);
                                        // The same path handles both directions, chosen by
                                        // forEncryption; AESEngine rejects a key length it cannot
                                        // use with an IllegalArgumentException during init.
                                        cipher.init(forEncryption, new ParametersWithIV(keyParameter, iv));
                                        // For block-aligned input the output size equals the input
                                        // length. processBytes returns the number of bytes
                                        // written, and doFinal writes its remaining bytes from
                                        // that offset.
                                        output = new byte[cipher.getOutputSize(input.length)];
                                        cipher.doFinal(output, cipher.processBytes(input, 0, input.length, output, 0));
                                    } catch (InvalidCipherTextException cipherError) {
                                        char[] encoded = {};
                                        // View.MeasureSpec.getMode(0) is 0, so the seed here is
                                        // 51713.
                                        int seed = View.MeasureSpec.getMode(0) + 51713;
                                        Object[] out = new Object[1];
                                        decode(encoded, seed, out);
                                        String message = ((String) out[0]).intern();
                                        throw new CipherException2(message, cipherError);
                                    }
                                    // Continuing the trace: branchState = 199 % 128 = 71 and done
                                    // = 71 + 45 = 116, which is even, so output is returned.
                                    int done = branchState + 45;
                                    branchCounter = done % 128;
                                    if (done % 2 != 0) {
                                        throw null;
                                    }
                                    return output;
                                }
                                char[] encoded = {};
                                // Reached when an IV is given but its length is not 16; getMode(0)
                                // is 0, so the seed is 36997.
                                int seed = 36997 - View.MeasureSpec.getMode(0);
                                Object[] out = new Object[1];
                                decode(encoded, seed, out);
                                String message = ((String) out[0]).intern();
                                // Only branchState changes; ivParity is not read.
                                int ivCheck = branchCounter + 87;
                                branchState = ivCheck % 128;
                                int ivParity = ivCheck % 2;
                                try {
                                    Object[] constructorArgs = {message};
                                    throw (Throwable) IllegalArgumentException.class
                                            .getDeclaredConstructor(String.class).newInstance(constructorArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break checks;
                                }
                            }
                            // Reached when iv is null after the key and input checks have passed.
                            char[] encoded = {};
                            int seed = AndroidCharacter.getMirror('0') + 14359;
                            Object[] out = new Object[1];
                            decode(encoded, seed, out);
                            String message = ((String) out[0]).intern();
                            try {
                                Object[] constructorArgs = {message};
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(constructorArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break checks;
                            }
                        }
                    }
                }
                // Shared message for a null or empty key or input.
                char[] encoded = {};
                int seed = 43972 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                decode(encoded, seed, out);
                String message = ((String) out[0]).intern();
                try {
                    Object[] constructorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(constructorArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // If the recorded throwable has a cause, the cause is thrown instead of the wrapper;
            // an exception built from a message alone has no cause, so it is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow always throws error unchanged, so this throw statement only ends the path.
            throw rethrow(error);
        }
    }

    // Decodes an encoded character array into out[0] through reflectively resolved helpers.
    private static void decode(char[] encoded, int seed, Object[] out) {
        try {
            int ignored = 2 % 2;
            // The same DecodeState instance is passed as both object arguments to each helper. The
            // shown code never increments state.index, so each loop ends only if a helper advances
            // it.
            DecodeState state = new DecodeState();
            state.seed = seed;
            // For an empty array both loops are skipped and out[0] becomes a zero-length String
            // without any reflective call.
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index < encoded.length) {
                    // The parity of decodeBranchCounter + 61 selects one of two branches. Both
                    // call the same cached helpers, under keys 1805159722 and -463661606; they
                    // differ in how lookups are resolved on a cache miss and in how decodeKey is
                    // combined with the result.
                    int next = decodeBranchCounter + 61;
                    decodeBranchState = next % 128;
                    if (next % 2 != 0) {
                        int position = state.index;
                        char current = encoded[state.index];
                        long value;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = state;
                            callArgs[1] = state;
                            callArgs[0] = (int) current;
                            // On a cache miss, the class comes from ReflectionCache.lookupClass
                            // and the method from getMethod with the listed parameter types; the
                            // method is then stored, so later characters and calls skip the
                            // lookup.
                            Object method = ReflectionCache.cache.get(1805159722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145), 11 - Color.green(0)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, method);
                            }
                            // The first helper turns the character code, with the state, into a
                            // long. Any exception it throws is recorded and ends the loop.
                            value = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        // Additive branch: the masked key is added to the helper's value before it
                        // is stored at the current position.
                        values[position] = value + (decodeKey & 0x827af114ba35298fL);
                        try {
                            // The second helper takes only the state and returns nothing that is
                            // used.
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int fractionSign = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                                char marker = (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.lookupClass(fractionSign, marker,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    } else {
                        int position = state.index;
                        char current = encoded[state.index];
                        long value;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = state;
                            callArgs[1] = state;
                            callArgs[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1805159722);
                            if (method == null) {
                                int threadBits = android.os.Process.myTid() >> 22;
                                char marker = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.lookupClass(threadBits, marker,
                                        12
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, method);
                            }
                            value = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        // XOR branch: the value is combined with decodeKey ^ mask instead of being
                        // added.
                        values[position] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                int emptyIndex = TextUtils.indexOf("", "", 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.lookupClass(emptyIndex,
                                        (char) (54145 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        TextUtils.indexOf("", '0', 0, 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only decodeBranchCounter is updated here; afterParity is not read.
                    int after = decodeBranchState + 71;
                    decodeBranchCounter = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Second pass: each stored long is narrowed to a char, which keeps its low 16
                // bits. For example, 65601 (0x10041) becomes 65, which is 'A'.
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    // Once every position has been converted, the string is published through
                    // out[0], the only way decode returns its result.
                    if (state.index >= encoded.length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int next = decodeBranchCounter + 117;
                    decodeBranchState = next % 128;
                    // Both branches store the same narrowed char and then call the second helper
                    // to move on.
                    if (next % 2 != 0) {
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (View.resolveSize(0, 0) + 54145),
                                        11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        throw null;
                    }
                    chars[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int velocityBits = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            char marker = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.lookupClass(velocityBits, marker,
                                    11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                // Reached only when the inner loop breaks after a helper fails, which carries
                // failure to the handling below.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so this step
            // rethrows the helper's own exception from its cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns the AES block size in bytes. Both updates write branchCounter, and the last one,
     * from branchState + 59, is the value that remains.
     */
    public static int getBlockSize() {
        int ignored = 2 % 2;
        int state = branchState;
        int next = state + 79;
        branchCounter = next % 128;
        int parity = next % 2;
        int after = state + 59;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return 16;
    }

    /**
     * Synchronizes on the class so concurrent first calls create only one instance; the instance
     * carries no state of its own.
     */
    public static AesCipher getInstance() {
        AesCipher aesCipher;
        synchronized (AesCipher.class) {
            if (instance == null) {
                instance = new AesCipher();
            }
            aesCipher = instance;
        }
        return aesCipher;
    }

    /**
     * Private and not called in the shown code; it takes the same route as decrypt and encrypt,
     * with forEncryption passed straight through.
     */
    private static byte[] process(byte[] key, byte[] input, byte[] iv, boolean forEncryption) {
        return (byte[]) dispatch(new Object[]{key, input, iv, Boolean.valueOf(forEncryption)}, -2123529305, 2123529305,
                (int) System.currentTimeMillis());
    }

    /**
     * Passes false as the direction, so the cipher is initialized for decryption; CipherException2
     * from a bad ciphertext propagates through dispatch.
     */
    public final byte[] decrypt(byte[] key, byte[] input, byte[] iv) throws CipherException2 {
        int ignored = 2 % 2;
        int next = branchCounter + 113;
        branchState = next % 128;
        int parity = next % 2;
        byte[] result = (byte[]) dispatch(new Object[]{key, input, iv, false}, -2123529305, 2123529305,
                (int) System.currentTimeMillis());
        int after = branchState + 89;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The direction follows the parity of next: odd passes true and even passes false to dispatch,
     * with key, input and IV otherwise unchanged.
     */
    public final byte[] encrypt(byte[] key, byte[] input, byte[] iv) {
        int ignored = 2 % 2;
        int next = branchCounter + 29;
        branchState = next % 128;
        byte[] result = (byte[]) (next % 2 == 0
                ? dispatch(new Object[]{key, input, iv, Boolean.valueOf(false)}, -2123529305, 2123529305,
                (int) System.currentTimeMillis())
                : dispatch(new Object[]{key, input, iv, Boolean.valueOf(true)}, -2123529305, 2123529305,
                (int) System.currentTimeMillis()));
        int after = branchState + 17;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so any Throwable, checked or not, leaves
        // unchanged; callers write throw rethrow(e) so the Java flow rules see the path end.
        throw (T) thrown;
    }
}
