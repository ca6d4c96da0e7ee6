/*
 * Turns a byte array into a native JNA pointer by filling and invoking a GBDataCreateSecureChannel
 * operation and returning its data pointer when the result matches the no-error code. When the
 * call reports any other code, a message is decoded from a char array and thrown inside a
 * RuntimeException. The decoding mixes a permutation with per-character calls to methods found by
 * reflection and cached. Both methods update the shared static counters as they run, and checked
 * throwables leave through rethrow without being declared.
 */
package com.welrotec.biometric.auth.passcode.internal.util;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.biometric.core.CErrorCode;
import com.welrotec.biometric.core.sc.GBDataCreateSecureChannel;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class ByteArrayUtils {
    /**
     * The counters are written back as a step modulo 128, so each stays in 0..127; both methods
     * read and overwrite them.
     */
    private static int decodeState;
    private static int decodeStep = 1;
    private static int flowState = 1;
    /**
     * Mixed with a constant to seed the permutation, and passed unchanged as the third argument of
     * every per-character call.
     */
    private static long xorKey = 3088596009003854782L;
    private static int flowStep;

    /**
     * A null input fails by the length read at the latest, since nothing checks for null first.
     */
    public static Pointer bytesToPointer(byte[] input) {
        try {
            int parity = 2 % 2;
            IOException failure;
            // Control leaves these labeled blocks in two ways. Breaking out of succeeded goes on
            // to read the pointer. Breaking out of failed carries an IOException to the wrapping
            // step.
            failed: {
                GBDataCreateSecureChannel operation;
                succeeded: {
                    String message;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        operation = new GBDataCreateSecureChannel();
                        operation.setBytesByteArray(input);
                        operation.setLengthIntValue(input.length);
                        operation.setDataPointerValue(new PointerByReference().getValue());
                        // Only an exact match with GB_ERROR_NONE's code counts as success; every
                        // other value takes the error path.
                        if (CErrorCode.GB_ERROR_NONE.getErrorCode() == operation.invoke()) {
                            break succeeded;
                        }
                        char[] encoded = {'\u68f2', '\ud50c', '\uc1a8', '\u944c', '\u6894', '\uc82d', '\ufb41', '\uc3e0',
                                '\u1d97', '\u4728', '\u6e08', '\u58f8', '\u829d', '\ud26c', '\ue541', '\ud5e2',
                                '\u379b', '\ua938', '\u5841', '\u22ed', '\ubc9e', '\u2425', '\ucf52', '\ubfe9',
                                '\u21d2', '\ub328', '\u4249', '\u34f8', '\ud693', '\u0e6c', '\u3900', '\u81e2',
                                '\u5b93', '\u8538', '\uac41', '\u1efa', '\uc097', '\u1065'};
                        int offset = TextUtils.getTrimmedLength("");
                        Object[] result = new Object[1];
                        // The decoded text comes back through result[0] because decodeString
                        // returns nothing.
                        decodeString(encoded, offset, result);
                        message = ((String) result[0]).intern();
                    } catch (IOException caught) {
                        failure = caught;
                        break failed;
                    }
                    int step = flowStep + 107;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    Throwable error;
                    try {
                        Object[] args = {message};
                        // If the reflective constructor call fails, the cause of that failure is
                        // thrown in its place. Only an IOException is turned into failure;
                        // anything else reaches the outer catch.
                        error = (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable reflectionError) {
                        try {
                            Throwable cause = reflectionError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflectionError;
                        } catch (IOException caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    try {
                        // The built error is a RuntimeException, so the IOException handler does
                        // not catch it. It passes up to the outer catch and is rethrown unchanged.
                        throw error;
                    } catch (IOException caught) {
                        failure = caught;
                        break failed;
                    }
                }
                int step = flowState + 97;
                flowStep = step % 128;
                int stepParity = step % 2;
                Pointer dataPointerValue;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    dataPointerValue = operation.getDataPointerValue();
                } catch (IOException caught) {
                    failure = caught;
                    break failed;
                }
                int nextStep = flowStep + 57;
                flowState = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return dataPointerValue;
            }
            // An IOException that broke out of the block is wrapped as the cause of a new
            // RuntimeException, which is thrown rather than returned.
            try {
                Object[] args = {failure};
                throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(args);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, so checked exceptions need no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    private static void decodeString(char[] encoded, int offset, Object[] result) {
        // Positions 0 to 3 of the permuted array are never rewritten and serve only as mixing
        // partners. The loop rewrites each later position.
        try {
            int parity = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(ByteArrayUtils.xorKey ^ 0x47351cb05eac36feL, encoded, offset);
            permuter.endIndex = 4;
            int step = decodeStep + 43;
            decodeState = step % 128;
            if (step % 2 != 0) {
                int filler = 5 % 3;
            }
            // Nothing in this loop body changes endIndex except the reflective "k" call. The loop
            // ends only if that call moves endIndex forward.
            while (permuter.endIndex < chars.length) {
                int loopStep = decodeStep + 101;
                decodeState = loopStep % 128;
                int loopParity = loopStep % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int index = permuter.endIndex;
                // Each character is combined with one of the first four. For endIndex 5, mixed is
                // chars[5] ^ chars[1] and position is 1.
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long position = permuter.startIndex;
                long key = ByteArrayUtils.xorKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // The resolved Method is cached under a fixed integer key. Class resolution
                    // and getMethod run only when that key is absent.
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                Gravity.getAbsoluteGravity(0, 0) + 11))
                                .getMethod("o", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    // The call is static and its result is unboxed from Character. A null result
                    // would fail here with a NullPointerException.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable reflectionError) {
                    // Reflection wraps exceptions thrown by the target method, so the cause is
                    // thrown when one exists, and the wrapper itself otherwise.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                // The rewritten character stays in place. A later step whose endIndex % 4 is small
                // still pairs with the unchanged first four.
                chars[index] = charValue;
                try {
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                .getMethod("k", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
            // The first four characters are dropped. A permuted array of length 4 yields an empty
            // string, and a shorter one makes the String constructor throw.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at run time and the throwable passes
        // through unchanged. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
