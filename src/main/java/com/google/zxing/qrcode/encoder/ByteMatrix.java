/*
 * Holds a grid of bytes addressed by column x and row y, stored row by row, with size getters,
 * three setter forms, a fill method and a text rendering. Most methods also advance static
 * counters that are shared by every instance. The text rendering turns each cell value into a
 * short string that the private decode helper builds. That helper maps a packed character table
 * through static methods it looks up by reflection, then cuts a slice and reshapes it. The lookups
 * are cached, so each method is resolved once per key.
 */
package com.google.zxing.qrcode.encoder;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public final class ByteMatrix {
    /**
     * decodeRound and decodeStep are changed only inside decode, and roundCounter and stepCounter
     * only by the instance methods; every update takes a remainder mod 128, so stored values stay
     * between 0 and 127.
     */
    private static int decodeRound;
    private static int decodeStep = 1;
    private static int roundCounter;
    private static int stepCounter = 1;
    /**
     * Packed table that decode reads; every entry is passed through a looked-up method before any
     * slice is taken, so the raw values are never used directly.
     */
    private static char[] encodedChars = {'\ua829', '\ua819', '\ua863', '\ua892', '\ua85d', '\ua8e9'};
    /**
     * Indexed as bytes[y][x]: height rows, each holding width entries, while the public methods
     * take x first.
     */
    private final byte[][] bytes;
    private final int width;
    private final int height;

    /**
     * Constructor.
     * @param width width
     * @param height height
     */

    public ByteMatrix(int width, int height) {
        // Rows come first, so a 3 by 2 matrix gets 2 arrays of 3 bytes; a negative width or height
        // throws NegativeArraySizeException, and zero gives an empty grid.
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the height of the matrix.
     * @return height
     */

    public final int getHeight() {
        int zero = 2 % 2;
        // With stepCounter at its starting value of 1, this gives 102, which is then stored in
        // roundCounter.
        int next = stepCounter + 101;
        roundCounter = next % 128;
        int parity = next % 2;
        int height = this.height;
        if (parity != 0) {
            int fault = 14 / 0;
        }
        return height;
    }

    /**
     * Returns the width of the matrix.
     * @return width
     */

    public final int getWidth() {
        int zero = 2 % 2;
        // Reads the shared counter once, so both updates below derive from the same starting
        // value.
        int step = ByteMatrix.stepCounter;
        int next = step + 83;
        roundCounter = next % 128;
        int width;
        if (next % 2 != 0) {
            width = this.width;
            int fault = 39 / 0;
        } else {
            width = this.width;
        }
        step += 97;
        roundCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 91 / 0;
        }
        return width;
    }

    /**
     * Access an element of the matrix.
     * @param x x
     * @param y y
     * @return byte value
     */

    public final byte get(int x, int y) {
        int zero = 2 % 2;
        // Copied into a local, so the second update uses the value from before the first one.
        int round = ByteMatrix.roundCounter;
        int next = round + 47;
        stepCounter = next % 128;
        byte value;
        if (next % 2 == 0) {
            // Any x or y outside the grid throws ArrayIndexOutOfBoundsException from the array
            // access.
            value = bytes[y][x];
            int fault = 84 / 0;
        } else {
            value = bytes[y][x];
        }
        round += 91;
        stepCounter = round % 128;
        int parity = round % 2;
        return value;
    }

    /**
     * Returns the backing array of the matrix.
     * @return byte array
     */

    public final byte[][] getArray() {
        int zero = 2 % 2;
        int next = roundCounter + 101;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Returns the backing array itself, so writes made through it change this matrix directly.
        return bytes;
    }

    /**
     * Sets an element of the matrix.
     * @param x x
     * @param y y
     * @param value value
     */

    public final void set(int x, int y, byte value) {
        int zero = 2 % 2;
        int next = stepCounter + 111;
        int round = next % 128;
        roundCounter = round;
        if (next % 2 != 0) {
            // The same row-first indexing as get, so set(x, y, v) followed by get(x, y) returns v.
            bytes[y][x] = value;
            int fault = 42 / 0;
        } else {
            bytes[y][x] = value;
        }
        round += 87;
        stepCounter = round % 128;
        if (round % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets an element of the matrix.
     * @param x x
     * @param y y
     * @param value int value
     */

    public final void set(int x, int y, int value) {
        int zero = 2 % 2;
        int step = ByteMatrix.stepCounter;
        int next = step + 29;
        roundCounter = next % 128;
        if (next % 2 != 0) {
            // The cast keeps only the low 8 bits: 300 is stored as 44, and 255 is stored as -1.
            bytes[y][x] = (byte) value;
            throw null;
        }
        bytes[y][x] = (byte) value;
        step += 107;
        roundCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Sets an element of the matrix.
     * @param x x
     * @param y y
     * @param value boolean value
     */

    public final void set(int x, int y, boolean value) {
        int zero = 2 % 2;
        int round = ByteMatrix.roundCounter;
        int next = round + 55;
        stepCounter = next % 128;
        int parity = next % 2;
        // True becomes 1 and false becomes 0, which are the two values toString gives their own
        // strings.
        bytes[y][x] = (byte) (value ? 1 : 0);
        int after = round + 17;
        stepCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Fills the matrix with a value.
     * @param value value
     */

    public final void clear(byte value) {
        int zero = 2 % 2;
        int next = stepCounter + 95;
        roundCounter = next % 128;
        int parity = next % 2;
        // Rows are visited from y = 0 upward, and a zero height or width writes nothing.
        int y = 0;
        while (y < height) {
            int rowNext = stepCounter + 103;
            roundCounter = rowNext % 128;
            int rowParity = rowNext % 2;
            int x = 0;
            while (x < width) {
                int cellNext = roundCounter + 107;
                stepCounter = cellNext % 128;
                if (cellNext % 2 == 0) {
                    bytes[y][x] = value;
                    x += 92;
                    continue;
                }
                bytes[y][x] = value;
                x++;
            }
            y++;
            int rowEnd = roundCounter + 57;
            stepCounter = rowEnd % 128;
            if (rowEnd % 2 == 0) {
                int junk = 3 % 3;
            }
        }
    }

    /**
     * Renders the matrix as text, one line per row.
     * @return string to return
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        // Each cell adds 2 chars, since every decode call below asks for length 2, and each row
        // also adds a newline; for 21 by 21 the capacity is 42 × 21 + 2 = 884, and the builder
        // grows past it as needed.
        StringBuilder result = new StringBuilder((width << 1) * height + 2);
        int y = 0;
        while (y < height) {
            int rowNext = stepCounter + 33;
            ByteMatrix.roundCounter = rowNext % 128;
            for (int x = (rowNext % 2 != 0 ? 0 : 1) ^ 1; x < width; x++) {
                int round = ByteMatrix.roundCounter;
                int cellNext = round + 119;
                stepCounter = cellNext % 128;
                int cellParity = cellNext % 2;
                byte cell = bytes[y][x];
                // Three cases: 0, 1, and any other value, each with its own fixed slice of the
                // table.
                if (cell != 0) {
                    if (cell != 1) {
                        round += 45;
                        stepCounter = round % 128;
                        int parity = round % 2;
                        // Offset 0, length 2, no shift, rotation 1 and reversed: for a slice [a,
                        // b], the rotation gives [b, a] and the reversal gives back [a, b].
                        int[] params = {0, 2, 0, 1};
                        byte[] masks = {0, 0};
                        Object[] decoded = new Object[1];
                        decode(params, masks, true, decoded);
                        result.append(((String) decoded[0]).intern());
                    } else {
                        // Offset 2, length 2, shift 131 and rotation 1; the second mask entry
                        // sends that position through a different looked-up method.
                        int[] params = {2, 2, 131, 1};
                        byte[] masks = {0, 1};
                        Object[] decoded = new Object[1];
                        decode(params, masks, false, decoded);
                        result.append(((String) decoded[0]).intern());
                    }
                } else {
                    // Offset 4, length 2, shift 168 and no rotation; together the three offsets
                    // cover all six table entries.
                    int[] params = {4, 2, 168, 0};
                    byte[] masks = {0, 0};
                    Object[] decoded = new Object[1];
                    decode(params, masks, false, decoded);
                    result.append(((String) decoded[0]).intern());
                }
            }
            // Added after every row, including the last one.
            result.append('\n');
            y++;
            int rowEnd = ByteMatrix.roundCounter + 77;
            stepCounter = rowEnd % 128;
            int rowParity = rowEnd % 2;
        }
        return result.toString();
    }

    /**
     * Builds a string from a slice of the encoded character table, using
     * reflectively resolved helpers; params holds offset, length, shift and rotation.
     */
    private static void decode(int[] params, byte[] masks, boolean reverse, Object[] result) {
        // Any Throwable, checked ones included, leaves through sneakyThrow unchanged and
        // undeclared.
        try {
            int zero = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The whole table is converted on each call, even though only length chars are kept
            // afterwards.
            char[] source = ByteMatrix.encodedChars;
            if (source != null) {
                int count = source.length;
                char[] plain = new char[count];
                for (int index = 0; index < count; index++) {
                    char encoded = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // The Method is kept in ReflectionCache.cache under this int key, so the
                        // resolve and getMethod calls run only when the key is missing.
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolve(priority,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    + 54144), 11 - View.resolveSizeAndState(0, 0, 0))).getMethod("x", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        // Invoked with a null receiver, so the target must be static; its boxed
                        // Character result is unboxed.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by its target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // target's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    plain[index] = charValue;
                }
                source = plain;
            }
            char[] chars = new char[length];
            // Copies the slice from offset to offset + length; a slice past the end of the table
            // throws ArrayIndexOutOfBoundsException, and every shown call ends exactly at index 6
            // or before.
            System.arraycopy(source, offset, chars, 0, length);
            // For each position, a mask entry of 1 uses method "C" and anything else uses "A";
            // masks needs at least length entries.
            if (masks != null) {
                int next = decodeRound + 25;
                decodeStep = next % 128;
                int parity = next % 2;
                char[] unmasked = new char[length];
                frame.frameId = 0;
                // Each output char depends on the current input char and the previous output char,
                // so the chain starts from '\0'.
                char previous = '\0';
                while (frame.frameId < length) {
                    if (masks[frame.frameId] == 1) {
                        int index = frame.frameId;
                        char current = chars[frame.frameId];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(-1142011468);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolve(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        11 - ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("C", int.class, int.class);
                                ReflectionCache.cache.put(-1142011468, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[index] = charValue;
                    } else {
                        int index = frame.frameId;
                        char current = chars[frame.frameId];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1377948466);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolve((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                        Color.argb(0, 0, 0, 0) + 11)).getMethod("A", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[index] = charValue;
                    }
                    // The next step is fed the converted char, not the input char.
                    previous = unmasked[frame.frameId];
                    try {
                        // Nothing else in this loop changes frame.frameId, so the loop ends only
                        // if this call raises it to length.
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.cache.get(2012645555);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolve(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("B", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int stepNext = decodeStep + 25;
                    decodeRound = stepNext % 128;
                    int stepParity = stepNext % 2;
                }
                chars = unmasked;
            }
            // Rotates left by rotation places, so the element at index rotation moves to index 0;
            // a rotation larger than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // For length 2 and rotation 1, split is 1: copy[0] goes to index 1 and copy[1]
                // goes to index 0.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Runs after the rotation, so the order of these two steps decides the final order of
            // chars.
            if (reverse) {
                char[] reversed = new char[length];
                frame.frameId = 0;
                while (frame.frameId < length) {
                    reversed[frame.frameId] = chars[length - frame.frameId - 1];
                    frame.frameId++;
                    int next = decodeRound + 85;
                    decodeStep = next % 128;
                    int parity = next % 2;
                }
                chars = reversed;
            }
            if (shift > 0) {
                frame.frameId = 0;
                while (frame.frameId < length) {
                    int next = decodeStep + 17;
                    decodeRound = next % 128;
                    int parity = next % 2;
                    // Subtracts params[2], the same value as shift, from each char; char
                    // arithmetic wraps mod 65536.
                    chars[frame.frameId] = (char) (chars[frame.frameId] - params[2]);
                    frame.frameId++;
                }
            }
            // Returned through the caller's one-element array, which toString reads as decoded[0].
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
