/*
 * Turns encoded character arrays into strings and uses them as a Build field name, a charset name
 * and an error message. The same code also builds a byte value from Build.FINGERPRINT and one more
 * Build field. decodeChars reads keyTable and xorKey, so initTables must run before any decode;
 * the static initializer calls it first. The per-character helpers are found by reflection through
 * ReflectionCache and stored there under fixed integer keys, so only the first lookup of each
 * loads a class. The two pairs of static counters are stepped against each other modulo 128 on
 * each call, and the parity of each step picks between branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Decodes obfuscated strings and builds a byte value from build properties.
 */
public final class StringDecryptor3 {

    /**
     * stateLow and stateHigh are updated in turn inside decodeChars, each new value taken from the
     * other plus a constant modulo 128, so both stay in 0..127.
     */
    private static int stateLow;
    private static int stateHigh = 1;
    /**
     * Only initTables assigns keyTable and xorKey, and decodeChars only reads them.
     */
    private static char[] keyTable;
    /**
     * stateCounter and initFlag are stepped against each other modulo 128 by resetState,
     * readBuildField, razValue and the static initializer.
     */
    private static int stateCounter;
    private static char xorKey;
    private static int initFlag;

    static {
        initFlag = 1;
        // The tables have to be filled before the decodeChars call below reads them.
        initTables();
        char[] encoded = {};
        int length = 9 - TextUtils.indexOf("", "", 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte key = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 96);
        Object[] out = new Object[1];
        // decodeChars hands back its string through out[0] instead of a return value, so the
        // caller casts the first slot.
        decodeChars(encoded, length, key, out);
        String decoded = (String) out[0];
        // Builds the device byte value once, during class initialization.
        razValue();
        int next = stateCounter + 35;
        initFlag = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets stateCounter from initFlag plus 83, wrapped to 0..127; for example, initFlag 1 gives
     * 84.
     */
    public static void resetState() {
        int i = 2 % 2;
        int next = initFlag + 83;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 55 / 0;
        }
    }

    // Reads a Build field whose name is decoded at runtime; null when it cannot be read.
    private static String readBuildField() {
        int i = 2 % 2;
        int next = stateCounter + 7;
        initFlag = next % 128;
        int parity = next % 2;
        try {
            Field field;
            // The parity of stateCounter + 7 chooses between two encoded field names; for example,
            // with stateCounter 0 the sum 7 is odd, so the second branch runs.
            if (parity == 0) {
                char[] encoded = {};
                int length = 6 << TextUtils.getTrimmedLength("");
                byte key = (byte) (6 / Color.argb(0, 0, 1, 0));
                Object[] out = new Object[1];
                decodeChars(encoded, length, key, out);
                // getField finds only public fields, including inherited ones, and intern returns
                // the canonical instance of the decoded name.
                field = Build.class.getField(((String) out[0]).intern());
            } else {
                char[] encoded = {};
                int length = 6 - TextUtils.getTrimmedLength("");
                byte key = (byte) (109 - Color.argb(0, 0, 0, 0));
                Object[] out = new Object[1];
                decodeChars(encoded, length, key, out);
                field = Build.class.getField(((String) out[0]).intern());
            }
            // Build fields are static, so get takes null as the instance.
            return (String) field.get(null);
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
            // Every reflection failure is reported as null, and razValue then leaves that part
            // out.
            return null;
        }
    }

    /**
     * Concatenates the fingerprint and the field from readBuildField, skipping either one when
     * null, and encodes the text with a charset whose name is decoded at runtime; when both are
     * null the text is empty and the result is an empty array.
     */
    private static byte[] razValue() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            int step = stateCounter + 55;
            initFlag = step % 128;
            if (step % 2 == 0) {
                builder.append(fingerprint);
                ((Object) null).hashCode();
                throw null;
            }
            builder.append(fingerprint);
        }
        // The Build field always follows the fingerprint, so the order of the two values in the
        // bytes is fixed.
        String buildField = readBuildField();
        if (buildField != null) {
            builder.append(buildField);
        }
        byte[] bytes;
        try {
            String text = builder.toString();
            char[] encoded = {};
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
            byte key = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 58);
            Object[] out = new Object[1];
            decodeChars(encoded, length, key, out);
            // The decoded string names the charset for getBytes, and an unknown name raises
            // UnsupportedEncodingException.
            bytes = text.getBytes(((String) out[0]).intern());
        } catch (UnsupportedEncodingException e) {
            char[] encoded = {};
            int length = 28 - View.MeasureSpec.getMode(0);
            byte key = (byte) (79 - TextUtils.indexOf("", ""));
            Object[] out = new Object[1];
            decodeChars(encoded, length, key, out);
            String message = ((String) out[0]).intern();
            // An unsupported charset becomes an unchecked IllegalStateException with a decoded
            // message, so callers need no checked handler.
            throw new IllegalStateException(message);
        }
        // Steps the counter pair once more before returning; the parity is computed but chooses
        // nothing here.
        int next = stateCounter + 123;
        initFlag = next % 128;
        int parity = next % 2;
        return bytes;
    }

    // Decodes character pairs through the key table, then applies a fixed XOR mask.
    private static void decodeChars(char[] encoded, int length, byte key, Object[] out) {
        try {
            int i = 2 % 2;
            // region holds the current pair offset in left and the two encoded characters in top
            // and leftEdge. The row and column fields read later are never set by this method, so
            // they come from the reflected call.
            ScanRegion region = new ScanRegion();
            char[] table = StringDecryptor3.keyTable;
            Throwable failure;
            invocation: {
                if (table != null) {
                    int next = stateHigh + 49;
                    stateLow = next % 128;
                    int parity = next % 2;
                    int tableLength = table.length;
                    // The mapped characters go into a new array, so keyTable itself stays
                    // unchanged between calls.
                    char[] rebuilt = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = stateLow + 71;
                        stateHigh = step % 128;
                        int stepParity = step % 2;
                        char tableChar = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            // The key -61759546 shares one cached method for both the table
                            // characters and xorKey; the first caller to miss the cache loads it
                            // and stores it for later calls.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int classId = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                char classKey = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                        11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            // The reflected result is unboxed as Character.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any failure leaves the labelled block and goes to the unwrapping
                            // code at the end of the method.
                            break invocation;
                        }
                        rebuilt[index] = mapped;
                    }
                    table = rebuilt;
                }
                // xorKey goes through the same mapping to give width, the column count of the
                // grid, so a table index is row * width + column.
                char rawWidth = StringDecryptor3.xorKey;
                char width;
                try {
                    Object[] args = {(int) rawWidth};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), TextUtils.indexOf("", '0') + 12))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invocation;
                }
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves the last character without a partner, so it is decoded
                // alone by subtracting key; for length 9, result[8] = encoded[8] - key and the
                // pairs cover indices 0 to 7.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (encoded[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    region.left = 0;
                    int start = stateLow + 75;
                    stateHigh = start % 128;
                    int startParity = start % 2;
                    // Each pass reads encoded[left] and encoded[left + 1] and then moves left on
                    // by 2; an even pairEnd keeps the second read inside the paired range.
                    while (region.left < pairEnd) {
                        region.top = encoded[region.left];
                        region.leftEdge = encoded[region.left + 1];
                        // Two identical characters are not looked up in the grid; each one is
                        // simply reduced by key.
                        if (region.top == region.leftEdge) {
                            int step = stateHigh + 37;
                            stateLow = step % 128;
                            int stepParity = step % 2;
                            result[region.left] = (char) (region.top - key);
                            result[region.left + 1] = (char) (region.leftEdge - key);
                        } else {
                            int firstColumnMatch;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                            (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                            View.resolveSize(0, 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                // The helper receives region and width, and its integer result is
                                // compared with region.secondColumn to detect a shared column.
                                firstColumnMatch = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invocation;
                            }
                            // In a shared column, a second reflected helper gives the first index,
                            // while the second index is worked out directly from region's row and
                            // column.
                            if (firstColumnMatch == region.secondColumn) {
                                int step = stateHigh + 87;
                                stateLow = step % 128;
                                int stepParity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) width;
                                    args[8] = region;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                                Color.rgb(0, 0, 0) + 16777227))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break invocation;
                                }
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                result[region.left] = table[firstIndex];
                                result[region.left + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // In a shared row, both columns move one place left with
                                // wrap-around; with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4
                                // and column 3 becomes 2.
                                region.firstColumn = (region.firstColumn + width - 1) % width;
                                region.secondColumn = (region.secondColumn + width - 1) % width;
                                int firstIndex = region.firstRow * width + region.firstColumn;
                                int secondIndex = region.secondRow * width + region.secondColumn;
                                result[region.left] = table[firstIndex];
                                result[region.left + 1] = table[secondIndex];
                            } else {
                                // Otherwise each character takes the other one's column in its own
                                // row, which are the opposite corners of the rectangle the two
                                // characters span.
                                int firstIndex = region.firstRow * width + region.secondColumn;
                                int secondIndex = region.secondRow * width + region.firstColumn;
                                result[region.left] = table[firstIndex];
                                result[region.left + 1] = table[secondIndex];
                            }
                        }
                        region.left += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    // Once the pairs are done, every character in result, including a lone
                    // trailing one, is XORed with the same fixed mask.
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps an exception thrown by the target, so the cause is rethrown when
            // there is one, and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(error);
        }
    }

    /**
     * Sets up the state decodeChars reads; the static initializer calls it before its first
     * decode.
     */
    static void initTables() {
        keyTable = new char[]{};
        xorKey = '\u67ea';
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unchanged; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
