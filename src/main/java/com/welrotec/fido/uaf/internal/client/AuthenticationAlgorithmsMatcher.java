/*
 * Implements the authentication-algorithm check for the Matchable interface. isMatch compares the
 * authenticator's single algorithm with the criteria's list of allowed algorithms. When the
 * criteria give no list, it rejects the request with a PROTOCOL_ERROR FidoException. The exception
 * text is rebuilt at run time by decode, which maps the static lookupTable and keySeed through
 * methods fetched by reflection and cached in ReflectionCache.cache, then reads the encoded array
 * back to front. Both methods route every Throwable through sneakyThrow, so checked and unchecked
 * failures propagate unchanged.
 */
package com.welrotec.fido.uaf.internal.client;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

class AuthenticationAlgorithmsMatcher implements Matchable {
    private static int decodeCounterMod;
    private static int decodeCounter = 1;
    private static int matchCounter;
    private static int matchCounterMod = 1;
    /**
     * decode only uses these characters after mapping each one through the reflective method r
     * into a new array, so this static array itself is never modified.
     */
    private static char[] lookupTable = {'\uaded', '\uadd9', '\uadca', '\uaddb', '\uadd6', '\uadfb', '\uadc8', '\uadd1', '\uadd5',
            '\uac1e', '\uadcd', '\uadcb', '\uadcc', '\uadd7', '\uadc5', '\uadcf', '\uadf9', '\uadd2'};
    /**
     * Passed to the reflective method s, and the int it returns is subtracted from every table
     * character during decode.
     */
    private static int keySeed = -1232098242;
    private static boolean useReverseDecode = true;
    /**
     * Both flags are true and useForwardDecode is tested first, so decode takes the byte-array
     * branch.
     */
    private static boolean useForwardDecode = true;

    @Override
    public boolean isMatch(Matchable.Args args) {
        try {
            int zero = 2 % 2;
            int nextCounter = matchCounter + 115;
            matchCounterMod = nextCounter % 128;
            int parity = nextCounter % 2;
            // A null list means the criteria are malformed and leads to the exception below. A
            // non-null but empty list skips the loop and returns false.
            if (args.criteria.authenticationAlgorithms() != null) {
                short authenticationAlgorithm = args.authenticator.authenticationAlgorithm();
                int[] algorithms = args.criteria.authenticationAlgorithms();
                int length = algorithms.length;
                for (int index = 0; index < length; index++) {
                    int loopCounter = matchCounter + 13;
                    matchCounterMod = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    // The short is widened to int, so the comparison is numeric. The first equal
                    // entry returns true, so duplicates in the list make no difference.
                    if (algorithms[index] == authenticationAlgorithm) {
                        return true;
                    }
                }
                return false;
            }
            FidoErrorCode code = FidoErrorCode.PROTOCOL_ERROR;
            byte[] encoded = {-116, -117, -123, -125, -120, -121, -112, -114, -110, -111, -115, -112, -120, -125, -126, -124,
                    -120, -125, -115, -119, -123, -125, -113, -126, -118, -114, -115, -120, -116, -116, -120, -117,
                    -118, -126, -120, -121, -119, -125, -120, -121, -122, -123, -124, -125, -126, -127};
            // getPackedPositionGroup(0L) yields group 0, so offset is 127. decode adds it to each
            // encoded byte to get a table index, for example -116 + 127 = 11.
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 127;
            Object[] result = new Object[1];
            decode(encoded, null, null, offset, result);
            // decode hands back its String through result[0].
            String message = ((String) result[0]).intern();
            throw new FidoException(code, message);
        } catch (Throwable thrown) {
            // The FidoException thrown just above is caught here too and rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from one of the given arrays into result[0].
    private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // The cursor's index and length drive the decode loops, and the same object is passed
            // to the reflective method y on every step.
            Cursor2 cursor = new Cursor2();
            char[] table = AuthenticationAlgorithmsMatcher.lookupTable;
            Throwable failure;
            decodeFailed: {
                // Any reflective failure while mapping the table breaks out to decodeFailed with
                // the error kept in failure.
                if (table != null) {
                    int step = decodeCounter + 103;
                    int counterMod = decodeCounterMod = step % 128;
                    int stepParity = step % 2;
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int nextStep = counterMod + 33;
                    decodeCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    for (int index = 0; index < length; index++) {
                        char tableChar = table[index];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) tableChar};
                            // Each reflective method is resolved once and stored under a fixed
                            // key. Both char-building branches share the key -1369455126, so
                            // whichever branch runs first fills that entry for the other.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                // The arguments are built from platform calls that give fixed
                                // results for these inputs. For example, TextUtils.indexOf("", "")
                                // is 0, so the char argument is 54145.
                                method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (54145 - TextUtils.indexOf("", "")),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable invokeError) {
                            failure = invokeError;
                            break decodeFailed;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                int seed = AuthenticationAlgorithmsMatcher.keySeed;
                int intValue;
                try {
                    Object[] invokeArgs = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1, (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable invokeError) {
                    // Method.invoke wraps anything the target throws in an exception whose cause
                    // is the original error, so the cause is rethrown when present.
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                if (useForwardDecode) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int step = decodeCounterMod + 69;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    while (cursor.index < cursor.length) {
                        // The input is read from last to first, each value is shifted by offset
                        // into a table index, and intValue is subtracted, with the result
                        // truncated to a char.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - intValue);
                        try {
                            // Inside this loop, cursor.index is only changed through this
                            // reflective call; the loop has no increment of its own.
                            Object[] invokeArgs = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                        11 - (android.os.Process.myPid() >> 22)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable invokeError) {
                            failure = invokeError;
                            break decodeFailed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (AuthenticationAlgorithmsMatcher.useReverseDecode) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // This branch subtracts offset instead of adding it, because it reads from
                        // the chars array.
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - intValue);
                        try {
                            Object[] invokeArgs = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable invokeError) {
                            failure = invokeError;
                            break decodeFailed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Unlike the other two branches, the ints branch advances cursor.index itself
                // instead of calling y.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - intValue);
                    cursor.index++;
                    int step = decodeCounter + 55;
                    decodeCounterMod = step % 128;
                    int stepParity = step % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break decodeFailed. The wrapped cause is unwrapped the same way
            // as for the s call.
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
        // The cast is erased, and T is inferred as an unchecked type at each call site, so no
        // throws clause is needed. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
