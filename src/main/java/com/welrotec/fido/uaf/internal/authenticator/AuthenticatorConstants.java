/*
 * Builds three string constants and a charset once, in the static initializer, by passing short
 * byte arrays and an offset to op. op maps each byte through the character table that initTables
 * fills and adjusts it by a key obtained from a reflectively loaded method. initTables must run
 * first because op reads encodedChars, keySeed and both flags, which only initTables assigns. Each
 * result comes back in a one-element Object array. Any failure in op is rethrown unchecked through
 * rethrow, so it aborts class initialization.
 */
package com.welrotec.fido.uaf.internal.authenticator;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class AuthenticatorConstants {
    /**
     * Assigned only once, in the static block, from op's output, and then interned.
     */
    public static final String SIGN_SHA256_ECDSA;
    public static final String KEY_GEN_ALGO_EC_PARAM;
    public static final String KEY_GEN_ALGO_EC;
    public static final byte AUTHENTICATE_MODE_CONTENT_VERIFIED = 2;
    public static final byte AUTHENTICATE_MODE_USER_VERIFIED = 1;
    public static final int KEY_ID_LENGTH = 32;
    public static final int MAX_KEY_REMOVAL_PER_OPERATION = 10;
    /**
     * Not final, so later code could reassign it; the static block sets it from a name produced by
     * op.
     */
    public static Charset UTF8_CHARSET;
    /**
     * Table that op indexes into; op maps a copy of it through method r on each call and never
     * changes the table itself.
     */
    private static char[] encodedChars;
    /**
     * charOffset, stepIndexA, stateIndex and stepIndexB are counters kept modulo 128, and their
     * parity selects branches.
     */
    private static int charOffset = 1;
    /**
     * op checks forwardFlag first and reverseFlag second; initTables sets both to true, so the
     * forward path runs.
     */
    private static boolean forwardFlag;
    private static boolean reverseFlag;
    /**
     * Passed to reflective method s to produce the key that op subtracts from each looked-up
     * character.
     */
    private static int keySeed;
    private static int stepIndexA = 1;
    private static int stateIndex;
    private static int stepIndexB;

    static {
        // Must come before every op call, since op needs the table, seed and flags set here.
        initTables();
        byte[] signData = {-125, -127, -115, -116, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        // Offset is 127 minus the thread id shifted right by 22; for any thread id below 4194304
        // the shift gives 0 and the offset is 127.
        int signOffset = 127 - (android.os.Process.myTid() >> 22);
        Object[] signResult = new Object[1];
        // Only s is read on the forward path, so the null array and charData arguments are never
        // dereferenced.
        op(signData, null, null, signOffset, signResult);
        // Interning makes equal strings share one instance.
        SIGN_SHA256_ECDSA = ((String) signResult[0]).intern();
        byte[] paramData = {-109, -110, -122, -123, -124, -111, -112, -113, -114};
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Offset is 127 plus the sign of the converted value; 0 quarter-seconds convert to 0.0, so
        // the offset is 127.
        int paramOffset = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 127;
        Object[] paramResult = new Object[1];
        op(paramData, null, null, paramOffset, paramResult);
        KEY_GEN_ALGO_EC_PARAM = ((String) paramResult[0]).intern();
        byte[] algoData = {-116, -117};
        // For a scroll bar size below 256 the shift yields 0, giving an offset of 127.
        int algoOffset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] algoResult = new Object[1];
        op(algoData, null, null, algoOffset, algoResult);
        KEY_GEN_ALGO_EC = ((String) algoResult[0]).intern();
        byte[] charsetData = {-104, -105, -106, -107, -108};
        // normalizeMetaState(0) has no meta bits to normalize and returns 0, so the offset is 127.
        int charsetOffset = 127 - KeyEvent.normalizeMetaState(0);
        Object[] charsetResult = new Object[1];
        op(charsetData, null, null, charsetOffset, charsetResult);
        // Charset.forName throws if op produced an unsupported name, and that error aborts class
        // loading.
        UTF8_CHARSET = Charset.forName(((String) charsetResult[0]).intern());
        // With charOffset at its initial 1, next is 72, so stateIndex becomes 72 and the
        // odd-parity branch below is skipped.
        int next = charOffset + 71;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string from the given index data and stores it in extraArray[0].
    private static void op(byte[] s, int[] array, char[] charData, int i, Object[] extraArray) {
        // All work sits inside this try so that any Throwable, checked or not, leaves through
        // rethrow.
        try {
            int unused = 2 % 2;
            // cursor2 carries the output length and position. The forward and reverse loops never
            // change indexAM themselves; they pass cursor2 to reflective method y on each pass, so
            // they end only if that call advances it.
            Cursor2 cursor2 = new Cursor2();
            char[] chars = encodedChars;
            Throwable error;
            decode: {
                if (chars != null) {
                    int length = chars.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        char value = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // Looked-up methods are cached under fixed integer keys, so resolve
                            // and getMethod run only on the first call for each key.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolve(android.os.Process.myTid() >> 22,
                                        (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                        10 - ImageFormat.getBitsPerPixel(0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // A failed reflective call records the error and leaves the labelled
                            // block, reaching the unwrap-and-throw code after it.
                            error = t;
                            break decode;
                        }
                        decoded[index] = charValue;
                    }
                    chars = decoded;
                }
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolve(flingShift,
                                (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // On entry, stepIndexB starts at 0, so stepIndexA becomes 111.
                if (forwardFlag) {
                    int step = stepIndexB + 111;
                    stepIndexA = step % 128;
                    int unusedParity = step % 2;
                    cursor2.length = s.length;
                    char[] result = new char[cursor2.length];
                    cursor2.indexAM = 0;
                    while (cursor2.indexAM < cursor2.length) {
                        int innerStep = stepIndexA + 93;
                        stepIndexB = innerStep % 128;
                        // stepIndexA does not change inside this loop, so innerStep, and with it
                        // the chosen formula, is the same for every character in one call. On the
                        // first call innerStep is 111 + 93 = 204, which is even, so the else
                        // formula is used.
                        if (innerStep % 2 != 0) {
                            result[cursor2.indexAM] = (char) (chars[s[cursor2.length * cursor2.indexAM] / i] >> key);
                            try {
                                Object[] args = {cursor2, cursor2};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.resolve(offsetAfter, classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        } else {
                            // Output position k reads s from the back (for s of length 2, k = 0
                            // reads s[1]), adds i, looks that index up in chars and subtracts key.
                            result[cursor2.indexAM] = (char) (chars[s[cursor2.length - 1 - cursor2.indexAM] + i] - key);
                            try {
                                Object[] args = {cursor2, cursor2};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int cacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    char classKey = (char) (TextUtils.getTrimmedLength("") + 54145);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.resolve(cacheShift, classKey,
                                            12
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                    }
                    // The caller reads the built string from extraArray[0].
                    extraArray[0] = new String(result);
                    return;
                }
                // Reached only when forwardFlag is false. This path reads charData back to front,
                // subtracts i and then key, and has no parity choice.
                if (reverseFlag) {
                    cursor2.length = charData.length;
                    char[] result = new char[cursor2.length];
                    cursor2.indexAM = 0;
                    while (cursor2.indexAM < cursor2.length) {
                        result[cursor2.indexAM] = (char) (chars[charData[cursor2.length - 1 - cursor2.indexAM] - i] - key);
                        try {
                            Object[] args = {cursor2, cursor2};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int pressedShift = ViewConfiguration.getPressedStateDuration() >> 16;
                                char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolve(pressedShift, classKey,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    extraArray[0] = new String(result);
                    return;
                }
                // Reached only when both flags are false; this path reads the int array instead of
                // s and updates indexAM itself through nextIndex.
                cursor2.length = array.length;
                char[] result = new char[cursor2.length];
                cursor2.indexAM = 0;
                while (cursor2.indexAM < cursor2.length) {
                    int step = stepIndexA + 31;
                    stepIndexB = step % 128;
                    int nextIndex;
                    if (step % 2 != 0) {
                        result[cursor2.indexAM] = (char) (chars[array[cursor2.length % 1 * cursor2.indexAM] * i] % key);
                        nextIndex = cursor2.indexAM;
                    } else {
                        result[cursor2.indexAM] = (char) (chars[array[cursor2.length - 1 - cursor2.indexAM] - i] - key);
                        nextIndex = cursor2.indexAM + 1;
                    }
                    cursor2.indexAM = nextIndex;
                }
                extraArray[0] = new String(result);
                return;
            }
            // Method.invoke wraps a failure of the invoked method in an exception whose cause is
            // the real error, so the cause is thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow's RuntimeException return type lets this be written as a throw statement,
            // while any checked throwable still passes without a throws clause.
            throw rethrow(thrown);
        }
    }

    static void initTables() {
        // op reads this table by index, so reordering or shortening it changes every string built
        // in the static block.
        encodedChars = new char[]{'\uac20', '\uac2f', '\uac36', '\uac41', '\uac42', '\uac3d', '\uadfc', '\uac0e', '\uac03',
                '\uac0f', '\uac32', '\uac30', '\uac33', '\uac00', '\uac12', '\uac10', '\uac07', '\uac01', '\uac46',
                '\uac22', '\uac23', '\uac2d', '\uac4a', '\uac3f'};
        // Only ever read by op, as the argument to method s.
        keySeed = -1232098185;
        reverseFlag = true;
        forwardFlag = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
