/*
 * Builds a text dump of an object's long fields: toString writes a decoded label before every
 * segment field and before the pieces list, then ends with a decoded suffix. Labels come from two
 * static decoders that return their string through a one-element Object array. decodeChars maps
 * each input char through a helper method and an XOR mask, then narrows the results back to chars.
 * decodeText reads a length and a run of char deltas from the static byteTable or shortTable. Both
 * decoders look up helper methods by reflection, cache them in ReflectionCache.methodCache under
 * integer ids, and read and write the static cursor fields shared by every call.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class DecodedText2 {
    /**
     * Shared counter; decodeText writes it, and decodeChars uses the parity of decodeCursorA + 65
     * to choose between its two narrowing branches.
     */
    private static int decodeCursorA = 0;

    /**
     * Shared counter; decodeChars writes it, and decodeText reads it both to update decodeCursorA
     * and, through the parity of decodeCursorB + 87, to pick the start index of its XOR copy loop.
     */
    private static int decodeCursorB = 1;
    /**
     * Byte source for decodeText. When it is non-null, decodeText takes the byte path for the
     * length and the char deltas; when it is null, decodeText reads shortTable instead.
     */
    private static byte[] byteTable;
    /**
     * decodeChars combines this value with a constant into one mask. The mask is XORed into every
     * mixed value, so changing it alters every char that decodeChars produces.
     */
    private static long xorMask;

    /**
     * toString prints this field after its own decoded label. The segment fields appear in the
     * order toString lists them, which differs from the declaration order.
     */
    public long segmentAlpha;

    public long segmentAlphaCap;

    public long segmentBravo;

    public long segmentCharlie;

    public long segmentDelta;

    /**
     * Private, unlike most segments. Within this class, only toString reads it, and it is printed
     * after its own label like the public segments.
     */
    private long segmentDeltaCap;

    public long segmentEcho;

    public long segmentFoxtrot;

    public long segmentGolf;

    public long segmentHotel;

    public long segmentIndia;

    public long segmentJuliet;

    public long segmentKilo;

    public long segmentLima;

    public long segmentMike;

    public long segmentNovember;

    public long segmentOscar;

    public long segmentPapa;

    public long segmentQuebec;

    public long segmentRomeo;

    public long segmentSierra;

    public long segmentTango;

    public long segmentUniform;

    public long segmentVictor;

    public long segmentWhiskey;

    public long segmentXray;

    public long segmentYankee;

    /**
     * Private, like segmentDeltaCap. toString prints it after the Zulu label, between the Charlie
     * and Golf entries.
     */
    private long segmentZulu;
    /**
     * Second source for decodeText. It is read for the length and the deltas only on paths where
     * byteTable is null.
     */
    private static short[] shortTable;
    /**
     * XORed with a constant to give a base offset that decodeText adds to its start argument. It
     * is also passed as the second argument to the helper that computes the table index.
     */
    private static int keySeed;
    /**
     * Passed to the helper that decodeText calls to produce the first char of a label.
     */
    private static int separatorCode;
    /**
     * decodeText passes it to the helper that computes the length. On the table path it is also
     * XORed with a constant and added to the byte or short read from the table.
     */
    private static int seedBase;

    /**
     * toString reads it only to update lastCursor; it does not feed into the returned text.
     */
    private static int passCounter;
    private static int lastCursor;

    /**
     * Printed last, before the suffix, through ArrayList.toString, which gives the form "[a, b]".
     */
    private ArrayList<String> pieces;

    static {

        // Sets the shared tables, seeds and counters once, when the class loads, before any
        // decoder can run.
        DecodedText2.passCounter = 1;
        DecodedText2.lastCursor = 0;
        DecodedText2.keySeed = 1955635367;
        DecodedText2.seedBase = 851192912;
        DecodedText2.byteTable = new byte[] {};
        DecodedText2.xorMask = -8217237632193521670L;
        DecodedText2.separatorCode = -479298337;
    }

    public DecodedText2() {
        super();
        // Starts empty, so toString prints "[]" for this list until it receives elements.
        this.pieces = new ArrayList<String>();
    }

    // Decodes a label from its encoded characters; the result is stored in out[0].
    private static void decodeChars(final char[] chars, final int key, final Object[] out) {
        // The whole body sits in one try, so any checked throwable from reflection leaves through
        // rethrow without a throws clause on this method.
        try {
            int parity = 2 % 2;
            // Holds the loop index in first and the key in second, in one object that is passed by
            // reference to the helpers. Nothing in this method increments first, so both loops end
            // only through changes that the reflectively called helpers make to sizePair.
            final SizePair sizePair = new SizePair();
            sizePair.second = key;
            final int length = chars.length;
            // Gets one first-pass value per input char; the second pass narrows these values into
            // the output chars.
            final long[] mixed = new long[length];
            sizePair.first = 0;
            Throwable failure;
            // The outer loop is the first pass over chars. Once first reaches the length, the code
            // resets first and runs the inner second pass. Any helper failure breaks out to the
            // shared unwrap code after the loops.
            while (true) {
                if (sizePair.first >= chars.length) {
                    final char[] decoded = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        // Second pass is complete. With an empty chars array, both passes end at
                        // once and the key is never used; the result is then a zero-length string.
                        if (sizePair.first >= chars.length) {
                            final String result = new String(decoded);
                            // Updates the shared decodeCursorB before publishing the result; this
                            // does not affect out[0].
                            int counter = DecodedText2.decodeCursorA + 61;
                            DecodedText2.decodeCursorB = counter % 128;
                            int remainder = counter % 2;
                            out[0] = result;
                            return;
                        }
                        // Parity of decodeCursorA + 65 picks a branch. Both branches store the
                        // same narrowed char and use the same cached helper id; they differ only
                        // in the platform values passed to resolveClass when the cache is empty.
                        int counter = DecodedText2.decodeCursorA + 65;
                        DecodedText2.decodeCursorB = counter % 128;
                        if (counter % 2 == 0) {
                            // The cast keeps the low 16 bits of the 64-bit mixed value. For
                            // example, 0x10041 becomes the char 0x0041.
                            decoded[sizePair.first] = (char) (int) mixed[sizePair.first];
                            try {
                                final Object[] args = {sizePair, sizePair};
                                // The id -463661606 is shared by three call sites in this method.
                                // Whichever site first finds the cache empty resolves the method
                                // and stores it, and the other sites then reuse that Method.
                                Object method = ReflectionCache.methodCache.get(-463661606);
                                if (method == null) {
                                    // On a cache miss, resolveClass receives three ints computed
                                    // from platform calls, and getMethod looks up a static method
                                    // that takes two Object parameters. The Method is cached so
                                    // this lookup runs once per id.
                                    final int keyCode = KeyEvent.keyCodeFromString("");
                                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(keyCode,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 54144), 11 - Color.green(0))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Saves the throwable and leaves the second pass; the code after
                                // the loops unwraps and rethrows it.
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        decoded[sizePair.first] = (char) (int) mixed[sizePair.first];
                        try {
                            final Object[] args = {sizePair, sizePair};
                            Object method = ReflectionCache.methodCache.get(-463661606);
                            if (method == null) {
                                // The same lookup as the other branch, with different platform
                                // values feeding resolveClass; the resolved Method is cached under
                                // the same id.
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) (android.os.Process.getGidForName("") + 54146),
                                        10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Captures the index before the helper runs, so the mixed value lands in this
                // char's slot even if the helper moves sizePair.first.
                final int index = sizePair.first;
                final char current = chars[sizePair.first];
                long mixedValue;
                try {
                    final Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    // Widens the char to int so the argument matches the helper's int parameter.
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0'),
                                (char) (TextUtils.indexOf("", '0', 0) + 54146), (android.os.Process.myTid() >> 22) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1805159722, method);
                    }
                    // The helper returns a boxed Long, which is unboxed here; a failure from the
                    // call is handled by the catch below.
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Applies the same combined mask to every position. The mask is built from xorMask
                // and a constant, so changing xorMask alters every char that decodeChars produces.
                mixed[index] = mixedValue ^ (DecodedText2.xorMask ^ 0x827af114ba35298fL);
                try {
                    final Object[] args = {sizePair, sizePair};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                11 - (android.os.Process.myTid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success, the helper call leads to the next loop iteration; only a thrown
                    // failure falls through to the break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException.
            // Taking getCause rethrows the helper's own exception rather than the wrapper; other
            // failures are rethrown as they are.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables pass through a method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Decodes a label from the static tables; the result is stored in out[0].
    private static void decodeText(final int start, final int lengthSeed, final byte offset, final int seed, final short shift, final Object[] out) {
        try {
            int parity = 2 % 2;
            // Holds the running state of one decode: weight is the next table slot to read and is
            // read downward, marker is the latest char, sortKey is the previous char, and position
            // counts the chars produced. The first-char helper receives this object, and marker is
            // appended right after that helper returns.
            final CharSlot charSlot = new CharSlot();
            final StringBuilder sb = new StringBuilder();
            final int baseSeed = DecodedText2.seedBase;
            Throwable failure;
            // Labeled block: every failure breaks out to the common unwrap code after it, while
            // success returns from inside.
            decode: {
                int count;
                try {
                    final Object[] args = new Object[2];
                    args[1] = baseSeed;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        final int trimmedLength = TextUtils.getTrimmedLength("");
                        final char classKey = (char) (54145 - (android.os.Process.myPid() >> 22));
                        final float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.resolveClass(trimmedLength, classKey,
                                11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // The helper maps lengthSeed and seedBase to either the label length or -1. A
                    // result of -1 means the length must instead be read from a table.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useTable;
                // Sets useTable to 1 only when the length must come from a table. That flag later
                // also adds 1 to the starting read position.
                if (count == -1) {
                    int counter = DecodedText2.decodeCursorB + 65;
                    DecodedText2.decodeCursorA = counter % 128;
                    int remainder = counter % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // With byteTable present, each byte is passed through helper -61551009 into a
                    // new array. Below, table only decides which branch runs; the bytes read come
                    // from byteTable itself.
                    byte[] table = DecodedText2.byteTable;
                    if (table != null) {
                        final int length = table.length;
                        final byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int counter = DecodedText2.decodeCursorB + 15;
                            DecodedText2.decodeCursorA = counter % 128;
                            int remainder = counter % 2;
                            final byte raw = table[index];
                            byte value;
                            try {
                                final Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    final int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    final float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(offsetAfter,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 54145), 10 - ExpandableListView.getPackedPositionChild(0L)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = value;
                        }
                        table = decoded;
                    }
                    // Byte path when a byte array exists; otherwise the length comes from
                    // shortTable.
                    if (table != null) {
                        final byte[] source = DecodedText2.byteTable;
                        final int tableSeed = DecodedText2.keySeed;
                        int index;
                        try {
                            final Object[] args = new Object[2];
                            args[1] = tableSeed;
                            args[0] = start;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                final char classKey = (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16));
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(measureSpec, classKey,
                                        12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            // The helper turns start and keySeed into the byteTable index that
                            // holds the length.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Both terms are XORed with the same constant and truncated, and the final
                        // cast to byte limits count to -128..127. A negative or zero result
                        // produces an empty label.
                        count = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (DecodedText2.seedBase ^ 0xd9ea148632bc2c2eL));
                        int counter = DecodedText2.decodeCursorB + 121;
                        DecodedText2.decodeCursorA = counter % 128;
                        int remainder = counter % 2;
                    } else {
                        // Short-table variant of the same scheme. The slot is start plus the base
                        // offset from keySeed, and the final cast limits count to the short range.
                        count = (short) ((short) (int) (DecodedText2.shortTable[start + (int) (DecodedText2.keySeed ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (DecodedText2.seedBase ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // For count of 0 or less, the block is skipped and out[0] receives an empty
                // string.
                if (count > 0) {
                    // The label's chars are read backward from this slot. For example, with count
                    // 3 and useTable 0, weight starts at start + 1 + base, and the loop reads slot
                    // start + 1 + base and then slot start + base. With useTable 1, everything
                    // shifts up by one slot.
                    final int position = start + count - 2 + (int) (DecodedText2.keySeed ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (useTable != 0) {
                        extra = 1;
                    } else {
                        int counter = DecodedText2.decodeCursorB + 119;
                        DecodedText2.decodeCursorA = counter % 128;
                        int remainder = counter % 2;
                        extra = 0;
                    }
                    charSlot.weight = position + extra;
                    final int separator = DecodedText2.separatorCode;
                    Object target;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = separator;
                        args[1] = seed;
                        args[0] = charSlot;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.resolveClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    11 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        // Helper -1195372153 receives the slot object, seed, separatorCode and sb,
                        // and returns the builder that gets the first char. The later chars go to
                        // sb directly, so the result depends on the helper returning sb.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(charSlot.marker);
                    // Remembers the last char, because every later char is computed as the
                    // previous char plus a delta.
                    charSlot.sortKey = charSlot.marker;
                    // Builds an XOR-decoded copy of byteTable, starting at index 0 or 1 depending
                    // on the parity of decodeCursorB + 87. Below, only whether this copy is null
                    // matters.
                    byte[] table = DecodedText2.byteTable;
                    if (table != null) {
                        int counter = DecodedText2.decodeCursorB + 87;
                        DecodedText2.decodeCursorA = counter % 128;
                        int length;
                        byte[] decoded;
                        int index;
                        if (counter % 2 != 0) {
                            length = table.length;
                            decoded = new byte[length];
                            index = 1;
                        } else {
                            length = table.length;
                            decoded = new byte[length];
                            index = 0;
                        }
                        for (; index < length; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    final int fromBytes = table != null ? 1 : 0;
                    charSlot.position = 1;
                    // Starts at 1 because the helper already produced the first char, so the loop
                    // adds count - 1 chars and the label has count chars in total.
                    while (charSlot.position < count) {
                        int counter = DecodedText2.decodeCursorB + 57;
                        DecodedText2.decodeCursorA = counter % 128;
                        int remainder = counter % 2;
                        if (fromBytes != 1) {
                            // weight-- reads the current slot and then steps to the one below it,
                            // which gives the backward order set up above.
                            final short value = (short) (int) (DecodedText2.shortTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The next char is the previous char plus ((value + shift) truncated
                            // to short) XOR offset. For example, with previous 'a' (97), value 2,
                            // shift 0 and offset 1, the delta is 2 ^ 1 = 3, so the next char is
                            // 'd'.
                            charSlot.marker = (char) (charSlot.sortKey + ((short) (value + shift) ^ offset));
                            int nextCounter = DecodedText2.decodeCursorA + 15;
                            DecodedText2.decodeCursorB = nextCounter % 128;
                            int nextRemainder = nextCounter % 2;
                        } else {
                            // Byte-path version: the raw entry and value + shift are both
                            // truncated to byte, so the delta before the XOR lies in -128..127.
                            final byte value = (byte) (int) (DecodedText2.byteTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            charSlot.marker = (char) (charSlot.sortKey + ((byte) (value + shift) ^ offset));
                        }
                        sb.append(charSlot.marker);
                        charSlot.sortKey = charSlot.marker;
                        charSlot.position++;
                    }
                }
                // sb holds the chars appended by this loop. If count was 1 or less, it still holds
                // no chars from this method.
                out[0] = sb.toString();
                return;
            }
            // Unwraps the InvocationTargetException from a failed invoke in the same way
            // decodeChars does, so callers see the helper's own exception.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Alternates a decoded label and a value for every segment field, then the pieces list, then a
     * decoded suffix. Each label is decoded again on every call, so the text depends on the
     * current static tables and cursors.
     */
    @Override
    public final String toString() {
        int parity = 2 % 2;
        final long tangoPacked = ExpandableListView.getPackedPositionForGroup(0);
        // The nested ternaries compute the sign (-1, 0 or 1) of the platform value, so the start
        // can move by at most one from the constant.
        final int tangoStart = -1177324681 - (tangoPacked < 0L ? -1 : tangoPacked == 0L ? 0 : 1);
        final int tangoLength = View.MeasureSpec.getMode(0) - 99;
        final byte tangoOffset = (byte) (-47 - TextUtils.indexOf("", '0'));
        final long tangoPacked1 = ExpandableListView.getPackedPositionForGroup(0);
        final int tangoSeed = 774745881 - (tangoPacked1 < 0L ? -1 : tangoPacked1 == 0L ? 0 : 1);
        final short tangoShift = (short) ExpandableListView.getPackedPositionType(0L);
        final Object[] tangoLabel = new Object[1];
        decodeText(tangoStart, tangoLength, tangoOffset, tangoSeed, tangoShift, tangoLabel);
        // intern returns the pooled String instance with the same content. The builder starts with
        // the first label, and each later step appends one label and one value.
        final StringBuilder builder = new StringBuilder(((String) tangoLabel[0]).intern()).append(this.segmentTango);

        final int bravoStart = -1177324655 - View.MeasureSpec.getMode(0);
        final int bravoLength = -106 - android.os.Process.getGidForName("");
        final float bravoVolume = AudioTrack.getMaxVolume();
        final byte bravoOffset = (byte) (-59 - (bravoVolume > 0.0F ? 1 : bravoVolume == 0.0F ? 0 : -1));
        // Shifting right by 16 gives 0 for any value from 0 to 65535. For example, 250 >> 16 = 0,
        // so the seed then equals the constant.
        final int bravoSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 774745881;
        final short bravoShift = (short) KeyEvent.normalizeMetaState(0);
        final Object[] bravoLabel = new Object[1];
        // Labels are appended in this fixed sequence. Moving a block changes the printed order but
        // not the decoded text of any label.
        decodeText(bravoStart, bravoLength, bravoOffset, bravoSeed, bravoShift, bravoLabel);
        builder.append(((String) bravoLabel[0]).intern()).append(this.segmentBravo);

        final int victorStart = View.resolveSizeAndState(0, 0, 0) - 1177324635;
        final int victorLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 105;
        final byte victorOffset = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 105);
        final int victorSeed = 774745881 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        final short victorShift = (short) Color.argb(0, 0, 0, 0);
        final Object[] victorLabel = new Object[1];
        decodeText(victorStart, victorLength, victorOffset, victorSeed, victorShift, victorLabel);
        builder.append(((String) victorLabel[0]).intern()).append(this.segmentVictor);

        final int alphaCapStart = -1177324615 - (ViewConfiguration.getScrollBarSize() >> 8);
        final float alphaCapVolume = AudioTrack.getMaxVolume();
        final int alphaCapLength = -107 - (alphaCapVolume > 0.0F ? 1 : alphaCapVolume == 0.0F ? 0 : -1);
        final byte alphaCapOffset = (byte) (TextUtils.indexOf("", '0', 0) + 51);
        final int alphaCapSeed = (ViewConfiguration.getTouchSlop() >> 8) + 774745881;
        final short alphaCapShift = (short) (TextUtils.lastIndexOf("", '0') + 1);
        final Object[] alphaCapLabel = new Object[1];
        decodeText(alphaCapStart, alphaCapLength, alphaCapOffset, alphaCapSeed, alphaCapShift, alphaCapLabel);
        builder.append(((String) alphaCapLabel[0]).intern()).append(this.segmentAlphaCap);

        // An empty chars array makes decodeChars return a zero-length label, so the Mike value
        // directly follows the Alpha-cap value in the output.
        final char[] mikeChars = {};
        final int mikeKey = 54973 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        final Object[] mikeLabel = new Object[1];
        decodeChars(mikeChars, mikeKey, mikeLabel);
        builder.append(((String) mikeLabel[0]).intern()).append(this.segmentMike);

        final float novemberFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final int novemberStart = (novemberFraction > 0.0F ? 1 : novemberFraction == 0.0F ? 0 : -1) - 1177324598;
        final int novemberLength = -111 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        final byte novemberOffset = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 108);
        final long novemberRealtime = SystemClock.elapsedRealtime();
        final int novemberSeed = 774745882 - (novemberRealtime < 0L ? -1 : novemberRealtime == 0L ? 0 : 1);
        final short novemberShift = (short) View.combineMeasuredStates(0, 0);
        final Object[] novemberLabel = new Object[1];
        decodeText(novemberStart, novemberLength, novemberOffset, novemberSeed, novemberShift, novemberLabel);
        builder.append(((String) novemberLabel[0]).intern()).append(this.segmentNovember);

        final char[] kiloChars = {};
        final long kiloUptime = SystemClock.uptimeMillis();
        final int kiloKey = 50672 - (kiloUptime < 0L ? -1 : kiloUptime == 0L ? 0 : 1);
        final Object[] kiloLabel = new Object[1];
        decodeChars(kiloChars, kiloKey, kiloLabel);
        builder.append(((String) kiloLabel[0]).intern()).append(this.segmentKilo);

        final char[] sierraChars = {};
        final int sierraKey = 54469 - KeyEvent.normalizeMetaState(0);
        final Object[] sierraLabel = new Object[1];
        decodeChars(sierraChars, sierraKey, sierraLabel);
        builder.append(((String) sierraLabel[0]).intern()).append(this.segmentSierra);

        final char[] papaChars = {};
        final int papaKey = 53759 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        final Object[] papaLabel = new Object[1];
        decodeChars(papaChars, papaKey, papaLabel);
        builder.append(((String) papaLabel[0]).intern()).append(this.segmentPapa);

        final int hotelStart = View.resolveSizeAndState(0, 0, 0) - 1177324584;
        final long hotelPacked = ExpandableListView.getPackedPositionForGroup(0);
        final int hotelLength = (hotelPacked < 0L ? -1 : hotelPacked == 0L ? 0 : 1) - 112;
        final float hotelFriction = ViewConfiguration.getScrollFriction();
        final byte hotelOffset = (byte) (9 - (hotelFriction > 0.0F ? 1 : hotelFriction == 0.0F ? 0 : -1));
        final int hotelSeed = 774745881 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        final short hotelShift = (short) Drawable.resolveOpacity(0, 0);
        final Object[] hotelLabel = new Object[1];
        // Same pattern as the earlier decodeText blocks; the start constant selects the table
        // slice for the Hotel label.
        decodeText(hotelStart, hotelLength, hotelOffset, hotelSeed, hotelShift, hotelLabel);
        builder.append(((String) hotelLabel[0]).intern()).append(this.segmentHotel);

        final char[] uniformChars = {};
        final int uniformKey = TextUtils.lastIndexOf("", '0', 0) + 9462;
        final Object[] uniformLabel = new Object[1];
        decodeChars(uniformChars, uniformKey, uniformLabel);
        builder.append(((String) uniformLabel[0]).intern()).append(this.segmentUniform);

        // Addition binds tighter than the shift, so this is (priority + 20) >> 6. For priorities
        // from -20 to 19, the sum is 0 to 39 and the shift gives 0.
        final int romeoStart = -1177324571 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        final int romeoLength = View.MeasureSpec.makeMeasureSpec(0, 0) - 115;
        final byte romeoOffset = (byte) (112 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        final float romeoVolume = AudioTrack.getMinVolume();
        final int romeoSeed = (romeoVolume > 0.0F ? 1 : romeoVolume == 0.0F ? 0 : -1) + 774745881;
        final short romeoShift = (short) Color.red(0);
        final Object[] romeoLabel = new Object[1];
        decodeText(romeoStart, romeoLength, romeoOffset, romeoSeed, romeoShift, romeoLabel);
        builder.append(((String) romeoLabel[0]).intern()).append(this.segmentRomeo);

        final int oscarStart = View.MeasureSpec.getSize(0) - 1177324561;
        final int oscarLength = Gravity.getAbsoluteGravity(0, 0) - 113;
        final float oscarVolume = AudioTrack.getMinVolume();
        final byte oscarOffset = (byte) ((oscarVolume > 0.0F ? 1 : oscarVolume == 0.0F ? 0 : -1) - 53);
        final float oscarFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final int oscarSeed = 774745881 - (oscarFraction > 0.0F ? 1 : oscarFraction == 0.0F ? 0 : -1);
        final short oscarShift = (short) (android.os.Process.myPid() >> 22);
        final Object[] oscarLabel = new Object[1];
        decodeText(oscarStart, oscarLength, oscarOffset, oscarSeed, oscarShift, oscarLabel);
        builder.append(((String) oscarLabel[0]).intern()).append(this.segmentOscar);

        final int xrayStart = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1177324549;
        final int xrayLength = -117 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        final byte xrayOffset = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 98);
        final int xraySeed = (ViewConfiguration.getEdgeSlop() >> 16) + 774745881;
        final short xrayShift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        final Object[] xrayLabel = new Object[1];
        decodeText(xrayStart, xrayLength, xrayOffset, xraySeed, xrayShift, xrayLabel);
        builder.append(((String) xrayLabel[0]).intern()).append(this.segmentXray);

        final int charlieStart = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1177324541;
        final int charlieLength = -120 - Color.red(0);
        final float charlieVolume = AudioTrack.getMaxVolume();
        final byte charlieOffset = (byte) (99 - (charlieVolume > 0.0F ? 1 : charlieVolume == 0.0F ? 0 : -1));
        final int charlieSeed = 774745881 - Gravity.getAbsoluteGravity(0, 0);
        final long charliePacked = ExpandableListView.getPackedPositionForGroup(0);
        final short charlieShift = (short) (charliePacked < 0L ? -1 : charliePacked == 0L ? 0 : 1);
        final Object[] charlieLabel = new Object[1];
        decodeText(charlieStart, charlieLength, charlieOffset, charlieSeed, charlieShift, charlieLabel);
        builder.append(((String) charlieLabel[0]).intern()).append(this.segmentCharlie);

        final int zuluStart = -1177324536 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        final int zuluLength = -115 - TextUtils.indexOf("", '0', 0);
        final long zuluNanos = SystemClock.elapsedRealtimeNanos();
        final byte zuluOffset = (byte) (83 - (zuluNanos < 0L ? -1 : zuluNanos == 0L ? 0 : 1));
        final int zuluSeed = 774745881 - View.getDefaultSize(0, 0);
        final short zuluShift = (short) View.getDefaultSize(0, 0);
        final Object[] zuluLabel = new Object[1];
        // Prints the private segmentZulu field with the same label-then-value pattern as the
        // public fields.
        decodeText(zuluStart, zuluLength, zuluOffset, zuluSeed, zuluShift, zuluLabel);
        builder.append(((String) zuluLabel[0]).intern()).append(this.segmentZulu);

        final char[] golfChars = {};
        final int golfKey = 59921 - ExpandableListView.getPackedPositionGroup(0L);
        final Object[] golfLabel = new Object[1];
        decodeChars(golfChars, golfKey, golfLabel);
        builder.append(((String) golfLabel[0]).intern()).append(this.segmentGolf);

        final int yankeeStart = Color.argb(0, 0, 0, 0) - 1177324525;
        final int yankeeLength = MotionEvent.axisFromString("") - 108;
        final long yankeeCpuTime = android.os.Process.getElapsedCpuTime();
        final byte yankeeOffset = (byte) ((yankeeCpuTime < 0L ? -1 : yankeeCpuTime == 0L ? 0 : 1) - 120);
        final long yankeeUptime = SystemClock.uptimeMillis();
        final int yankeeSeed = (yankeeUptime < 0L ? -1 : yankeeUptime == 0L ? 0 : 1) + 774745880;
        final short yankeeShift = (short) (TextUtils.lastIndexOf("", '0') + 1);
        final Object[] yankeeLabel = new Object[1];
        decodeText(yankeeStart, yankeeLength, yankeeOffset, yankeeSeed, yankeeShift, yankeeLabel);
        builder.append(((String) yankeeLabel[0]).intern()).append(this.segmentYankee);

        final long foxtrotTimeout = ViewConfiguration.getZoomControlsTimeout();
        final int foxtrotStart = (foxtrotTimeout < 0L ? -1 : foxtrotTimeout == 0L ? 0 : 1) - 1177324510;
        final int foxtrotLength = (ViewConfiguration.getEdgeSlop() >> 16) - 109;
        final byte foxtrotOffset = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 101);
        final int foxtrotSeed = TextUtils.indexOf("", "", 0, 0) + 774745881;
        final short foxtrotShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final Object[] foxtrotLabel = new Object[1];
        decodeText(foxtrotStart, foxtrotLength, foxtrotOffset, foxtrotSeed, foxtrotShift, foxtrotLabel);
        builder.append(((String) foxtrotLabel[0]).intern()).append(this.segmentFoxtrot);

        final int indiaStart = -1177324493 - TextUtils.indexOf("", "", 0, 0);
        final int indiaLength = (android.os.Process.myTid() >> 22) - 112;
        final byte indiaOffset = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 2);
        final float indiaFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final int indiaSeed = 774745881 - (indiaFraction > 0.0F ? 1 : indiaFraction == 0.0F ? 0 : -1);
        final short indiaShift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        final Object[] indiaLabel = new Object[1];
        decodeText(indiaStart, indiaLength, indiaOffset, indiaSeed, indiaShift, indiaLabel);
        builder.append(((String) indiaLabel[0]).intern()).append(this.segmentIndia);

        final int julietStart = View.resolveSize(0, 0) - 1177324480;
        final int julietLength = -109 - View.MeasureSpec.getSize(0);
        final byte julietOffset = (byte) (android.os.Process.getGidForName("") + 79);
        final int julietSeed = 774745881 - Color.green(0);
        final long julietTimeout = ViewConfiguration.getZoomControlsTimeout();
        final short julietShift = (short) (1 - (julietTimeout < 0L ? -1 : julietTimeout == 0L ? 0 : 1));
        final Object[] julietLabel = new Object[1];
        decodeText(julietStart, julietLength, julietOffset, julietSeed, julietShift, julietLabel);
        builder.append(((String) julietLabel[0]).intern()).append(this.segmentJuliet);

        final char[] whiskeyChars = {};
        final float whiskeyFloat = TypedValue.complexToFloat(0);
        final int whiskeyKey = 32321 - (whiskeyFloat > 0.0F ? 1 : whiskeyFloat == 0.0F ? 0 : -1);
        final Object[] whiskeyLabel = new Object[1];
        decodeChars(whiskeyChars, whiskeyKey, whiskeyLabel);
        builder.append(((String) whiskeyLabel[0]).intern()).append(this.segmentWhiskey);

        final char[] deltaCapChars = {};
        final int deltaCapKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 59951;
        final Object[] deltaCapLabel = new Object[1];
        decodeChars(deltaCapChars, deltaCapKey, deltaCapLabel);
        // segmentDeltaCap is private, but toString prints it like the public segments.
        builder.append(((String) deltaCapLabel[0]).intern()).append(this.segmentDeltaCap);

        final char[] quebecChars = {};
        final int quebecKey = KeyEvent.normalizeMetaState(0) + 27647;
        final Object[] quebecLabel = new Object[1];
        decodeChars(quebecChars, quebecKey, quebecLabel);
        builder.append(((String) quebecLabel[0]).intern()).append(this.segmentQuebec);

        final char[] echoChars = {};
        final float echoFloat = TypedValue.complexToFloat(0);
        final int echoKey = 3761 - (echoFloat > 0.0F ? 1 : echoFloat == 0.0F ? 0 : -1);
        final Object[] echoLabel = new Object[1];
        decodeChars(echoChars, echoKey, echoLabel);
        builder.append(((String) echoLabel[0]).intern()).append(this.segmentEcho);

        final char[] limaChars = {};
        final long limaTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final int limaKey = 14370 - (limaTimeout < 0L ? -1 : limaTimeout == 0L ? 0 : 1);
        final Object[] limaLabel = new Object[1];
        decodeChars(limaChars, limaKey, limaLabel);
        builder.append(((String) limaLabel[0]).intern()).append(this.segmentLima);

        final char[] alphaChars = {};
        final int alphaKey = 58537 - View.combineMeasuredStates(0, 0);
        final Object[] alphaLabel = new Object[1];
        decodeChars(alphaChars, alphaKey, alphaLabel);
        // The Alpha label is decoded from an empty chars array, like most decodeChars calls here,
        // so it contributes no characters.
        builder.append(((String) alphaLabel[0]).intern()).append(this.segmentAlpha);

        final int deltaStart = -1177324464 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        final int deltaLength = Color.alpha(0) - 98;
        final byte deltaOffset = (byte) (-13 - View.getDefaultSize(0, 0));
        final int deltaSeed = 774745881 - Drawable.resolveOpacity(0, 0);
        final short deltaShift = (short) View.MeasureSpec.getMode(0);
        final Object[] deltaLabel = new Object[1];
        // Last segment field printed; only the pieces list and the suffix follow.
        decodeText(deltaStart, deltaLength, deltaOffset, deltaSeed, deltaShift, deltaLabel);
        builder.append(((String) deltaLabel[0]).intern()).append(this.segmentDelta);

        final int piecesStart = -1177324438 - TextUtils.indexOf("", '0', 0);
        final int piecesLength = View.MeasureSpec.getMode(0) - 104;
        final double piecesDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final byte piecesOffset = (byte) ((piecesDegrees > 0.0 ? 1 : piecesDegrees == 0.0 ? 0 : -1) - 43);
        final int piecesSeed = TextUtils.getOffsetBefore("", 0) + 774745881;
        final short piecesShift = (short) Color.red(0);
        final Object[] piecesLabel = new Object[1];
        decodeText(piecesStart, piecesLength, piecesOffset, piecesSeed, piecesShift, piecesLabel);
        // Appending the list object calls ArrayList.toString, which prints the elements in the
        // form "[a, b]".
        builder.append(((String) piecesLabel[0]).intern()).append(this.pieces);

        // The suffix is the only decodeChars call with a non-empty array; its one char is decoded
        // with the key computed below.
        final char[] suffixChars = {'\u3e7f'};
        final long suffixTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final int suffixKey = (suffixTimeout < 0L ? -1 : suffixTimeout == 0L ? 0 : 1) + 60336;
        final Object[] suffixLabel = new Object[1];
        decodeChars(suffixChars, suffixKey, suffixLabel);
        // The suffix closes the text, and the builder is converted to the final string here.
        final String s = builder.append(((String) suffixLabel[0]).intern()).toString();
        // Updates the shared lastCursor from passCounter; the returned string s is already fixed
        // at this point.
        int counter = DecodedText2.passCounter + 75;
        DecodedText2.lastCursor = counter % 128;
        int remainder = counter % 2;
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as RuntimeException at each call site, so
        // checked throwables pass through unchanged without a throws clause. Callers write "throw
        // rethrow(x)" so the compiler treats the call as never completing normally.
        throw (T) thrown;
    }
}
