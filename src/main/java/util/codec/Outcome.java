/*
 * Result type with two forms here: the shared EmptyOutcome.EMPTY object and ValueOutcome, which
 * wraps one int. ValueOutcome bases equality and hash code on that int alone. Its text comes from
 * decode, which produces a prefix that is then followed by the value and a closing parenthesis.
 * decode maps a static char table through a reflectively loaded method and takes a grid width from
 * a key char. It then rebuilds the string from pairs of encoded chars by grid lookups, and applies
 * a final XOR to every char.
 */
package util.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class Outcome {

    private Outcome() {}

    /**
     * The marker byte is unused; both subclasses pass 0, and it only routes the call to the
     * private constructor.
     */
    public Outcome(byte marker) {
        this();
    }

    public static final class EmptyOutcome extends Outcome {
        /**
         * Single shared instance; the private constructor allows no other, so every empty result
         * is this one object.
         */
        public static final EmptyOutcome EMPTY = new EmptyOutcome();
        private EmptyOutcome() {
            super((byte)0);
        }
    }

    public static final class ValueOutcome extends Outcome {
        // Control-flow counters used by the string decoder.
        private static int decodeTick;
        private static int decodeTock = 1;
        // Control-flow counters used by the public members.
        private static int tick;
        private static int tock = 1;
        /**
         * Char table that decode maps entry by entry before indexing into it; as declared here it
         * is empty.
         */
        private static char[] alphabet = {};
        /**
         * Key char that a reflected call turns into the grid width at the start of each decode.
         */
        private static char alphabetKey = '\u67e8';
        /**
         * The wrapped int; equals and hashCode read only this field.
         */
        private final int value;

        public final int getValue() {
            int i = 2 % 2;
            int i2 = tock + 71;
            tick = i2 % 128;
            if (i2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return value;
        }

        public ValueOutcome(int i) {
            super((byte)0);
            this.value = i;
        }

        // Decodes an obfuscated string and stores it in result[0].
        private static void decode(char[] encoded, int length, byte offset, Object[] result) {
            try {
                int i = 2 % 2;
                // Holds the current pair index, the two encoded chars and their row and column
                // fields; the row and column fields read below are not assigned in this method
                // before use.
                ScanRegion region = new ScanRegion();
                char[] table = alphabet;
                // Each table entry passes through the same cached reflected method, and the
                // results form a new array, so the static table itself is left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int i2 = 0;
                    while (i2 < tableLength) {
                        int i3 = decodeTock + 65;
                        decodeTick = i3 % 128;
                        int i4 = i3 % 2;
                        char entry = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // The method is cached under a fixed key, so the class lookup and
                            // getMethod run only on the first miss, and later calls reuse it.
                            Object method = ReflectCache.cache.get(-61759546);
                            if (method == null) {
                                int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectCache.findClass(i5,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 54145), 10 - MotionEvent.axisFromString(""))).getMethod("", int.class);
                                ReflectCache.cache.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        mapped[i2] = charValue;
                        i2++;
                        int i5 = decodeTock + 105;
                        decodeTick = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    table = mapped;
                }
                // The key char goes through the same reflected method to give the width used for
                // every row and column index computed below.
                char key = alphabetKey;
                Throwable failure;
                decoding: {
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Object method = ReflectCache.cache.get(-61759546);
                        if (method == null) {
                            int i2 = android.os.Process.myPid() >> 22;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectCache.findClass(i2,
                                    (char) (54146 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    Color.red(0) + 11)).getMethod("", int.class);
                            ReflectCache.cache.put(-61759546, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decoding;
                    }
                    char[] out = new char[length];
                    int evenLength;
                    // With an odd length the last char has no partner, so it is only lowered by
                    // offset; for length 5 the pairs cover indexes 0 to 3, and out[4] becomes
                    // encoded[4] minus offset.
                    if (length % 2 != 0) {
                        int i3 = decodeTick + 87;
                        decodeTock = i3 % 128;
                        int i4 = i3 % 2;
                        evenLength = length - 1;
                        out[evenLength] = (char) (encoded[evenLength] - offset);
                    } else {
                        evenLength = length;
                    }
                    if (evenLength > 1) {
                        int i3 = decodeTock + 47;
                        decodeTick = i3 % 128;
                        int i4 = i3 % 2;
                        region.index = 0;
                        while (region.index < evenLength) {
                            region.first = encoded[region.index];
                            region.second = encoded[region.index + 1];
                            // A pair of equal chars skips the grid; both are simply lowered by
                            // offset.
                            if (region.first == region.second) {
                                int i5 = decodeTock + 81;
                                decodeTick = i5 % 128;
                                int i6 = i5 % 2;
                                out[region.index] = (char) (region.first - offset);
                                out[region.index + 1] = (char) (region.second - offset);
                            } else {
                                int column;
                                try {
                                    // The region and width fill the slots in the order the
                                    // reflected method's parameter types require; the column it
                                    // returns is then compared with secondColumn.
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
                                    Object method = ReflectCache.cache.get(1683327277);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.findClass(Color.red(0),
                                                (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class);
                                        ReflectCache.cache.put(1683327277, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decoding;
                                }
                                // When the returned column equals secondColumn, a second reflected
                                // call gives the first char's table index, and the second char's
                                // index is row times width plus column; row 1, column 3 and width
                                // 5 give 8.
                                if (column == region.secondColumn) {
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
                                        Object method = ReflectCache.cache.get(2135900775);
                                        if (method == null) {
                                            method = ((Class) ReflectCache.findClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                                    (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectCache.cache.put(2135900775, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break decoding;
                                    }
                                    int i5 = region.secondRow * width + region.secondColumn;
                                    out[region.index] = table[firstIndex];
                                    out[region.index + 1] = table[i5];
                                } else if (region.firstRow == region.secondRow) {
                                    int i5 = decodeTock + 7;
                                    decodeTick = i5 % 128;
                                    int i6 = i5 % 2;
                                    region.firstColumn = (region.firstColumn + width - 1) % width;
                                    region.secondColumn = (region.secondColumn + width - 1) % width;
                                    int i7 = region.firstRow * width + region.firstColumn;
                                    int i8 = region.secondRow * width + region.secondColumn;
                                    out[region.index] = table[i7];
                                    out[region.index + 1] = table[i8];
                                    int i9 = decodeTick + 75;
                                    decodeTock = i9 % 128;
                                    int i10 = i9 % 2;
                                } else {
                                    int i5 = region.firstRow * width + region.secondColumn;
                                    int i6 = region.secondRow * width + region.firstColumn;
                                    out[region.index] = table[i5];
                                    out[region.index + 1] = table[i6];
                                }
                            }
                            region.index += 2;
                        }
                    }
                    // As the last step, every output char, including an odd trailing one, is XORed
                    // with the same constant.
                    for (int i3 = 0; i3 < length; i3++) {
                        out[i3] ^= 0x359a;
                    }
                    result[0] = new String(out);
                    return;
                }
                // Reached only through break decoding after a reflected call failed; the wrapped
                // cause is thrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                // Every failure leaves through rethrow as the same object, without being wrapped
                // in another exception type.
                throw rethrow(thrown);
            }
        }

        @Override
        public final String toString() {
            int i = 2 % 2;
            char[] encoded = {};
            int length = AndroidCharacter.getMirror('0') - 23;
            byte offset = (byte) (88 - View.MeasureSpec.getMode(0));
            Object[] result = new Object[1];
            // decode returns its string through the one-slot array, since it is a void static
            // helper.
            decode(encoded, length, offset, result);
            // The decoded prefix is interned, so repeated calls share one String instance.
            String prefix = ((String) result[0]).intern();
            // The text is the prefix, then the decimal value, then ')'; for value 7 it ends in
            // "7)".
            String text = new StringBuilder(prefix).append(value).append(')').toString();
            int i2 = tick + 83;
            tock = i2 % 128;
            if (i2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return text;
        }

        @Override
        public final int hashCode() {
            int i = 2 % 2;
            int i2 = tock + 33;
            int i3 = i2 % 128;
            tick = i3;
            if (i2 % 2 != 0) {
                throw null;
            }
            // The hash is the wrapped value itself, which keeps it consistent with equals
            // comparing only that field.
            int result = value;
            i3 += 115;
            tock = i3 % 128;
            int i5 = i3 % 2;
            return result;
        }

        @Override
        public final boolean equals(Object obj) {
            int i = 2 % 2;
            if (this == obj) {
                int current = tock;
                int i2 = current + 125;
                tick = i2 % 128;
                int i3 = i2 % 2;
                int i4 = current + 107;
                tick = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 13 / 0;
                }
                return true;
            } else if (!(obj instanceof ValueOutcome)) {
                return false;
            } else {
                ValueOutcome valueOutcome = (ValueOutcome) obj;
                if (value != valueOutcome.value) {
                    int i6 = tock + 83;
                    tick = i6 % 128;
                    return i6 % 2 != 0;
                }
                return true;
            }
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable is thrown unchanged while the compiler
            // treats it as unchecked; the return type only lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
