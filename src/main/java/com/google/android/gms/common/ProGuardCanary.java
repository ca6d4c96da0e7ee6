/*
 * Computes the CANARY string once, in the static initializer, by passing an encoded byte array to
 * decrypt after initTables has filled the character table, key and flags. decrypt maps every table
 * character through a reflected helper and fetches a delta from another reflected helper. It then
 * builds the result by looking up each encoded element in the mapped table. The flags from
 * initTables choose which of three encoded arrays is read. A cursor carries the length and
 * position and is handed to a reflected call after each character; reflection failures are
 * unwrapped and rethrown unchecked.
 */
package com.google.android.gms.common;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

final class ProGuardCanary {

    private static int rollingIndexA;
    private static int rollingIndexB = 1;
    private static int seed;
    /**
     * The lookup alphabet indexed by the encoded values. decrypt never indexes it directly, only a
     * copy mapped through the reflected r call.
     */
    private static char[] charTable;
    /**
     * flagA selects the byte path and flagB the char path; when both are false the int array is
     * read.
     */
    private static boolean flagA;
    private static int seedD;
    private static boolean flagB;
    static final String CANARY;
    private static int lastIndex;

    static {
        // lastIndex is set here rather than at its declaration, and it is overwritten again at the
        // end of this block.
        lastIndex = 1;
        // Must run before decrypt, which reads charTable, seedD and both flags. Without it both
        // flags would be false and decrypt would read the null int array.
        initTables();
        byte[] encoded = {-115, -122, -119, -116, -119, -117, -124, -118, -122, -119, -120, -127, -121, -122, -123,
                -124, -125, -126, -127};
        // In the reversed branch this offset is added to each encoded byte to form a table index.
        // The encoded bytes are negative, so each sum must land in 0 to charTable.length - 1 or
        // the lookup throws.
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
        Object[] out = new Object[1];
        // Only the byte array is supplied and the int and char arguments are null, so this call
        // relies on flagA being true.
        decrypt(encoded, null, null, offset, out);
        // intern returns the canonical pooled instance, so CANARY is the same object as any equal
        // literal.
        CANARY = ((String) out[0]).intern();
        int next = seed + 21;
        // seed is never assigned, so it keeps its default of 0; next is 21 and lastIndex becomes
        // 21.
        lastIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * This cannot be instantiated.
     */
    private ProGuardCanary() {}

    /**
     * Decodes the string given by one of the encoded arrays and stores it in {@code out[0]}.
     */
    private static void decrypt(byte[] encodedBytes, int[] encodedInts, char[] encodedChars, int offset,
            Object[] out) {
        try {
            int parity = 2 % 2;
            // cursor holds the length and position, and it is shared between the loops below and
            // the reflected y call.
            Cursor2 cursor = new Cursor2();
            char[] table = ProGuardCanary.charTable;
            Throwable failure;
            failed: {
                // Builds a mapped copy of charTable by passing each char through r; every lookup
                // below uses this copy.
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int k = 0; k < length; k++) {
                        char value = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int classIndex = Color.blue(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.resolveClass(classIndex,
                                        (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        decoded[k] = charValue;
                    }
                    table = decoded;
                }
                int key = ProGuardCanary.seedD;
                int delta;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        int size = View.MeasureSpec.getSize(0);
                        char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(size, classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                .getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // delta comes from s applied to seedD. It is then subtracted from, or used as
                    // a modulus for, each looked-up table character.
                    delta = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                if (ProGuardCanary.flagA) {
                    int step = rollingIndexA + 101;
                    rollingIndexB = step % 128;
                    int stepParity = step % 2;
                    cursor.length = encodedBytes.length;
                    char[] result = new char[cursor.length];
                    cursor.position = 0;
                    // This loop never advances cursor.position itself. After each character the
                    // cursor is passed twice to the reflected y call, and the loop exits only once
                    // position reaches length.
                    while (true) {
                        if (cursor.position >= cursor.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int branch = rollingIndexB + 17;
                        rollingIndexA = branch % 128;
                        // rollingIndexB is not updated inside the loop, so every character of one
                        // call takes the branch chosen by the parity of rollingIndexB plus 17.
                        if (branch % 2 != 0) {
                            result[cursor.position] = (char) (table[encodedBytes[cursor.length << cursor.position]
                                    / offset] % delta);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int classIndex = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                                            + 54145);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        } else {
                            // Reads the encoded bytes in reverse: with length 3, position 0 reads
                            // element 2 and position 2 reads element 0. The byte plus offset
                            // indexes the mapped table and delta is subtracted; the char cast
                            // wraps the result into 0 to 65535.
                            result[cursor.position] = (char) (table[encodedBytes[cursor.length - 1 - cursor.position]
                                    + offset] - delta);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int classIndex = KeyEvent.keyCodeFromString("");
                                    char classKey = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Unlike the other catch blocks, this one rethrows directly. The
                                // outer catch still routes the throwable through sneakyThrow, so
                                // the caller sees the same result.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    }
                }
                // The char path is reached only when flagA is false. It does the same reversed
                // lookup, but subtracts offset from each encoded char.
                if (ProGuardCanary.flagB) {
                    cursor.length = encodedChars.length;
                    char[] result = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        result[cursor.position] = (char) (table[encodedChars[cursor.length - 1 - cursor.position]
                                - offset] - delta);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0);
                                char classKey = (char) (54145 - Color.alpha(0));
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                        11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The int path is used when neither flag is set. It does the same reversed lookup
                // with offset subtracted, and here the loop advances position itself.
                cursor.length = encodedInts.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    result[cursor.position] = (char) (table[encodedInts[cursor.length - 1 - cursor.position] - offset]
                            - delta);
                    cursor.position++;
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps the InvocationTargetException from a failed reflective call and rethrows its
            // cause when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the table, the delta key and both flags. With flagA true, decrypt follows the byte path
     * and does not reach the char or int paths.
     */
    static void initTables() {
        charTable = new char[]{'\uac43', '\uac39', '\uac37', '\uac4b', '\uac3a', '\uac34', '\uac3b', '\uac31',
                '\uac45', '\uac46', '\uac47', '\uac38', '\uac2d'};
        seedD = -1232098134;
        flagB = true;
        flagA = true;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable passes through
        // without a throws clause.
        throw (T) thrown;
    }
}
