/*
 * Writes a run of raw bytes into an Aztec bit stream as a binary-shift token, and renders the
 * token as a short range label. appendTo walks the bytes from startIndex. Before the first byte,
 * and for medium runs again before byte 31, it emits a 5-bit escape code of 31 and a length field,
 * then writes each byte as 8 bits. toString builds its label from two strings produced by
 * decryptString, which maps the static character table through reflectively loaded methods cached
 * in ReflectionCache. The static slot and state counters are updated modulo 128 throughout, and
 * their parity picks some start values and branches.
 */
package com.google.zxing.aztec.encoder;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

final class BinaryShiftToken extends Token {
    /**
     * lastState and nextState are counters that decryptString keeps modulo 128 as it picks a
     * branch.
     */
    private static int lastState;
    private static int nextState = 1;
    /**
     * lastSlot and nextSlot are counters advanced modulo 128 by appendTo and toString; appendTo
     * reads the parity of nextSlot to pick its starting index and its length limit.
     */
    private static int lastSlot;
    private static int nextSlot = 1;
    /**
     * Character table that decryptString maps through a reflective method before indexing it with
     * each encoded value, shifted by the offset.
     */
    private static char[] originalChars = {'\uadcc', '\uadd2'};
    /**
     * Seed passed to a reflective method whose result is subtracted from every decoded character.
     */
    private static int key = -1232098296;
    /**
     * These flags choose which input array decryptString reads: bytes when useByteArray is set,
     * otherwise chars when isSerialized is set, otherwise ints.
     */
    private static boolean isSerialized = true;
    private static boolean useByteArray = true;
    /**
     * First byte of the run in the text and the number of bytes; the constructor narrows both to
     * short, so values outside the short range wrap.
     */
    private final short startIndex;
    private final short byteCount;

    BinaryShiftToken(Token previous, int startIndex, int byteCount) {
        super(previous);
        this.startIndex = (short) startIndex;
        this.byteCount = (short) byteCount;
    }

    @Override
    public final void appendTo(BitArray bitArray, byte[] text) {
        int ignored = 2 % 2;
        // The parity of nextSlot plus 77 picks the first index written: 0 when even, 1 when odd.
        int slot = nextSlot + 77;
        lastSlot = slot % 128;
        int i;
        if (slot % 2 != 0) {
            i = 1;
        } else {
            i = 0;
        }
        while (true) {
            short count = this.byteCount;
            // The loop ends once the index reaches byteCount, so a count of zero, or a start index
            // at or past the count, writes nothing.
            if (i >= count) {
                return;
            }
            escape: {
                // An escape is written before index 0, and before index 31 only when the run is
                // not above a limit; that limit is 25 or 62 depending on the parity of nextSlot
                // plus 75. Any other index goes straight to the byte write.
                if (i != 0) {
                    if (i != 31) {
                        break escape;
                    }
                    int checkSlot = nextSlot + 75;
                    lastSlot = checkSlot % 128;
                    if (checkSlot % 2 != 0 ? count > 25 : count > 62) {
                        break escape;
                    }
                }
                // Value 31 in 5 bits is the binary-shift escape code that precedes the length
                // field.
                bitArray.appendBits(31, 5);
                int remaining = this.byteCount;
                // Runs above 62 bytes use a 16-bit length field holding byteCount minus 31; for
                // example, 70 bytes writes 39 here.
                if (remaining > 62) {
                    int branchSlot = nextSlot + 9;
                    lastSlot = branchSlot % 128;
                    int parity = branchSlot % 2;
                    remaining -= 31;
                    bitArray.appendBits(remaining, 16);
                } else if (i == 0) {
                    int branchSlot = lastSlot + 25;
                    nextSlot = branchSlot % 128;
                    int parity = branchSlot % 2;
                    // how many characters will follow this, or 31 if more than that
                    bitArray.appendBits(Math.min(remaining, 31), 5);
                    int endSlot = lastSlot + 31;
                    nextSlot = endSlot % 128;
                    int endParity = endSlot % 2;
                } else {
                    // The second escape, before index 31, carries the remainder: for 40 bytes it
                    // writes 40 minus 31, which is 9, so the two 5-bit fields add up to the full
                    // length.
                    remaining -= 31;
                    bitArray.appendBits(remaining, 5);
                    int branchSlot = lastSlot + 1;
                    nextSlot = branchSlot % 128;
                    if (branchSlot % 2 == 0) {
                        int quotient = 2 / 2;
                    }
                }
            }
            // Each byte goes out as 8 bits; the signed byte is widened to int before being passed.
            bitArray.appendBits(text[startIndex + i], 8);
            i++;
        }
    }

    @Override
    public final String toString() {
        int ignored = 2 % 2;
        byte[] prefixBytes = {-127};
        // The table offset is 127 plus a system timeout shifted right by 16, and decryptString
        // adds it to each byte before the table lookup.
        int prefixOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
        Object[] prefixResult = new Object[1];
        // Only the byte array is passed, with null for the int and char arrays, so this call
        // depends on decryptString taking its byte branch.
        decryptString(prefixBytes, null, null, prefixOffset, prefixResult);
        String prefix = ((String) prefixResult[0]).intern();
        // The label is the prefix, startIndex, a separator, the last index of the run (startIndex
        // plus byteCount minus 1) and a closing '>'; for start 3 and 4 bytes, the numbers are 3
        // and 6.
        StringBuilder builder = new StringBuilder(prefix).append(startIndex);
        byte[] separatorBytes = {-126, -126};
        int separatorOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
        Object[] separatorResult = new Object[1];
        decryptString(separatorBytes, null, null, separatorOffset, separatorResult);
        String result = builder.append(((String) separatorResult[0]).intern())
                .append(startIndex + byteCount - 1).append('>').toString();
        int slot = nextSlot + 95;
        lastSlot = slot % 128;
        int parity = slot % 2;
        return result;
    }

    // Decodes an encoded string from one of the index arrays into decodedStr[0].
    private static void decryptString(byte[] bytes, int[] ints, char[] chars, int offset, Object[] decodedStr) {
        // Three stages run in order: map the character table, compute the shift from key, then
        // decode the chosen input array in reverse, so output position i reads input position
        // length minus 1 minus i. A failure in most reflective calls leaves the labelled block and
        // is rethrown below.
        try {
            int ignored = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = BinaryShiftToken.originalChars;
            Throwable error;
            failed: {
                // A null table skips the mapping and is indexed as it stands.
                if (table != null) {
                    int length = table.length;
                    char[] mappedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // Each reflective Method is looked up once and stored in
                            // ReflectionCache under a fixed integer key, so later calls skip
                            // loadClass and getMethod.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int childOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
                                char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(childOffset, classKey,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                        .getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        mappedTable[index] = charValue;
                    }
                    table = mappedTable;
                }
                int seed = BinaryShiftToken.key;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                10 - android.os.Process.getGidForName(""))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // Unlike the other reflective calls, a failure here is rethrown at once, as
                    // its cause if one is present, rather than through the labelled block.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                if (useByteArray) {
                    int slot = lastState + 81;
                    nextState = slot % 128;
                    int parity = slot % 2;
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Each byte plus offset selects a table entry, and shift is subtracted
                        // from it; an index below zero or past the table end throws
                        // ArrayIndexOutOfBoundsException.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                        try {
                            // The cursor is advanced only by the reflective method y, which
                            // receives it twice; the loop depends on that call moving index toward
                            // length.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    decodedStr[0] = new String(decoded);
                    return;
                }
                if (BinaryShiftToken.isSerialized) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int slot = nextState + 75;
                    lastState = slot % 128;
                    int parity = slot % 2;
                    while (cursor.index < cursor.length) {
                        // Char input subtracts the offset before the table lookup, where byte
                        // input adds it.
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int childOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
                                char classKey = (char) (Color.green(0) + 54145);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(childOffset, classKey,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 10)).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    String text = new String(decoded);
                    int endSlot = lastState + 121;
                    nextState = endSlot % 128;
                    if (endSlot % 2 == 0) {
                        int quotient = 41 / 0;
                        decodedStr[0] = text;
                        return;
                    }
                    decodedStr[0] = text;
                    return;
                }
                // The int branch advances the cursor directly rather than through y.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                decodedStr[0] = new String(decoded);
                return;
            }
            // Reached only after a reflective call failed; a wrapped exception is unwrapped, so
            // the caller sees the underlying cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow, so the method declares no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes out without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
