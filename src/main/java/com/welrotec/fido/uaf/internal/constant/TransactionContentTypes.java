/*
 * Builds two content-type string constants at class initialization from slices of one character
 * table. The static initializer fills charTable through initTables, then calls decodeString twice,
 * once with reverse set and once without, interning each result. decodeString maps the table
 * through a reflectively resolved method and copies the slice that layout selects. It optionally
 * unmasks that slice character by character with reflective helpers chosen by flags, then applies
 * rotation, reversal and a subtraction shift in that order. Any failure is rethrown unchecked,
 * which aborts class initialization.
 */
package com.welrotec.fido.uaf.internal.constant;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Provides the constants related to Transaction Content Types
 *
 */

public class TransactionContentTypes {

    /**
     * flowCounter, flowState and initState are rewritten modulo 128 during decoding but never read
     * to choose a path inside decodeString.
     */
    private static int flowCounter;

    private static int flowState = 1;

    /**
     * initCounter starts at 1, so the static initializer computes next = 1 + 79 = 80, stores
     * initState = 80 and, 80 being even, skips the branch that follows.
     */
    private static int initCounter = 1;

    /**
     * Set by initTables and read only by decodeString, which maps a copy and leaves the field
     * unchanged.
     */
    private static char[] charTable;

    public final static String CONTENT_TYPE_TEXT_PLAIN;
    public final static String CONTENT_TYPE_IMAGE_PNG;

    private static int initState;

    static {
        // initTables has to come first; with charTable still null decodeString would skip the
        // mapping and then fail copying from null.
        initTables();
        int[] layout = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        decodeString(layout, flags, true, result);
        CONTENT_TYPE_TEXT_PLAIN = ((String) result[0]).intern();
        int[] layout2 = {};
        byte[] flags2 = {};
        Object[] result2 = new Object[1];
        // reverse is false here, so this constant skips the reversal step that the first one goes
        // through.
        decodeString(layout2, flags2, false, result2);
        CONTENT_TYPE_IMAGE_PNG = ((String) result2[0]).intern();
        int next = initCounter + 79;
        initState = next % 128;
        if (next % 2 != 0) {
            int fault = 85 / 0;
        }
    }

    // Decodes a string from a slice of the character table, then unrotates, reverses and shifts it
    private static void decodeString(int[] layout, byte[] flags, boolean reverse, Object[] result) {
        // layout must hold at least four ints: offset and length select a slice of the mapped
        // table, layout[2] is subtracted from each character and layout[3] is the rotation; offset
        // + length past the table end makes arraycopy throw.
        try {
            int parity = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char mappedValue;
                        try {
                            Object[] args = {(int) value};
                            // Resolved from ReflectionCache.cache when present, otherwise through
                            // findClass and getMethod and then stored for later characters and
                            // calls.
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.findClass(classIndex,
                                        (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedValue;
                    }
                    int next = flowState + 59;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    table = mapped;
                }
                char[] chars = new char[length];
                // Both constants are cut from the same mapped table, each through its own offset
                // and length.
                System.arraycopy(table, offset, chars, 0, length);
                // flags, when present, needs at least length entries; flags[i] == 1 picks one
                // two-int helper and any other value the other, and each gets the current
                // character plus the previous unmasked one, starting from '\0', so every output
                // depends on the one before it.
                if (flags != null) {
                    int next = flowCounter + 11;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    char[] unmasked = new char[length];
                    scanFrame.frameId = 0;
                    char previous = '\0';
                    while (scanFrame.frameId < length) {
                        if (flags[scanFrame.frameId] == 1) {
                            int position = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.findClass(classIndex,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 54144), KeyEvent.getDeadChar(0, 0) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = decodedChar;
                        } else {
                            int position = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(android.os.Process.myPid() >> 22,
                                            (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                            11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = decodedChar;
                        }
                        previous = unmasked[scanFrame.frameId];
                        // The loop never increments frameId itself; this call, given scanFrame
                        // twice, is the only step that can move it forward, so the loop ends only
                        // if that call does.
                        try {
                            Object[] args = {scanFrame, scanFrame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                        11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = unmasked;
                }
                // Rotation moves the first rotation characters to the end: with length 5 and
                // rotation 2, "abcde" becomes "cdeab"; a rotation above length makes split
                // negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Position i receives chars[length - 1 - i] in a fresh array, so "cdeab" becomes
                // "baedc".
                if (reverse) {
                    int next = flowCounter + 33;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    char[] reversed = new char[length];
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < length) {
                        reversed[scanFrame.frameId] = chars[length - scanFrame.frameId - 1];
                        scanFrame.frameId++;
                    }
                    chars = reversed;
                }
                // Each character is lowered by layout[2], the same value as shift, so with shift 3
                // 'd' becomes 'a'; a shift of 0 or less skips the step.
                if (shift > 0) {
                    int next = flowState + 15;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    scanFrame.frameId = 0;
                    int loopNext = flowState + 53;
                    flowCounter = loopNext % 128;
                    while (true) {
                        int loopParity = loopNext % 2;
                        if (scanFrame.frameId >= length) {
                            break;
                        }
                        int step = flowCounter + 87;
                        flowState = step % 128;
                        int stepParity = step % 2;
                        chars[scanFrame.frameId] = (char) (chars[scanFrame.frameId] - layout[2]);
                        scanFrame.frameId++;
                        loopNext = flowState + 33;
                        flowCounter = loopNext % 128;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reached only when a reflective call failed inside the labeled block; the target's
            // own exception is rethrown when Method.invoke supplied a cause.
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
     * Fills the table decodeString reads; the static initializer calls it before either decode.
     */
    static void initTables() {
        charTable = new char[] {};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased unchecked cast: the Throwable leaves as is, checked or not, and the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
