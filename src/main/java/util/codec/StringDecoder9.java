/*
 * Provides static byte-order and range helpers, plus a string decoder. At class initialization the
 * decoder yields the name passed to Charset.forName for the public charset field. decryptString
 * builds its output from a char key table and a key char, both set by initKeys. Each of those is
 * passed through a method looked up reflectively and cached in ReflectionCache.methods. Every
 * helper advances the shared counters modulo 128, and several pick a branch by the parity of the
 * new value; reflective failures are unwrapped to their cause and rethrown unchecked through
 * rethrow.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

final class StringDecoder9 {
    /**
     * Set once in the static block from the first decoded string; Charset.forName throws if that
     * name is unsupported or malformed, and class initialization then fails.
     */
    public static final Charset charset;
    /**
     * Key table read by decryptString; each entry is mapped through a reflected method, and the
     * mapped copy is the table that pair decoding indexes into.
     */
    private static char[] keyChars;
    private static char keyChar;


    /**
     * indexA and indexB are stepping counters kept below 128 by the modulo on every update;
     * decryptString reads one and writes the other.
     */
    private static int indexA;


    private static int indexB;

    /**
     * counterA and counterB play the same role for the other helpers, starting at 1 and 0.
     */
    private static int counterA = 1;

    private static int counterB;
    static
    {
        indexB = 1;
        // initKeys has to run before the decrypt call below, because decryptString reads keyChars
        // and keyChar on entry.
        initKeys();
        char[] encoded = new char[0];
        Object[] result;
        // The length and key arguments are computed from platform calls on constant inputs; the
        // decoded text arrives in result[0].
        decryptString(encoded, 5 - Color.red(0), (byte) (30 - TextUtils.lastIndexOf("", '0', 0)), result = new Object[1]);
        charset = Charset.forName(((String) result[0]).intern());
        int next = counterA + 1;
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Ignores seed, negatedSeed and value and forwards only args, so args[0] must be a Number.
     */
    public static Object dispatch(Object[] args, int seed, int negatedSeed, int value) {
        return decodeInt(args);
    }

    /**
     * Requires offset and byteCount to be non-negative, offset at most size, and byteCount no
     * larger than size - offset; e.g. size 10 with offset 4 accepts byteCount 6 but rejects 7.
     */
    public static void checkRange(long size, long offset, long byteCount) {
        int zero = 2 % 2;
        int state = counterA;
        int next = state + 107;
        counterB = next % 128;
        // In the branch using (offset | byteCount) >= 0, the OR is negative exactly when either
        // value has its sign bit set, so one test covers both.
        if ((next % 2 != 0 ? offset * byteCount >= 0L : (offset | byteCount) >= 0L) && offset <= size) {
            int inRange = state + 7;
            counterB = inRange % 128;
            int parity = inRange % 2;
            // Subtracting first avoids the long overflow that offset + byteCount could reach near
            // Long.MAX_VALUE.
            if (size - offset >= byteCount) {
                state += 99;
                counterB = state % 128;
                if (state % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
        }
        // The three values are boxed for String.format, which fills them into the decoded format
        // string.
        Object[] formatArgs = {size, offset, byteCount};
        char[] encoded = new char[0];
        Object[] result;
        decryptString(encoded, 31 + TextUtils.lastIndexOf("", '0', 0, 0), (byte) (10 - Drawable.resolveOpacity(0, 0)), result = new Object[1]);
        // Failing any check ends here with an unchecked ArrayIndexOutOfBoundsException instead of
        // a normal return.
        throw new ArrayIndexOutOfBoundsException(String.format(((String) result[0]).intern(), formatArgs));
    }

    /**
     * Lets callers throw a checked Throwable from code that does not declare it; throwAny always
     * throws, so control does not come back here.
     */
    public static void sneakyThrow(Throwable throwable) {
        int zero = 2 % 2;
        int next = counterA + 123;
        counterB = next % 128;
        int parity = next % 2;
        throwAny(throwable);
        if (parity != 0) {
            throw null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAny(Throwable throwable) throws T {
        int zero = 2 % 2;
        int next = counterB + 119;
        counterA = next % 128;
        int parity = next % 2;
        throw (T) throwable;
    }

    /**
     * Compares byteCount bytes pairwise from aOffset and bOffset and returns false at the first
     * difference. A zero or negative byteCount returns true, and out-of-range offsets raise
     * ArrayIndexOutOfBoundsException. E.g. a {1,2,3} from 1 and b {2,3} from 0 over 2 bytes gives
     * true.
     */
    public static boolean regionEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        int zero = 2 % 2;
        int step = counterB + 57;
        counterA = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < byteCount) {
            if (a[index + aOffset] != b[index + bOffset]) {
                int mismatch = counterA + 3;
                counterB = mismatch % 128;
                int mismatchParity = mismatch % 2;
                return false;
            }
            index++;
            int next = counterB + 39;
            counterA = next % 128;
            int nextParity = next % 2;
        }
        int done = counterB + 11;
        counterA = done % 128;
        int doneParity = done % 2;
        return true;
    }


    // Decodes the obfuscated characters in "in" and stores the resulting string in out[0].
    private static void decryptString(char[] in, int len, byte k1, Object[] out) {
        // Every failure path funnels into the outer catch, which rethrows through rethrow without
        // wrapping.
        try {
            int zero = 2 % 2;
            ScanRegion cursor = new ScanRegion();
            char[] digitA = keyChars;
            Throwable failure;
            // The labeled block lets each reflective failure break out with failure set, skipping
            // the output and reaching the unwrap code below.
            decode: {
                // When keyChars is non-null, a mapped copy replaces it locally; the static array
                // itself is not modified.
                if (digitA != null) {
                    int next = indexA + 39;
                    indexB = next % 128;
                    int parity = next % 2;
                    int length = digitA.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        int step = indexB + 3;
                        indexA = step % 128;
                        int stepParity = step % 2;
                        char source = digitA[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) source};
                            // The reflected method is looked up once under this key and reused
                            // from ReflectionCache.methods afterwards, both here and for keyChar
                            // below.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int classIndex = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                char classKey = (char) (54145 - Color.red(0));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            // invoke returns a boxed Character, unboxed here; a null return would
                            // throw NullPointerException, which is caught as a failure.
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    digitA = mapped;
                }
                // keyChar mapped through the same method gives digitB, used below as the grid
                // width and modulus.
                char key = keyChar;
                char digitB;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int mode = View.MeasureSpec.getMode(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(mode,
                                (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    digitB = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // The output has exactly len chars; in must hold at least len entries or the loops
                // throw.
                char[] outputBuffer = new char[len];

                int pairLength;
                // An odd length leaves one char without a partner. With pairLength set to len - 1,
                // that last char is decoded alone by subtracting k1, so the pair loop sees an even
                // count.
                if (len % 2 != 0) {
                    int step = indexA + 83;
                    indexB = step % 128;
                    if (step % 2 == 0) {
                        pairLength = len + 86;
                        outputBuffer[pairLength] = (char) (in[pairLength] * k1);
                    } else {
                        pairLength = len - 1;
                        outputBuffer[pairLength] = (char) (in[pairLength] - k1);
                    }
                } else {
                    pairLength = len;
                }

                // Chars are consumed two at a time; cursor.left indexes the first char of the
                // current pair.
                if (pairLength > 1) {
                    for (cursor.left = 0; cursor.left < pairLength; cursor.left += 2) {
                        cursor.topEdge = in[cursor.left];
                        cursor.leftEdge = in[cursor.left + 1];

                        // A pair of identical chars is decoded without the grid, each by
                        // subtracting k1.
                        if (cursor.topEdge == cursor.leftEdge) {
                            int step = indexA + 83;
                            indexB = step % 128;
                            int parity = step % 2;
                            outputBuffer[cursor.left] = (char) (cursor.topEdge - k1);
                            outputBuffer[cursor.left + 1] = (char) (cursor.leftEdge - k1);
                        } else {
                            int firstIndex;
                            try {
                                // The reflected call receives the shared cursor several times and
                                // can read and update its fields. Its return is compared with
                                // cursor.bottom to choose among the three cases below.
                                Object[] callArgs = {cursor, cursor, (int) digitB, cursor, cursor, (int) digitB,
                                        cursor, cursor, (int) digitB, cursor, cursor, (int) digitB, cursor};
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    int alpha = Color.alpha(0);
                                    char classKey = (char) (54145 - View.resolveSizeAndState(0, 0, 0));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(alpha, classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            int first;
                            int second;

                            if (firstIndex == cursor.bottom) {
                                try {
                                    Object[] callArgs = {cursor, cursor, (int) digitB, (int) digitB, cursor, cursor,
                                            (int) digitB, (int) digitB, cursor, (int) digitB, cursor};
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    first = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                // Indexes take the form a * digitB + b into digitA; e.g. digitB 5,
                                // top 2 and bottom 3 give 13.
                                second = cursor.top * digitB + cursor.bottom;
                            } else if (cursor.right == cursor.top) {
                                // Adding digitB - 1 before the modulo steps back by one with
                                // wraparound while keeping the value non-negative; e.g. digitB 5
                                // and depth 0 give 4.
                                cursor.depth = (cursor.depth + digitB - 1) % digitB;
                                cursor.bottom = (cursor.bottom + digitB - 1) % digitB;
                                first = cursor.right * digitB + cursor.depth;
                                second = cursor.top * digitB + cursor.bottom;
                            } else {
                                // In the remaining case the bottom and depth values are crossed
                                // between the two indexes.
                                first = cursor.right * digitB + cursor.bottom;
                                second = cursor.top * digitB + cursor.depth;
                            }

                            // first and second must be below digitA.length, or the lookup throws.
                            outputBuffer[cursor.left] = digitA[first];
                            outputBuffer[cursor.left + 1] = digitA[second];
                        }
                    }
                }

                // Runs over the whole buffer as the final step, including any char set outside the
                // pair loop.
                for (int index = 0; index < len; ++index) {
                    int step = indexA + 53;
                    indexB = step % 128;
                    int parity = step % 2;
                    outputBuffer[index] ^= 13722;
                }

                out[0] = new String(outputBuffer);
                return;
            }
            // Reflective invoke wraps a thrown exception in InvocationTargetException; throwing
            // its cause surfaces the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only args[0] is read. In the shift branch the four bytes are reversed, e.g. 0x11223344
     * becomes 0x44332211; the parity of counterB + 29 chooses the branch.
     */
    private static Object decodeInt(Object[] args) {
        int value = ((Number) args[0]).intValue();
        int zero = 2 % 2;
        int next = counterB + 29;
        int state = next % 128;
        counterA = state;
        int high;
        int low;
        if (next % 2 == 0) {
            high = (value & ~0xffffff) * 46 | (0xff0000 & value) - 73;
            low = (value & 0xff00) * 5;
        } else {
            high = (value & 0xff) << 24;
            // Using >>> keeps the top byte from sign-extending when it moves to the low position.
            low = (value & 0xff00) << 8 | ((0xff0000 & value) >>> 8 | (~0xffffff & value) >>> 24);
        }
        int swapped = low | high;
        state += 123;
        counterB = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return swapped;
    }

    /**
     * Sets the key material read by decryptString; the static block calls this first.
     */
    static void initKeys() {
        keyChars = new char[0];
        keyChar = '\u67e9';
    }

    /**
     * Swaps the two bytes of the short; e.g. 0x1234 becomes 0x3412, and (short) 0xABCD becomes
     * (short) 0xCDAB. The int promotion sign-extends, but the masks keep only bits 0 to 15, so the
     * result is unaffected.
     */
    public static short reverseShortOrder(short value) {
        int zero = 2 % 2;
        int state = counterB;
        int next = state + 117;
        counterA = next % 128;
        int parity = next % 2;
        short swapped = (short) ((value & 0xff00) >>> 8 | (value & 0xff) << 8);
        int check = state + 49;
        counterA = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return swapped;
    }

    /**
     * Boxes value, routes it through dispatch to decodeInt and unboxes the Integer; dispatch does
     * not use the two seed arguments.
     */
    public static int decodeId(int value) {
        return ((Integer) dispatch(new Object[]{Integer.valueOf(value)},
                390673674,
                -390673674,
                value)).intValue();
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(x) and satisfy the
     * compiler; it never returns and throws the throwable as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
