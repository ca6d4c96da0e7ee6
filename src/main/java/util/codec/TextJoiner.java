/*
 * Builds an exception message from a list. join decodes a prefix, an optional suffix, an opening
 * piece and a separator with decodeInt, then appends each item with the separator between
 * neighbors. The public constructor passes the result to ECException and keeps the list. decodeInt
 * produces each piece from the static key tables and integer keys, calling methods found
 * reflectively and cached in ReflectionCache.methods, and writes the string into a one-element out
 * array. The static counters advance modulo 128 along the way, and their parity picks some
 * branches; reflective failures are unwrapped and rethrown unchecked.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class TextJoiner extends ECException {
    private static short[] shortTable;
    /**
     * The list given to the public constructor, kept alongside the message built from it.
     */
    private List items;
    /**
     * byteTable and shortTable hold the encoded deltas that decodeInt reads backwards. Each entry
     * is XORed with a long constant and cast down, so only the low bits of that constant matter.
     */
    private static byte[] byteTable = new byte[0];

    /**
     * keyA is the mask used when computing the char count, keyC the multiplier for the first-char
     * call, and keyE the offset into the tables.
     */
    private static int keyA = 851192906;
    private static int keyC = 1850918331;
    private static int keyE = 1237874030;

    /**
     * counter, counterB, indexA and indexB are stepping values kept below 128; their parity picks
     * some branches.
     */
    private static int counter;

    private static int counterB = 1;

    private static int indexA;

    private static int indexB = 1;

    /**
     * Private, so the message is always produced by join.
     */
    private TextJoiner(String message) {
        super(message);

    }

    /**
     * join builds the message before the superclass constructor runs, and items is stored only
     * afterwards; a later change to the list does not alter the message.
     */
    public TextJoiner(List items) {
        this(join(items));

        this.items = items;
    }

    /**
     * Output order is prefix, suffix, opener, then the items joined by the separator. For [a, b]
     * that is prefix + suffix + opener + a + separator + b. A one-item list gets an empty suffix,
     * and an empty list still gets the decoded suffix but no items.
     */
    private static String join(List list) {
        int zero = 2 % 2;
        // Each group of five values here and below is computed from platform calls on constant
        // inputs and handed to decodeInt as start, length key, XOR key, factor and salt.
        int start = View.MeasureSpec.getSize(0) - 2071222592;
        int lengthKey = (byte) KeyEvent.getModifierMetaStateMask() - 100;
        byte xorKey = (byte) (TextUtils.getOffsetBefore("", 0) + 49);
        int factor = TextUtils.indexOf("", '0') - 1559161159;
        short salt = (short) (Color.rgb(0, 0, 0) + 16777280);
        Object[] result = new Object[1];
        decodeInt(start, lengthKey, xorKey, factor, salt, result);
        String prefix = ((String) result[0]).intern();
        // StringBuffer.append(Object) uses String.valueOf, so a null item appears as the text
        // null.
        StringBuffer buffer = new StringBuffer(prefix);
        String suffix;
        // The suffix is left out only for a list of exactly one item.
        if (list.size() == 1) {
            suffix = "";
        } else {
            int suffixStart = TextUtils.indexOf("", '0', 0) - 2071222568;
            long uptimeMillis = SystemClock.uptimeMillis();
            int suffixLengthKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 102;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte suffixXorKey = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 68);
            int suffixFactor = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1559161122;
            short suffixSalt = (short) (112 - TextUtils.indexOf("", '0', 0));
            Object[] suffixResult = new Object[1];
            decodeInt(suffixStart, suffixLengthKey, suffixXorKey, suffixFactor, suffixSalt, suffixResult);
            suffix = ((String) suffixResult[0]).intern();
        }

        buffer.append(suffix);
        int openStart = -2071222568 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int openLengthKey = -101 - TextUtils.getOffsetBefore("", 0);
        byte openXorKey = (byte) (73 - TextUtils.indexOf("", "", 0, 0));
        int openFactor = (ViewConfiguration.getPressedStateDuration() >> 16) - 1559161179;
        short openSalt = (short) (MotionEvent.axisFromString("") - 127);
        Object[] openResult = new Object[1];
        decodeInt(openStart, openLengthKey, openXorKey, openFactor, openSalt, openResult);
        buffer.append(((String) openResult[0]).intern());
        Iterator iterator = list.iterator();

        // Each pass appends one item and skips the separator if that item was the last, so no
        // separator trails the list.
        while (iterator.hasNext()) {
            int step = counterB + 111;
            counter = step % 128;
            if (step % 2 != 0) {
                buffer.append(iterator.next());
                boolean hasNext = iterator.hasNext();
                int quotient = 96 / 0;
                if (!hasNext) {
                    continue;
                }
            } else {
                buffer.append(iterator.next());
                if (!iterator.hasNext()) {
                    continue;
                }
            }

            // Reached only when another item follows, which places one separator between each pair
            // of neighbors.
            int next = counterB + 89;
            counter = next % 128;
            int parity = next % 2;
            int separatorStart = (android.os.Process.myTid() >> 22) - 2071222566;
            int separatorLengthKey = TextUtils.getTrimmedLength("") - 101;
            byte separatorXorKey = (byte) (48 - KeyEvent.keyCodeFromString(""));
            int separatorFactor = Color.red(0) - 1559161193;
            short separatorSalt = (short) (Drawable.resolveOpacity(0, 0) + 73);
            Object[] separatorResult = new Object[1];
            decodeInt(separatorStart, separatorLengthKey, separatorXorKey, separatorFactor, separatorSalt, separatorResult);
            buffer.append(((String) separatorResult[0]).intern());
        }

        String joined = buffer.toString();
        int check = counter + 21;
        counterB = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return joined;
    }

    // Decodes an obfuscated string from the key tables and stores it in out[0].
    private static void decodeInt(
            int start, int lengthKey, byte xorKey, int factor, short salt, Object[] out) {
        // All failures, whether stored in failure or thrown from the inner catch, end in the outer
        // catch and leave through rethrow.
        try {
            int zero = 2 % 2;
            CharSlot cs = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int mask = keyA;
            Throwable failure;
            decode: {
                int iterations;
                try {
                    // The reflected method combines lengthKey with keyA to give the char count; a
                    // return of -1 switches to reading the count from a table.
                    Object[] callArgs = {lengthKey, mask};
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "", 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(indexOf,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    iterations = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                int bitVal;
                // bitVal records whether the count came from a table; it is later added to the
                // starting index.
                if (iterations == -1) {
                    bitVal = 1;
                } else {
                    bitVal = 0;
                }

                if (bitVal != 0) {
                    byte[] byteKeys = byteTable;
                    // The mapped copy is built only here; the table read below uses byteTable
                    // itself.
                    if (byteKeys != null) {
                        int length = byteKeys.length;
                        byte[] mapped = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int step = indexA + 113;
                            indexB = step % 128;
                            int parity = step % 2;
                            byte source = byteKeys[index];
                            byte mappedByte;
                            try {
                                Object[] callArgs = {(int) source};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getTapTimeout() >> 16;
                                    char classKey = (char) (Color.alpha(0) + 54145);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 12)).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                mappedByte = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            mapped[index] = mappedByte;
                        }
                        byteKeys = mapped;
                    }

                    if (byteKeys != null) {
                        byte[] table = byteTable;
                        int tableOffset = keyE;
                        int tableIndex;
                        try {
                            Object[] callArgs = {start, tableOffset};
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(
                                        1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (Color.alpha(0) + 54145), android.os.Process.getGidForName("") + 12))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            // A failure in this lookup is unwrapped and thrown directly instead of
                            // going through the failure variable.
                            tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The byte cast keeps the count in -128 to 127; a non-positive result
                        // yields an empty string.
                        iterations = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without a byte table, the count comes from shortTable at start plus the
                        // decoded keyE offset, within the short range.
                        iterations = (short) ((short) (int) (shortTable[start + (int) (keyE ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    }
                }

                // A count of zero or less skips decoding, so out[0] receives an empty string.
                if (iterations > 0) {
                    // weight is the index of the first delta to read; the loop below walks
                    // downward from it, one entry per char.
                    cs.weight = start + iterations - 2 + (int) (keyE ^ 0xd9ea148632bc2c2eL) + bitVal;
                    int multiplier = keyC;
                    Object appended;
                    try {
                        // The reflected call fills cs.marker with the first char, using factor and
                        // keyC, and returns the builder that receives it.
                        Object[] callArgs = {cs, factor, multiplier, sb};
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            int classIndex = Color.rgb(0, 0, 0) + 16777216;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cs.marker);
                    cs.sortKey = cs.marker;
                    byte[] byteKeys = byteTable;
                    // This mapped copy serves only to decide useBytes; the loop reads byteTable
                    // directly.
                    if (byteKeys != null) {
                        int length = byteKeys.length;
                        byte[] mapped = new byte[length];
                        for (int index = 0; index < length; index++) {
                            mapped[index] = (byte) (int) (byteKeys[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        byteKeys = mapped;
                    }

                    int useBytes;
                    if (byteKeys != null) {
                        useBytes = 1;
                    } else {
                        int step = indexB + 19;
                        indexA = step % 128;
                        int parity = step % 2;
                        useBytes = 0;
                    }

                    cs.position = 1;
                    // Produces iterations - 1 more chars, so the string holds iterations chars in
                    // all.
                    while (cs.position < iterations) {
                        if (useBytes != 0) {
                            byte shift = (byte) (int) (byteTable[cs.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each char is the previous one plus (entry + salt) XOR xorKey,
                            // truncated to char; e.g. a previous 'A' (65) and a term of 2 give 'C'
                            // (67).
                            cs.marker = (char) (cs.sortKey + ((byte) (shift + salt) ^ xorKey));
                        } else {
                            short extra = (short) (int) (shortTable[cs.weight--] ^ 0xd9ea148632bc2c2eL);
                            cs.marker = (char) (cs.sortKey + ((short) (extra + salt) ^ xorKey));
                        }

                        sb.append(cs.marker);
                        cs.sortKey = cs.marker;
                        cs.position++;
                        int step = indexA + 53;
                        indexB = step % 128;
                        int parity = step % 2;
                    }
                }

                out[0] = sb.toString();
                return;
            }
            // invoke wraps thrown exceptions in InvocationTargetException; the cause is thrown
            // when present.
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
     * Never returns; the RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
