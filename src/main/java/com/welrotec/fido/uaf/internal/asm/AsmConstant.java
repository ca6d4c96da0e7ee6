/*
 * Builds a Charset handle at class load from a name that decodeString rebuilds, and also exposes a
 * fixed token length. The static initializer must call initTables first, because decodeString
 * reads the character table, key seed and mode flags that initTables sets. decodeString gets its
 * helper methods by reflection, looking each one up once and caching it in ReflectionCache.methods
 * under a fixed integer key. Its result comes back through a one-element Object array rather than
 * a return value. A failure inside any reflective call is rethrown unchecked to the caller.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

class AsmConstant {
    /**
     * Lookup table that the decoder indexes into; when it is non-null, each char first goes
     * through a reflective int-to-char call, and the mapped copy replaces it for the rest of the
     * decode.
     */
    private static char[] encodedChars;
    /**
     * These two counters are updated modulo 128 throughout the class, and the parity of each sum
     * picks which of two branches runs.
     */
    private static int rollingIndexA = 0;
    private static int rollingIndexB = 1;
    /**
     * Mode flags that pick the decode path: bytesMode is tested first, so when both are true, as
     * initTables sets them, the bytes path runs and the chars path is not reached.
     */
    private static boolean bytesMode;
    private static boolean charsMode;
    /**
     * Seed for the per-decode key; it goes through a reflective int-to-int call, and the result is
     * subtracted from each table char.
     */
    private static int decodeKey;
    private static int baseIndex = 1;
    private static int cursorIndex;
    public static Charset UTF8_CHARSET;
    public static final int ASM_TOKEN_LENGTH = 32;

    // Decodes an obfuscated string into stringOutput[0].
    private static void decodeString(byte[] data, int[] charData, char[] preCharArray, int shift, Object[] stringOutput) {
        try {
            int zero = 2 % 2;
            // The cursor holds the loop index and length; the loops below advance it only through
            // a reflective call that receives the cursor twice, with no local increment.
            Cursor2 cursor = new Cursor2();
            char[] encodedStr = encodedChars;
            Throwable failure;
            decode: {
                if (encodedStr != null) {
                    int len = encodedStr.length;
                    char[] decodedTmp = new char[len];
                    int i = 0;
                    while (i < len) {
                        int mod2 = rollingIndexA + 91;
                        rollingIndexB = mod2 % 128;
                        if (mod2 % 2 == 0) {
                            char encoded = encodedStr[i];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                // The Method is cached under a fixed key, so loadClass and
                                // getMethod run only on the first call. Later calls, including the
                                // twin branch below that uses the same key, reuse it.
                                Object method = ReflectionCache.methods.get(-61640382);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (54145 - View.MeasureSpec.getSize(0)),
                                            11 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61640382, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decodedTmp[i] = decoded;
                            i--;
                            continue;
                        }
                        char encoded = encodedStr[i];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (TextUtils.indexOf("", '0') + 54146),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTmp[i] = decoded;
                        i++;
                    }
                    // From here on the decoder indexes the mapped table, not the raw static array.
                    encodedStr = decodedTmp;
                }
                // The key is derived fresh on every call, so a change to decodeKey takes effect on
                // the next decode.
                int keySeed = decodeKey;
                int key;
                try {
                    Object[] args = {keySeed};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classIndex = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                        char classSalt = (char) (TextUtils.getOffsetAfter("", 0) + 54145);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classSalt,
                                11
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }

                // Bytes path: the output is filled in reverse order of the input. For example,
                // with data of length 3, output index 0 reads data[2] and output index 2 reads
                // data[0]. Each data value plus shift selects a table char, and the key is
                // subtracted from it.
                if (bytesMode) {
                    cursor.length = data.length;
                    char[] decodedString = new char[cursor.length];
                    cursor.index = 0;
                    int mod2 = rollingIndexA + 91;
                    rollingIndexB = mod2 % 128;
                    int parity = mod2 % 2;
                    // The loop ends only when the reflective call below moves cursor.index up to
                    // cursor.length.
                    while (cursor.index < cursor.length) {
                        decodedString[cursor.index] = (char) (encodedStr[data[cursor.length - 1 - cursor.index] + shift] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 54146), 11 - View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    String result = new String(decodedString);
                    int endMod2 = rollingIndexA + 3;
                    rollingIndexB = endMod2 % 128;
                    int endParity = endMod2 % 2;
                    // The result is handed back through slot 0 of the caller's array, and the
                    // method returns at once so the other paths do not overwrite it.
                    stringOutput[0] = result;
                    return;
                }
                // Chars path: it reads preCharArray instead of data, and the rolling-counter
                // parity chooses between two index formulas on each step.
                if (charsMode) {
                    int mod2 = rollingIndexB + 113;
                    rollingIndexA = mod2 % 128;
                    int length;
                    if (mod2 % 2 != 0) {
                        cursor.length = preCharArray.length;
                        length = cursor.length;
                    } else {
                        cursor.length = preCharArray.length;
                        length = cursor.length;
                    }
                    // Both arms above set the length the same way, so the buffer always matches
                    // preCharArray.length.
                    char[] decodedString = new char[length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int loopMod2 = rollingIndexA + 107;
                        rollingIndexB = loopMod2 % 128;
                        if (loopMod2 % 2 == 0) {
                            decodedString[cursor.index] = (char) (encodedStr[preCharArray[(cursor.length >> 1) / cursor.index] << shift] << key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                            (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        } else {
                            // This arm mirrors the bytes path: it reads in reverse, subtracts
                            // shift from the picked value and then subtracts the key.
                            decodedString[cursor.index] = (char) (encodedStr[preCharArray[cursor.length - 1 - cursor.index] - shift] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 54146), Color.blue(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                    }
                    stringOutput[0] = new String(decodedString);
                    return;
                }
                // Fallback path when neither flag is set: charData supplies the indices, and the
                // loop advances cursor.index itself instead of calling the reflective helper.
                cursor.length = charData.length;
                char[] decodedString = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int mod2 = rollingIndexB + 1;
                    rollingIndexA = mod2 % 128;
                    int next;
                    if (mod2 % 2 != 0) {
                        decodedString[cursor.index] = (char) (encodedStr[charData[cursor.length % 1 + cursor.index] >> shift] - key);
                        next = cursor.index >>> 1;
                    } else {
                        // In the even-parity arm, output index i reads charData[length - 1 - i].
                        // For length 4, indices 0 through 3 read positions 3, 2, 1 and 0.
                        decodedString[cursor.index] = (char) (encodedStr[charData[cursor.length - 1 - cursor.index] - shift] - key);
                        next = cursor.index + 1;
                    }
                    cursor.index = next;
                }
                stringOutput[0] = new String(decodedString);
                return;
            }
            // Reflective calls wrap the callee's exception, so the cause is thrown when present
            // and the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // Every Throwable, checked or not, leaves through rethrow$ without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    static {
        // This must run first, because decodeString reads encodedChars, decodeKey and both mode
        // flags.
        AsmConstant.initTables();
        byte[] data = {};
        // The shift is computed from a platform call at runtime, and the decoder adds it to each
        // selected index.
        int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] stringOutput = new Object[1];
        AsmConstant.decodeString(data, null, null, shift, stringOutput);
        // The decoded name is interned and then resolved with Charset.forName, which throws if no
        // charset by that name is supported.
        UTF8_CHARSET = Charset.forName(((String) stringOutput[0]).intern());
        int mod2 = baseIndex + 47;
        cursorIndex = mod2 % 128;
        if (mod2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets every piece of static state the decoder reads; calling it again restores these values.
     */
    static void initTables() {
        encodedChars = new char[]{};
        decodeKey = -1232098235;
        charsMode = true;
        bytesMode = true;
    }

    /**
     * The generic throws clause lets a checked Throwable escape without being declared, and the
     * RuntimeException return type lets callers write throw rethrow$(t) so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
