/*
 * Builds fixed lookup tables for character escaping and parsing once, in the static initializer,
 * then hands them out through static accessors. The initializer first calls initKeys, then
 * decodeString to produce the digit alphabet, and derives each later table from earlier ones:
 * escape flags, UTF-8 lengths, bare key flags, identifier flags, unescape flags, escape codes and
 * hex values. The accessors and appendEscaped return or read the static arrays themselves, so a
 * caller that writes into a returned array changes it for every other caller. The accessors also
 * advance the shared flowState and flowCounter values modulo 128.
 */
package util.vrk;

import util.codec.CipherState;
import util.codec.ReflectionCache;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class CharTables {
    /**
     * Rolling values kept modulo 128 by decodeString; the parity of decodeFlowCounter selects the
     * XOR constant and stride in its final pass.
     */
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    /**
     * Set by initKeys; decodeString builds its character grid from keyChars and takes the grid's
     * column count from keyChar.
     */
    private static char[] keyChars;
    private static char keyChar;

    /** Hex digit alphabet, decoded at class load. */
    private static final char[] alphabet;

    /** The alphabet as byte values. */
    private static final byte[] alphabetBytes;

    /** Escape flags: -1 for control characters, 1 for quote and backslash. */
    private static final int[] escapeFlags;

    /**
     * Shared rolling values kept modulo 128, advanced by the static initializer and by each
     * accessor call.
     */
    private static int flowState;
    private static int flowCounter;

    /** UTF-8 sequence length by lead byte, -1 for invalid lead bytes. */
    private static final int[] utf8Lengths;

    /** Characters allowed in unquoted key names (0), others -1. */
    private static final int[] bareKeyFlags;

    /**
     * Starts as a full copy of bareKeyFlags, so it has the same 0 and -1 entries.
     */
    private static final int[] identifierFlags;

    /**
     * Bytes 128 to 255 hold UTF-8 sequence lengths; 0 to 31 are -1 except tab (0), line feed (10)
     * and carriage return (13); '*' holds 42 and other ASCII entries are 0.
     */
    private static final int[] unescapeFlags;

    /** Escape letter for each character below 128, -1 for \\u00XX escapes, 0 for none. */
    private static final int[] escapeCodes;

    /** Hex value table for 0 - 127, non-hex characters are flagged with -1. */
    private static final int[] hexValues;

    static {
        flowState = 1;
        // decodeString reads keyChars and keyChar, so they must be set before the alphabet is
        // decoded.
        initKeys();
        char[] encoded = {};
        int hexIndex = 0;
        int encodedLength = Color.green(0) + 16;
        byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 6);
        Object[] result = new Object[1];
        // decodeString stores its String in result[0]; it is interned and then split into the
        // alphabet's chars.
        decodeString(encoded, encodedLength, shift, result);
        alphabet = ((String) result[0]).intern().toCharArray();
        int lim = alphabet.length;
        alphabetBytes = new byte[lim];
        // The byte cast keeps only the low 8 bits of each alphabet char.
        for (int ii = 0; ii < lim; ii++) {
            alphabetBytes[ii] = (byte) alphabet[ii];
        }
        // Every control character below 32 is flagged -1 and only '"' (34) and '\\' (92) are
        // flagged 1; every other entry stays 0.
        int[] flags = new int[256];
        for (int ii = 0; ii < 32; ii++) {
            flags[ii] = -1;
        }
        flags[34] = 1;
        flags[92] = 1;
        escapeFlags = flags;
        int[] lengths = new int[256];
        // The UTF-8 table starts as a copy of the escape flags, so entries 0 to 127 keep the
        // escape values and only 128 to 255 are rewritten below.
        System.arraycopy(escapeFlags, 0, lengths, 0, 256);
        int unused = 2 % 2;
        // Each high byte is classed by its leading bit pattern; len starts at 3 and is replaced
        // only in the 110xxxxx, 11110xxx and invalid cases.
        for (int ii = 128; ii < 256; ii++) {
            int counter = flowCounter;
            int next = counter + 29;
            int state = next % 128;
            flowState = state;
            int parity = next % 2;
            int len = 3;
            // For 0xC3 (195): 195 & 0xE0 = 192, so this two-byte lead branch is taken.
            if ((ii & 0xe0) == 192) {
                counter += 115;
                flowState = counter % 128;
                if (counter % 2 != 0) {
                    len = 2;
                }
            } else if ((ii & 0xf0) != 224) {
                if ((ii & 0xf8) == 240) {
                    state += 89;
                    flowCounter = state % 128;
                    int stateParity = state % 2;
                    len = 4;
                    if (stateParity != 0) {
                        int remainder = 5 % 4;
                    }
                } else {
                    // For 0x80 (128): the masks give 128, 128 and 128, matching none of 192, 224
                    // or 240, so a continuation byte used as a lead gets -1.
                    len = -1;
                }
            }
            lengths[ii] = len;
        }
        utf8Lengths = lengths;
        int[] bareKeys = new int[256];
        Arrays.fill(bareKeys, -1);
        // Starts at 33, so space and all control characters keep -1; characters Java accepts in
        // identifiers become 0.
        for (int ii = 33; ii < 256; ii++) {
            int next = flowCounter + 73;
            flowState = next % 128;
            if (next % 2 == 0) {
                Character.isJavaIdentifierPart((char) ii);
                ((Object) null).hashCode();
                throw null;
            }
            if (Character.isJavaIdentifierPart((char) ii)) {
                int inner = flowCounter + 123;
                flowState = inner % 128;
                int innerParity = inner % 2;
                bareKeys[ii] = 0;
            }
        }
        // These symbols are allowed in unquoted key names even though they are not identifier
        // parts.
        bareKeys['@'] = 0;
        bareKeys['#'] = 0;
        bareKeys['*'] = 0;
        bareKeys['-'] = 0;
        bareKeys['+'] = 0;
        bareKeyFlags = bareKeys;
        int[] identifiers = new int[256];
        System.arraycopy(bareKeyFlags, 0, identifiers, 0, 256);
        Arrays.fill(identifiers, 128, 128, 0);
        identifierFlags = identifiers;
        int[] unescapes = new int[256];
        int[] lengthTable = utf8Lengths;
        // Only the upper half is copied, so non-ASCII bytes report their UTF-8 length while the
        // lower half is filled explicitly below.
        System.arraycopy(lengthTable, 128, unescapes, 128, 128);
        Arrays.fill(unescapes, 0, 32, -1);
        unescapes[9] = 0;
        unescapes[10] = 10;
        unescapes[13] = 13;
        unescapes[42] = 42;
        unescapeFlags = unescapes;
        int[] commentFlags = new int[256];
        System.arraycopy(lengthTable, 128, commentFlags, 128, 128);
        Arrays.fill(commentFlags, 0, 32, -1);
        commentFlags[32] = 1;
        commentFlags[9] = 1;
        commentFlags[10] = 10;
        commentFlags[13] = 13;
        commentFlags[47] = 47;
        commentFlags[35] = 35;
        int[] codes = new int[128];
        int position = 0;
        while (position < 32) {
            int next = flowCounter + 21;
            flowState = next % 128;
            if (next % 2 == 0) {
                codes[position] = -1;
                position += 10;
                continue;
            }
            codes[position] = -1;
            position++;
        }
        // The stored values are escape letters: newline (10) maps to 110, which is 'n', so it is
        // written as backslash and 'n'.
        codes[34] = 34;
        codes[92] = 92;
        codes[8] = 98;
        codes[9] = 116;
        codes[12] = 102;
        codes[10] = 110;
        codes[13] = 114;
        escapeCodes = codes;
        // All entries start at -1 so that only the digits and the letters a to f and A to F count
        // as hex.
        hexValues = new int[128];
        Arrays.fill(hexValues, -1);
        for (int ii = 0; ii < 10; ii++) {
            hexValues[ii + 48] = ii;
        }
        // hexIndex was set to 0 at the top of the initializer; for 'C' (67 = 65 + 2) the value
        // stored is 12.
        for (; hexIndex < 6; hexIndex++) {
            int[] values = hexValues;
            int value = hexIndex + 10;
            values[hexIndex + 97] = value;
            values[hexIndex + 65] = value;
        }
    }

    /**
     * Ignores code, negatedCode and timestamp and returns whatever bareKeyFlagsTable returns for
     * args.
     */
    public static Object dispatch(Object[] args, int code, int negatedCode, int timestamp) {
        return bareKeyFlagsTable(args);
    }

    private static void decodeString(char[] encoded, int length, byte shift, Object[] result) {
        try {
            int unused = 2 % 2;
            // state carries the pair index and the rows and columns of both chars across the
            // reflective helper calls.
            CipherState state = new CipherState();
            char[] table = keyChars;
            Throwable failure;
            // Any failed reflective call stores its Throwable and leaves this block, skipping
            // straight to the unwrap and rethrow at the end.
            invoke: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Each key char is passed through the same cached reflective method, and the
                    // mapped chars form the grid read by position below.
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) value};
                            // The Method is looked up by integer key and loaded only when missing,
                            // so later calls reuse the cached one.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 54145);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(makeMeasureSpec, classKey,
                                        10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invoke;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The column count of the grid comes from mapping keyChar through the same method
                // used for the table chars.
                char seed = keyChar;
                char columns;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (ImageFormat.getBitsPerPixel(0) + 54146), 11 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    columns = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break invoke;
                }
                char[] output = new char[length];
                int pairEnd;
                // With an odd length the last char has no partner and only has shift subtracted;
                // for length 5, pairEnd is 4, output[4] is set here and pairs start at 0 and 2.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        int next = decodeFlowCounter + 1;
                        decodeFlowState = next % 128;
                        int parity = next % 2;
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of equal chars is not looked up in the grid; each char just has
                        // shift subtracted.
                        if (state.first == state.second) {
                            int same = decodeFlowCounter + 115;
                            decodeFlowState = same % 128;
                            int sameParity = same % 2;
                            output[state.index] = (char) (state.first - shift);
                            output[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) columns;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) columns;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) columns;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                            11 - TextUtils.indexOf("", "", 0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The helper returns a column that is compared with
                                // state.secondColumn to pick between the column case, the row case
                                // and the rectangle case.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invoke;
                            }
                            if (column == state.secondColumn) {
                                int counter = decodeFlowState + 11;
                                decodeFlowCounter = counter % 128;
                                int counterParity = counter % 2;
                                int firstPosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) columns;
                                    args[8] = state;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int typeKey = TextUtils.indexOf("", '0') + 1;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(typeKey,
                                                (char) (54146
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break invoke;
                                }
                                // Grid positions are row * columns + column; with 5 columns, row 2
                                // column 3 gives position 13.
                                int secondPosition = state.secondRow * columns + state.secondColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                // same row: step both columns back by one
                                state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                // The added columns before the modulo keeps the result
                                // non-negative: with 5 columns, column 0 becomes (0 + 4) % 5 = 4,
                                // the last column.
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                int firstPosition = state.firstRow * columns + state.firstColumn;
                                int secondPosition = state.secondRow * columns + state.secondColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            } else {
                                // rectangle: swap the columns
                                int firstPosition = state.firstRow * columns + state.secondColumn;
                                // With 5 columns, rows 1 and 3 and columns 0 and 4 give positions
                                // 1*5+4 = 9 and 3*5+0 = 15.
                                int secondPosition = state.secondRow * columns + state.firstColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                                int counter = decodeFlowState + 73;
                                decodeFlowCounter = counter % 128;
                                int counterParity = counter % 2;
                            }
                        }
                        // Each iteration consumes two chars, so the loop stops at pairEnd and
                        // never touches the odd trailing char.
                        state.index += 2;
                    }
                }
                // Final pass over the output: the parity of the rolling value picks one of two XOR
                // constants, and with one of them the position jumps 13 places instead of 1.
                int position = 0;
                while (position < length) {
                    int next = decodeFlowCounter + 27;
                    decodeFlowState = next % 128;
                    if (next % 2 != 0) {
                        output[position] ^= 0x7da9;
                        position += 13;
                        continue;
                    }
                    output[position] ^= 0x359a;
                    position++;
                }
                // The decoded text is handed back through result[0] because the method returns
                // nothing.
                result[0] = new String(output);
                return;
            }
            // Reflective calls wrap exceptions, so a non-null cause is rethrown in place of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Returns escaping table for various conversion. */
    public static int[] escapeFlags() {
        int unused = 2 % 2;
        int next = flowState + 45;
        flowCounter = next % 128;
        int parity = next % 2;
        // This is the shared static array, not a copy.
        int[] flags = escapeFlags;
        if (parity != 0) {
            int fault = 37 / 0;
        }
        return flags;
    }

    public static int[] utf8Lengths() {
        int unused = 2 % 2;
        int state = flowState;
        int next = state + 111;
        flowCounter = next % 128;
        int[] lengths;
        if (next % 2 != 0) {
            lengths = utf8Lengths;
            int fault = 17 / 0;
        } else {
            lengths = utf8Lengths;
        }
        state += 3;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 19 / 0;
        }
        return lengths;
    }

    /**
     * Returns the shared bareKeyFlags array itself; the args array is never read.
     */
    private static Object bareKeyFlagsTable(Object[] args) {
        int unused = 2 % 2;
        int next = flowState + 115;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bareKeyFlags;
    }

    public static int[] identifierFlags() {
        int unused = 2 % 2;
        int next = flowCounter + 3;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Returns the shared identifierFlags array itself.
        return identifierFlags;
    }

    public static int[] unescapeFlags() {
        int unused = 2 % 2;
        int state = flowState;
        int next = state + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        // Returns the shared unescapeFlags array; the later counter update does not change the
        // returned value.
        int[] flags = unescapeFlags;
        int after = state + 27;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return flags;
    }

    /** Returns the value of a hex digit, or -1 if the character is not one. */
    public static int hexValue(int c) {
        int unused = 2 % 2;
        int value;
        // c must not be negative; anything above 127 returns -1 without reading the table, which
        // has only 128 slots.
        if (c > 127) {
            value = -1;
        } else {
            value = hexValues[c];
            int next = flowCounter + 115;
            flowState = next % 128;
            int parity = next % 2;
        }
        int after = flowState + 61;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int fault = 29 / 0;
        }
        return value;
    }

    /** Appends escaped version of string to given buffer.
     *
     * @param addTo     Buffer to append to
     * @param str       String to append
     */
    public static void appendEscaped(StringBuilder addTo, String str) {
        int unused = 2 % 2;
        // The table has 128 entries, so characters at or above 128 are never escaped and are
        // copied unchanged.
        final int[] codes = escapeCodes;
        final int mlim = codes.length;
        int len = str.length();
        int ii = 0;
        while (ii < len) {
            char myChar = str.charAt(ii);
            // A zero code means no escape is needed; both a letter code and -1 first add a
            // backslash.
            if (myChar < mlim && codes[myChar] != 0) {
                addTo.append('\\');
                int code = codes[myChar];
                // A negative code means no short escape exists, so the char is written as u00
                // followed by two digits.
                if (code < 0) {
                    int next = flowCounter + 109;
                    flowState = next % 128;
                    int parity = next % 2;
                    addTo.append('u');
                    addTo.append('0');
                    addTo.append('0');
                    char[] digits = alphabet;
                    // The high nibble picks the first digit and the low nibble the second: for
                    // 0x1F the alphabet indices are 1 and 15.
                    addTo.append(digits[myChar >> 4]);
                    addTo.append(digits[myChar & 0xf]);
                } else {
                    // The stored code is the escape letter itself, for example 116 for tab, giving
                    // backslash and 't'.
                    addTo.append((char) code);
                }
            } else {
                addTo.append(myChar);
            }
            ii++;
            int next = flowState + 9;
            flowCounter = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Supplies the grid source and the column seed that decodeString reads; the static initializer
     * calls it before any decoding.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\u67e8';
    }

    /**
     * Goes through dispatch, which ignores the codes and the truncated time and returns the shared
     * bareKeyFlags array.
     */
    public static int[] newTable() {
        return (int[]) dispatch(new Object[0], -971338625, 971338625, (int) System.currentTimeMillis());
    }

    /**
     * Generic type erasure makes the cast unchecked, so the original Throwable object is thrown
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
