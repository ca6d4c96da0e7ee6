/*
 * Holds one string, value, that is decoded once when the class loads and returned by getValue.
 * decodeMessage first maps every char of chars through a reflectively resolved method, then turns
 * key into a shift value the same way. It then decodes from one of three inputs: bytes when
 * useByteInput is set, chars when useCharInput is set, otherwise ints. Each path reads its input
 * from last to first, uses each element plus or minus offset as an index into the mapped alphabet,
 * and subtracts the shift. init must run before decodeMessage because it sets chars, key and both
 * flags, which the static block ensures.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecoder22 {
    private static int seedA = 0;
    private static int seedB = 1;
    private static char[] chars = null;
    private static boolean useCharInput = false;
    private static int key = 0;
    private static boolean useByteInput = false;
    private static int cursor = 1;
    private static final String value;
    private static int counter = 0;

    static {
        // Sets chars, key and the input flags that the decodeMessage call below depends on.
        init();
        int offset = ExpandableListView.getPackedPositionType(0L) + 127;
        // Since init sets useByteInput, this call decodes through the byte path, with offset 127
        // added to each byte.
        String tag = Logger3.buildTag(decodeMessage(new byte[0], null, null, offset).intern());
        Preconditions2.checkExpressionNotNull(tag, "");
        value = tag;
        counter = (cursor + 85) % 128;
    }

    /**
     * Returns the cached string without decoding it again; counter and cursor only move forward
     * modulo 128.
     */
    public static final String getValue() {
        int current = counter;
        cursor = (current + 41) % 128;
        String str = value;
        cursor = (current + 53) % 128;
        return str;
    }

    private static String decodeMessage(byte[] byteData, int[] intData, char[] charData, int offset) {
        try {
            Cursor2 cursor2 = new Cursor2();
            // The alphabet is rebuilt on each call from chars through a cached char-mapping
            // method, so chars itself is never changed.
            char[] alphabet = chars;
            if (alphabet != null) {
                int length = alphabet.length;
                char[] decoded = new char[length];
                int index = 0;
                while (index < length) {
                    seedB = (seedA + 95) % 128;
                    char current = alphabet[index];
                    char mapped;
                    try {
                        Object method = ReflectCache.methods.get(-61640382);
                        if (method == null) {
                            int defaultSize = View.getDefaultSize(0, 0);
                            char classKey = (char) (54144 - TextUtils.indexOf("", '0'));
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectCache.resolveClass(defaultSize, classKey,
                                    12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectCache.methods.put(-61640382, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, (int) current);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = mapped;
                    index++;
                    seedA = (seedB + 79) % 128;
                }
                seedB = (seedA + 71) % 128;
                alphabet = decoded;
            }
            int shift;
            try {
                Object method = ReflectCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectCache.resolveClass(-1 - ImageFormat.getBitsPerPixel(0),
                            (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                            .getMethod("", int.class);
                    ReflectCache.methods.put(-61610591, method);
                }
                // The shift comes from key through another cached method and is applied to every
                // output character.
                shift = (Integer) ((Method) method).invoke(null, key);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The byte path takes priority over the char path when both flags are set, as init
            // leaves them.
            if (useByteInput) {
                seedA = (seedB + 63) % 128;
                cursor2.length = byteData.length;
                char[] result = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length) {
                    // Reads the input in reverse. For example, with a length of 3, result[0] comes
                    // from byteData[2] and result[2] from byteData[0]. A byte plus offset must
                    // fall inside the alphabet, or an ArrayIndexOutOfBoundsException is rethrown.
                    result[cursor2.index] = (char) (alphabet[byteData[(cursor2.length - 1) - cursor2.index] + offset] - shift);
                    try {
                        Object method = ReflectCache.methods.get(-1369455126);
                        if (method == null) {
                            int emptyIndex = TextUtils.indexOf("", "", 0);
                            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectCache.resolveClass(emptyIndex, classKey,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor2, cursor2);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                return new String(result);
            }
            if (useCharInput) {
                cursor2.length = charData.length;
                char[] result = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length) {
                    seedB = (seedA + 87) % 128;
                    // The char path subtracts offset instead of adding it.
                    result[cursor2.index] = (char) (alphabet[charData[(cursor2.length - 1) - cursor2.index] - offset] - shift);
                    try {
                        Object method = ReflectCache.methods.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (54145 - View.getDefaultSize(0, 0)), View.MeasureSpec.getMode(0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor2, cursor2);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                return new String(result);
            }
            // Fallback used only when neither flag is set; the odd-step branch moves index forward
            // by one.
            cursor2.length = intData.length;
            char[] result = new char[cursor2.length];
            cursor2.index = 0;
            while (cursor2.index < cursor2.length) {
                int step = seedA + 83;
                seedB = step % 128;
                int nextIndex;
                if (step % 2 == 0) {
                    result[cursor2.index] = (char) (alphabet[intData[cursor2.length / cursor2.index] + offset] << shift);
                    nextIndex = cursor2.index;
                } else {
                    result[cursor2.index] = (char) (alphabet[intData[(cursor2.length - 1) - cursor2.index] - offset] - shift);
                    nextIndex = cursor2.index + 1;
                }
                cursor2.index = nextIndex;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fixed starting values for the decoder; the static block calls this before any decoding.
     */
    static void init() {
        chars = new char[]{};
        key = -1232098291;
        useCharInput = true;
        useByteInput = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
