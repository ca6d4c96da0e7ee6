/*
 * Holds an arbitrary value together with an offset, a limit and a row and column index, and gives
 * it value-based equality, hashing and a readable text form. equals and hashCode both read all
 * five fields, so instances that are equal also hash alike. toString builds its text from labels
 * decoded at run time by decodeString and decodeCipher. Both decoders call methods loaded by
 * reflection and cached in ReflectionCache.methods. toString then adds the value description from
 * appendDescription and the two indices. Four static counters are stepped modulo 128 by most
 * methods and are shared by all instances, and a few branches, such as the brackets chosen in
 * appendQuoted, depend on their parity.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public class TypedValue2 implements Serializable {

    /**
     * Static counters stepped modulo 128; several branches below choose between two paths by the
     * parity of a counter plus a constant, so the path taken depends on earlier calls on any
     * instance.
     */
    private static int phaseA = 0;
    private static int phaseB = 1;
    private static int seqCounter = 0;
    private static int seqIndex = 1;
    /**
     * Shared instance with a null value and every position set to -1, built in the static
     * initializer after initConstants has filled the decoder constants.
     */
    public static final TypedValue2 EMPTY;
    /**
     * Encoded substitution table read by decodeCipher; each entry is passed through a reflected
     * method before it is used as a lookup table.
     */
    private static char[] alphabet;
    /**
     * Passed through the same reflected method as the table entries in decodeCipher to give key,
     * the grid width used for every row and column index.
     */
    private static char baseChar;
    /**
     * XORed with a 64-bit constant and narrowed to char to form the mix of the second half-step in
     * decodeString.
     */
    private static char shiftChar;
    /**
     * Passed unchanged as the last argument of the first reflected call in each decodeString
     * round.
     */
    private static char saltChar;
    /**
     * XORed with the same 64-bit constant as shiftChar and narrowed to char to form the mix of the
     * first half-step in decodeString.
     */
    private static char mixChar;
    /**
     * Passed unchanged as the last argument of the second reflected call in each decodeString
     * round.
     */
    private static char maskChar;
    /**
     * Transient, so serialization keeps only the offset, limit and indices, and a deserialized
     * instance has a null value.
     */
    private transient Object value;
    /**
     * -1 in EMPTY and after the four-argument constructor; compared by equals and folded into
     * hashCode through its low 32 bits only.
     */
    private long offset;
    /**
     * Same -1 rule and low-32-bit hashing as offset.
     */
    private long limit;
    /**
     * Printed by toString after the decoded row label; compared by equals together with
     * columnIndex.
     */
    private int rowIndex;
    private int columnIndex;

    static {
        // Fills the decoder constants before any instance exists, so a toString call on EMPTY or
        // any later instance finds them set.
        initConstants();
        EMPTY = new TypedValue2(null, -1L, -1L, -1, -1);
        int step = seqCounter + 107;
        seqIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 76 / 0;
        }
    }

    /**
     * Stores all five fields as given with no range checks, so negative positions and a null value
     * are kept as they are.
     */
    public TypedValue2(Object value, long offset, long limit, int rowIndex, int columnIndex) {
        this.value = value;
        this.offset = offset;
        this.limit = limit;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    /**
     * Sets offset and limit to -1, the same marker EMPTY uses, and keeps the value and the two
     * indices.
     */
    public TypedValue2(Object value, long length, int rowIndex, int columnIndex) {

        this(value, -1, -1, rowIndex, columnIndex);

    }

    // Decodes an encoded char array pairwise and stores the first length chars as a String in result[0]
    private static void decodeString(char[] input, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // The counter is handed to a reflected method after each pair, and that call is what
            // moves counter.count on; the outer loop ends only once count reaches input.length.
            Counter counter = new Counter();
            // output matches input in length, and only its first length chars become the result,
            // so length must not exceed input.length.
            char[] output = new char[input.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < input.length) {
                // The parity of phaseB plus 101 picks which two input chars form the pair and
                // whether rounds start at 0 or 1, so either 16 or 15 rounds run.
                int step = phaseB + 101;
                phaseA = step % 128;
                int round;
                if (step % 2 != 0) {
                    pair[1] = input[counter.count];
                    pair[0] = input[counter.count - 1];
                    round = 1;
                } else {
                    pair[0] = input[counter.count];
                    pair[1] = input[counter.count + 1];
                    round = 0;
                }
                int sum = 58224;
                while (true) {
                    Throwable error;
                    // A failure in any reflected call leaves this block with error set; the code
                    // after the block throws the wrapped cause when there is one, else the error
                    // itself.
                    decode: {
                        if (round < 16) {
                            int roundStep = phaseA + 9;
                            phaseB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // First half-step: the reflected call receives the right char, this
                            // mix of the left char with sum and mixChar, left >>> 5 and saltChar,
                            // and its result replaces the right char.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (mixChar ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char salt = saltChar;
                            char first;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) salt;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The Method is fetched by a fixed key and only loaded and stored
                                // when absent; the second half-step uses the same key, so
                                // whichever call runs first fills the cache for both.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int keyCode = KeyEvent.keyCodeFromString("");
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(keyCode,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                            11 - View.MeasureSpec.getMode(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // invoke wraps an exception thrown by the target in
                                // InvocationTargetException; the catch keeps it so that its cause
                                // can be rethrown below.
                                first = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            pair[1] = first;
                            char leftAgain = pair[0];
                            // Second half-step mirrors the first: the new right char with sum and
                            // shiftChar forms the mix, and the reflected result, built with the
                            // left char and maskChar, replaces the left char.
                            int mixedAgain = first + sum ^ (first << 4) + (char) (int) (shiftChar ^ 0xccfbcf74fe61b22cL);
                            int shiftedAgain = first >>> 5;
                            char mask = maskChar;
                            char second;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mask;
                                args[2] = shiftedAgain;
                                args[1] = mixedAgain;
                                args[0] = (int) leftAgain;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                            ExpandableListView.getPackedPositionType(0L) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                second = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            pair[0] = second;
                            // sum falls by a fixed step each round and feeds both half-steps of
                            // the next one; once round reaches 16 the finished pair is written to
                            // output at the counter position.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        output[counter.count] = pair[0];
                        output[counter.count + 1] = pair[1];
                        try {
                            // The reflected call receives the counter twice and is the only step
                            // that advances count; after it succeeds, break leaves the inner loop
                            // for the next pair.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (Color.rgb(0, 0, 0) + 16831361), Gravity.getAbsoluteGravity(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // result[0] is the only output, so callers pass a one-element array and read the
            // String back from it.
            String str = new String(output, 0, length);
            int endStep = phaseB + 37;
            phaseA = endStep % 128;
            int endParity = endStep % 2;
            result[0] = str;
        } catch (Throwable t) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Returns offset unchanged; the counter updates around it touch only shared static state.
     */
    private long getOffset() {
        int unused = 2 % 2;
        int temp = seqCounter;
        int step = temp + 113;
        seqIndex = step % 128;
        int parity = step % 2;
        long a = offset;
        int exitStep = temp + 103;
        seqIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return a;
    }

    /**
     * Mixes the same five fields that equals compares, using 1 for a null value; + binds tighter
     * than ^, so the steps are value ^ rowIndex, plus columnIndex, ^ (int) limit, plus (int)
     * offset. For EMPTY: 1 ^ -1 = -2, -2 + -1 = -3, -3 ^ -1 = 2, 2 + -1 = 1.
     */
    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int temp = seqCounter;
        int step = temp + 1;
        seqIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        Object value = this.value;
        int valueHash;
        if (value == null) {
            temp += 77;
            seqIndex = temp % 128;
            int parity = temp % 2;
            valueHash = 1;
        } else {
            valueHash = value.hashCode();
        }
        return ((valueHash ^ rowIndex) + columnIndex ^ (int) limit) + (int) offset;
    }

    /**
     * True for the same reference; otherwise it needs another TypedValue2 whose value is equal,
     * with two null values counting as equal, and whose rowIndex, columnIndex, limit and offset
     * all match. null and objects that are not TypedValue2 give false.
     */
    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int temp5 = seqCounter;
        int temp1 = temp5 + 27;
        int index = temp1 % 128;
        seqIndex = index;
        int parity = temp1 % 2;
        boolean result = true;
        if (o == this) {
            temp5 += 21;
            seqIndex = temp5 % 128;
            int sameParity = temp5 % 2;
            return true;
        }
        if (o == null) {
            index += 81;
            seqCounter = index % 128;
            int nullParity = index % 2;
            return false;
        }
        if (o instanceof TypedValue2) {
            TypedValue2 ts = (TypedValue2) o;
            Object value = this.value;
            if (value == null) {
                if (ts.value != null) {
                    return false;
                }
            } else if (!value.equals(ts.value)) {
                int missStep = seqIndex + 5;
                int missIndex = seqCounter = missStep % 128;
                int missParity = missStep % 2;
                int exitStep = missIndex + 57;
                seqIndex = exitStep % 128;
                if (exitStep % 2 == 0) {
                    int crash = 94 / 0;
                }
                return false;
            }
            if (rowIndex == ts.rowIndex && columnIndex == ts.columnIndex) {
                int matchStep = seqCounter + 21;
                seqIndex = matchStep % 128;
                int matchParity = matchStep % 2;
                // offset is compared through getOffset, which also steps the shared counters but
                // returns the same number as the field.
                if (limit == ts.limit && getOffset() == ts.getOffset()) {
                    return result;
                }
            }
            return false;
        }
        temp5 += 23;
        seqIndex = temp5 % 128;
        int otherParity = temp5 % 2;
        return false;
    }


    /**
     * Builds a decoded opening label, the value description, a decoded row label with rowIndex, a
     * decoded column label with columnIndex and a closing ']'. Each label is decoded again on
     * every call and interned, so equal labels share one String instance.
     */
    @Override
    public String toString() {
        int unused = 2 % 2;
        // 80 is only the starting capacity; a 500-char preview makes the builder grow.
        StringBuilder stringBuilder = new StringBuilder(80);
        char[] prefixChars = {};
        int prefixLength = TextUtils.getOffsetBefore("", 0) + 9;
        Object[] objectArray = new Object[1];
        // decodeString yields the opening label, while decodeCipher, given its own shift byte,
        // yields the row and column labels.
        decodeString(prefixChars, prefixLength, objectArray);
        stringBuilder.append(((String) objectArray[0]).intern());
        this.appendDescription(stringBuilder);
        char[] rowChars = {};
        int rowLength = (ViewConfiguration.getTouchSlop() >> 8) + 8;
        byte rowShift = (byte) (66 - Color.alpha(0));
        Object[] rowArray = new Object[1];
        decodeCipher(rowChars, rowLength, rowShift, rowArray);
        StringBuilder withRow = stringBuilder.append(((String) rowArray[0]).intern()).append(rowIndex);
        char[] columnChars = {};
        int columnLength = (android.os.Process.myTid() >> 22) + 10;
        byte columnShift = (byte) (Color.green(0) + 69);
        Object[] columnArray = new Object[1];
        decodeCipher(columnChars, columnLength, columnShift, columnArray);
        String text = withRow.append(((String) columnArray[0]).intern()).append(columnIndex).append(']').toString();
        int temp2 = seqCounter + 93;
        seqIndex = temp2 % 128;
        int parity = temp2 % 2;
        return text;
    }

    // Appends the value's type name and a quoted, truncated preview of its content
    private StringBuilder appendDescription(StringBuilder stringBuilder) {
        int unused = 2 % 2;
        int temp2 = seqIndex + 1;
        seqCounter = temp2 % 128;
        int temp1 = temp2 % 2;
        Object object = this.value;
        // A null value gets a single decoded label and no type name, preview or count.
        if (object == null) {
            char[] nullChars = {};
            int nullLength = TextUtils.getOffsetAfter("", 0) + 7;
            byte nullShift = (byte) (16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            Object[] nullArray = new Object[1];
            decodeCipher(nullChars, nullLength, nullShift, nullArray);
            stringBuilder.append(((String) nullArray[0]).intern());
            return stringBuilder;
        }
        Class type;
        // A Class value is described by its own name rather than as java.lang.Class.
        if (object instanceof Class) {
            type = (Class) object;
        } else {
            type = object.getClass();
            int classStep = seqIndex + 21;
            seqCounter = classStep % 128;
            int classParity = classStep % 2;
        }
        String name = type.getName();
        char[] prefixChars = {};
        int prefixLength = 5 - TextUtils.indexOf("", "", 0, 0);
        byte prefixShift = (byte) (83 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] prefixArray = new Object[1];
        decodeCipher(prefixChars, prefixLength, prefixShift, prefixArray);
        // Names starting with the decoded prefix are cut to the simple name; otherwise byte and
        // char arrays, whose getName is a JVM descriptor, get decoded names, and all other types
        // keep the full name.
        if (name.startsWith(((String) prefixArray[0]).intern())) {
            name = type.getSimpleName();
        } else if (object instanceof byte[]) {
            int byteStep = seqIndex + 45;
            seqCounter = byteStep % 128;
            Object byteName;
            // The parity of seqIndex plus 45 picks between two decodings with different lengths
            // and shift bytes; only the string from the chosen branch becomes the name.
            if (byteStep % 2 != 0) {
                char[] nameChars = {};
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameLength = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 2;
                byte nameShift = (byte) (72 - View.combineMeasuredStates(1, 1));
                Object[] nameArray = new Object[1];
                decodeCipher(nameChars, nameLength, nameShift, nameArray);
                byteName = nameArray[0];
            } else {
                char[] nameChars = {};
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameLength = 5 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                byte nameShift = (byte) (87 - View.combineMeasuredStates(0, 0));
                Object[] nameArray = new Object[1];
                decodeCipher(nameChars, nameLength, nameShift, nameArray);
                byteName = nameArray[0];
            }
            name = ((String) byteName).intern();
        } else if (object instanceof char[]) {
            char[] nameChars = {};
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int nameLength = 5 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
            Object[] nameArray = new Object[1];
            decodeString(nameChars, nameLength, nameArray);
            name = ((String) nameArray[0]).intern();
        }
        stringBuilder.append('(');
        stringBuilder.append(name);
        stringBuilder.append(')');
        // The suffix follows the count of items left out of the preview; it is decoded here and
        // replaced below for byte arrays.
        boolean isText = object instanceof CharSequence;
        char[] suffixChars = {};
        int suffixLength = 6 - KeyEvent.keyCodeFromString("");
        Object[] suffixArray = new Object[1];
        decodeString(suffixChars, suffixLength, suffixArray);
        String suffix = ((String) suffixArray[0]).intern();
        int length;
        int shown;
        int remaining;
        // CharSequence and char[] previews hold at most 500 chars, and appendQuoted returns the
        // length it appended, so remaining is the count left out: 1200 chars give 500 shown and
        // 700 remaining.
        if (isText) {
            CharSequence charSequence = (CharSequence) object;
            length = charSequence.length();
            shown = appendQuoted(stringBuilder, charSequence.subSequence(0, Math.min(length, 500)).toString());
            remaining = length - shown;
        } else if (!(object instanceof char[])) {
            // Bytes are cut to 500 before being turned into text with a charset whose name is
            // decoded at run time, so remaining counts bytes, not chars: 600 bytes leave 100
            // however long the String is, which is why the return of appendQuoted is not used
            // here.
            if (object instanceof byte[]) {
                byte[] bytes = (byte[]) object;
                int min = Math.min(bytes.length, 500);
                char[] charsetChars = {};
                int charsetLength = TextUtils.lastIndexOf("", '0') + 6;
                long nanos = SystemClock.elapsedRealtimeNanos();
                byte charsetShift = (byte) (122 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                Object[] charsetArray = new Object[1];
                decodeCipher(charsetChars, charsetLength, charsetShift, charsetArray);
                Charset charset = Charset.forName(((String) charsetArray[0]).intern());
                appendQuoted(stringBuilder, new String(bytes, 0, min, charset));
                remaining = bytes.length - min;
                char[] unitChars = {};
                int unitLength = MotionEvent.axisFromString("") + 7;
                byte unitShift = (byte) (3 - View.MeasureSpec.getSize(0));
                Object[] unitArray = new Object[1];
                decodeCipher(unitChars, unitLength, unitShift, unitArray);
                suffix = ((String) unitArray[0]).intern();
            } else {
                // Other values get only the bracketed type name, with no preview and no count.
                remaining = 0;
            }
        } else {
            char[] chars = (char[]) object;
            length = chars.length;
            int min = Math.min(length, 500);
            shown = appendQuoted(stringBuilder, new String(chars, 0, min));
            remaining = length - shown;
        }
        // Only a cut preview gets the tail of a decoded label, the remaining count, the suffix and
        // a closing char; the parity of seqIndex plus 57 picks which label and closing char.
        if (remaining > 0) {
            int temp4 = seqIndex + 57;
            seqCounter = temp4 % 128;
            int closing;
            if (temp4 % 2 != 0) {
                char[] tailChars = {};
                int tailLength = 52 / TextUtils.getOffsetAfter("", 1);
                Object[] tailArray = new Object[1];
                decodeString(tailChars, tailLength, tailArray);
                stringBuilder.append(((String) tailArray[0]).intern());
                stringBuilder.append(remaining);
                stringBuilder.append(suffix);
                closing = 117;
            } else {
                char[] tailChars = {};
                int tailLength = TextUtils.getOffsetAfter("", 0) + 11;
                Object[] tailArray = new Object[1];
                decodeString(tailChars, tailLength, tailArray);
                stringBuilder.append(((String) tailArray[0]).intern());
                stringBuilder.append(remaining);
                stringBuilder.append(suffix);
                closing = 93;
            }
            stringBuilder.append((char) closing);
        }
        return stringBuilder;
    }


    // Decodes an encoded char array through the substitution table and stores the String in result[0]
    private static void decodeCipher(char[] input, int length, byte shift, Object[] result) {
        try {
            int unused = 2 % 2;
            ScanRegion region = new ScanRegion();
            // alphabet is read into a local, so the decoded copy replaces only the local; the
            // static table stays encoded and is decoded again on every call.
            char[] table = alphabet;
            Throwable error;
            decode: {
                // Each table entry is passed through a reflected one-int method, and the results
                // form the table that every lookup below indexes into.
                if (table != null) {
                    int tableStep = phaseA + 37;
                    phaseB = tableStep % 128;
                    int tableParity = tableStep % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                // key, the grid width, comes from baseChar through the same reflected method; each
                // lookup index below is row * key + column.
                char base = baseChar;
                char key;
                try {
                    Object[] args = {(int) base};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                View.getDefaultSize(0, 0) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int end;
                // With an odd length the last char has no partner, so it is only shifted down by
                // shift and pairs cover the first length - 1 chars: for length 7, end is 6 and
                // output[6] = input[6] - shift.
                if (length % 2 != 0) {
                    end = length - 1;
                    output[end] = (char) (input[end] - shift);
                } else {
                    end = length;
                }
                if (end > 1) {
                    int pairStep = phaseA + 81;
                    phaseB = pairStep % 128;
                    int pairParity = pairStep % 2;
                    region.left = 0;
                    // region.left walks the input two chars at a time, and region carries the
                    // positions shared with the reflected calls.
                    while (region.left < end) {
                        region.topEdge = input[region.left];
                        region.leftEdge = input[region.left + 1];
                        // A pair of two equal chars skips the table; both chars are only shifted
                        // down by shift.
                        if (region.topEdge == region.leftEdge) {
                            output[region.left] = (char) (region.topEdge - shift);
                            output[region.left + 1] = (char) (region.leftEdge - shift);
                        } else {
                            int cell;
                            try {
                                // The reflected call receives region and key several times and
                                // returns a cell value; comparing it with region.bottom selects
                                // one of three mappings.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) key;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) key;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) key;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) key;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (54144 - TextUtils.indexOf("", '0')),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                cell = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // First mapping: a second reflected call gives the first index, and
                            // the second index comes from region.top and region.bottom.
                            if (cell == region.bottom) {
                                int branchStep = phaseB + 123;
                                phaseA = branchStep % 128;
                                int branchParity = branchStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) key;
                                    args[8] = region;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int axis = MotionEvent.axisFromString("") + 1;
                                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass(axis,
                                                (char) ((keyTimeout < 0L ? -1
                                                : keyTimeout == 0L ? 0 : 1) + 54144),
                                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = region.top * key + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else if (region.right == region.top) {
                                int branchStep = phaseB + 113;
                                phaseA = branchStep % 128;
                                int branchParity = branchStep % 2;
                                // Second mapping, when right equals top: depth and bottom each
                                // move back one column and wrap around the grid; adding key - 1
                                // before % key keeps the result non-negative, so with key 5 and
                                // depth 0, (0 + 4) % 5 = 4.
                                region.depth = (region.depth + key - 1) % key;
                                region.bottom = (region.bottom + key - 1) % key;
                                int firstIndex = region.right * key + region.depth;
                                int secondIndex = region.top * key + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else {
                                // Third mapping swaps columns between the two rows: the first char
                                // takes row right with column bottom, the second row top with
                                // column depth.
                                int firstIndex = region.right * key + region.bottom;
                                int secondIndex = region.top * key + region.depth;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            }
                        }
                        region.left += 2;
                        int loopStep = phaseA + 71;
                        phaseB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int remainder = 3 % 4;
                        }
                    }
                }
                // Every output char, including the odd trailing one and chars from equal pairs, is
                // XORed with the same 16-bit mask before the String is built.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only when a reflected call failed; the wrapped cause is thrown when present,
            // else the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Wraps string in two bracket chars chosen by the parity of seqCounter plus 75: an odd sum
     * gives double quotes (char 34), an even one '*' and char 91. Returns the length of string
     * alone, without the brackets, so callers can subtract it from the full length.
     */
    private static int appendQuoted(StringBuilder stringBuilder, String string) {
        int unused = 2 % 2;
        int temp1 = seqCounter + 75;
        seqIndex = temp1 % 128;
        int temp5;
        if (temp1 % 2 == 0) {
            stringBuilder.append('*');
            stringBuilder.append(string);
            temp5 = 91;
        } else {
            temp5 = 34;
            stringBuilder.append('\"');
            stringBuilder.append(string);
        }
        stringBuilder.append((char) temp5);
        return string.length();
    }


    /**
     * Sets the decoder inputs that decodeString and decodeCipher read; the static initializer runs
     * it, and a later call resets the same values.
     */
    static void initConstants() {
        alphabet = new char[]{};
        baseChar = '\u67ea';
        shiftChar = '\ua1bd';
        maskChar = '\u6c06';
        mixChar = '\u3490';
        saltChar = '\u072d';
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares
     * none; it never returns, so callers write throw rethrow(t) only to satisfy the compiler's
     * flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
