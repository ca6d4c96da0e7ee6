/*
 * Reads a BitSet from a token reader and writes one to a token writer, with helpers that build
 * exception messages from encoded tables. valueOf(reader) hands off to decodeSet, which walks the
 * elements, sets one bit per truthy element and throws JsonSyntaxException for bad input.
 * decodeChars assembles a message string from keyShorts or keyBytes plus reflectively loaded
 * methods, and decodeText turns that string into readable text. All methods share the static
 * counters stateF, stateH, stateI and stateP. The static initializer runs initTables, so the key
 * tables exist before any decode.
 */
package util.i;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.BitSet;

import com.google.gson.JsonSyntaxException;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Has two valueOf overrides inherited from CreateUserCallback: one returns a decoded BitSet and
 * one writes a BitSet, both through the odd-named reader and writer types.
 */
final class BitSetTypeAdapter extends CreateUserCallback {

    /**
     * Sets keyA, keyB, keyC and keyShorts; decodeChars reads all four, so this must run before any
     * message is built, which the static initializer ensures.
     */
    static void initTables() {
        keyB = -101074336;
        keyA = 851183065;
        keyC = -1446657470;
        keyShorts = new short[]{-1519, -26280, 20689, -6961, 23480, 22802, -29342, -24450, -14409, -13439, -26173, -27860, 507, 8535, 12716, -1040, -24415, 9649, -13309, 28278, -7546, 8527, 29046, -5944, -30283, -5034, -26092, -7151, -32106, -20360, -2792, 3164, -18395, -9527, -30971, -17046, 30774, 22644, -30995, 21302, -7087, -27097, -1316, 12485, 19068, 4555, -28417, -26280, 24298, -32505, -26534, 8195, 17906, -2042, -1525, -26280, -8007, 12485, -17312, -18670, -17054, -14911, 17555, 28173, 23237, 14375, 29048, -20360, -2792, 3164, -18395, -9527, -30971, -17046, -22842, 1331, 13975, 28278, 17528, 5770, 13713, -26964};
    }

    @Override
    public final Object valueOf(getBinderSentTransactions reader) {
        int i = 2 % 2;
        int step = stateF + 13;
        stateH = step % 128;
        int parity = step % 2;
        stateP = (stateI + 45) % 128;
        BitSet bitSet = decodeSet(reader);
        stateP = (stateI + 121) % 128;
        int endStep = stateF + 41;
        stateH = endStep % 128;
        int endParity = endStep % 2;
        return bitSet;
    }

    @Override
    public final void valueOf(getNativeHeapFreeSize writer, Object obj) {
        int i = 2 % 2;
        int step = stateH + 67;
        stateF = step % 128;
        BitSet bitSet;
        int length;
        int nextState;
        // Both branches do the same cast, writer.values() call and length read; they differ only
        // in the value later stored in stateI.
        if (step % 2 != 0) {
            bitSet = (BitSet) obj;
            writer.values();
            // length() is one past the highest set bit, so {0, 2} gives 3 and indices 0, 1, 2 are
            // written, while trailing clear bits are never written.
            length = bitSet.length();
            nextState = (stateP - 58) / 24059;
        } else {
            bitSet = (BitSet) obj;
            writer.values();
            length = bitSet.length();
            nextState = (stateP + 95) % 128;
        }
        stateI = nextState;
        int index = 0;
        while (index < length) {
            int loopStep = stateF + 75;
            stateH = loopStep % 128;
            // Finishing the block normally writes one value and moves on, while a break out of it
            // goes to the ArithmeticException after the block; which happens depends only on
            // stateP.
            guard: {
                if (loopStep % 2 == 0) {
                    int shifted = stateP << 19;
                    stateI = shifted - 9863;
                    if (shifted + 4 == 0) {
                        break guard;
                    }
                } else {
                    int sum = stateP + 47;
                    stateI = sum % 128;
                    if (sum % 2 == 0) {
                        break guard;
                    }
                }
                int bit;
                // A clear bit always writes 0; a set bit writes 1 when stateI + 81 is even and 0
                // otherwise.
                if (bitSet.get(index)) {
                    int bitStep = stateF + 91;
                    stateH = bitStep % 128;
                    int bitParity = bitStep % 2;
                    int stateStep = stateI + 81;
                    stateP = stateStep % 128;
                    if (stateStep % 2 == 0) {
                        bit = 1;
                    } else {
                        bit = 0;
                    }
                } else {
                    bit = 0;
                }
                writer.values(bit);
                index++;
                continue;
            }
            bitSet.get(index);
            throw new ArithmeticException();
        }
        // Called once after the loop, paired with the no-argument writer.values() made before it.
        writer.writeReplace();
        int endStep = stateH + 103;
        stateF = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Builds the set from successive tokens; bitIndex is the element position, so each element
     * fills exactly one index whether or not its bit ends up set.
     */
    private static BitSet decodeSet(getBinderSentTransactions reader) {
        try {
            int i = 2 % 2;
            BitSet bitSet = new BitSet();
            // Called once before the first token is read; the loop then stops when the token
            // equals getPss.IdProof, after which getSdkName is called.
            reader.IdProof();
            getPss token = reader.createUser();
            int step = stateH + 73;
            stateF = step % 128;
            if (step % 2 != 0) {
                int zero = 4 % 4;
            }
            int bitIndex = 0;
            for (; token != getPss.IdProof; token = reader.createUser()) {
                stateP = (stateI + 7) % 128;
                int[] switchMap = CipherModeSwitchMap.$SwitchMap$util$i$getPss;
                int ordinal;
                try {
                    // ordinal() is called reflectively; a wrapped failure is rethrown as its cause
                    // so callers see the underlying error.
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(token, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The switch map turns the token's ordinal into one of three handled cases; any
                // other token type goes to default.
                switch (switchMap[ordinal]) {
                    case 1:
                        // Numeric elements set the bit when setFaceConfiguration returns nonzero,
                        // so 0 leaves it clear and 5 or -1 set it.
                        if (reader.setFaceConfiguration() != 0) {
                            bitSet.set(bitIndex);
                            stateI = (stateP + 43) % 128;
                        }
                        break;
                    case 2: {
                        // Boolean elements set the bit only for true.
                        boolean value = reader.getVersion();
                        int caseStep = stateF + 59;
                        stateH = caseStep % 128;
                        int caseParity = caseStep % 2;
                        if (value) {
                            bitSet.set(bitIndex);
                            stateI = (stateP + 43) % 128;
                        }
                        break;
                    }
                    case 3: {
                        int caseStep = stateH + 125;
                        stateF = caseStep % 128;
                        int caseParity = caseStep % 2;
                        // String elements must hold an integer: "3" sets the bit, "0" leaves it
                        // clear, and "x" throws.
                        String text = reader.init();
                        int number;
                        try {
                            number = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            StringBuilder builder = new StringBuilder();
                            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 884631986;
                            int encodedLength = -10744 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte xorKey = (byte) (android.os.Process.myTid() >> 22);
                            int seed = 1686559071 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            short addKey = (short) TextUtils.indexOf("", "", 0);
                            Object[] result = new Object[1];
                            decodeChars(offset, encodedLength, xorKey, seed, addKey, result);
                            StringBuilder message = builder.append(decodeText(((String) result[0]).intern()).intern())
                                    .append(text);
                            throw new JsonSyntaxException(message.toString());
                        }
                        if (number == 0) {
                            break;
                        }
                        bitSet.set(bitIndex);
                        stateI = (stateP + 43) % 128;
                        break;
                    }
                    // Any token the switch map does not send to cases 1 to 3 ends decoding with a
                    // JsonSyntaxException naming that token after the decoded prefix.
                    default: {
                        StringBuilder builder = new StringBuilder();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                + 884632041;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int encodedLength = -10744 - (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1);
                        byte xorKey = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        int seed = (android.os.Process.myPid() >> 22) + 1686564560;
                        short addKey = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] result = new Object[1];
                        decodeChars(offset, encodedLength, xorKey, seed, addKey, result);
                        StringBuilder message = builder.append(decodeText(((String) result[0]).intern()).intern())
                                .append(token);
                        throw new JsonSyntaxException(message.toString());
                    }
                }
                // Runs for every accepted element, so the input 1, false, "0", "7" yields bits {0,
                // 3}.
                bitIndex++;
            }
            reader.getSdkName();
            return bitSet;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method undeclared; the throw keyword only
            // satisfies the compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Builds a string from the encoded tables and stores it in out[0].
    private static void decodeChars(int offset, int encodedLength, byte xorKey, int seed, short addKey, Object[] out) {
        // Its parameters come from the callers' expressions; count is the number of chars
        // produced, and a failure in any reflective step is rethrown as its cause.
        try {
            int i = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyA;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = encodedLength;
                    // Methods are loaded once by ReflectionCache.loadClass and stored in
                    // ReflectionCache.cache under an int key; the later lookup with the same key
                    // 2058506984 reuses this Method.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (View.MeasureSpec.getMode(0) + 54145),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int lengthFromTable;
                // A count of -1 means the length is not given directly and is read from keyBytes
                // or keyShorts, and lengthFromTable records that choice for the start index below.
                if (count == -1) {
                    int step = pendingCount + 101;
                    revision = step % 128;
                    int parity = step % 2;
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    // When keyBytes is present, every byte is first passed through the reflective
                    // method u into a new array, leaving keyBytes itself unchanged.
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int step = revision + 25;
                        pendingCount = step % 128;
                        int length;
                        byte[] converted;
                        int j;
                        if (step % 2 != 0) {
                            length = bytes.length;
                            converted = new byte[length];
                            j = 1;
                        } else {
                            length = bytes.length;
                            converted = new byte[length];
                            j = 0;
                        }
                        for (; j < length; j++) {
                            byte value = bytes[j];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                            Color.alpha(0) + 11)).getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[j] = convertedValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] table = keyBytes;
                        int indexKey = keyB;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offset;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        11 - KeyEvent.getDeadChar(0, 0))).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The table value at the returned index, adjusted by keyA, becomes the
                        // char count.
                        count = (byte) ((byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without keyBytes the count comes from keyShorts at offset plus the keyB
                        // adjustment.
                        count = (short) ((short) (int) (keyShorts[offset
                                + (int) (keyB ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips building, so out[0] ends up as an empty string.
                if (count > 0) {
                    int step = pendingCount + 33;
                    revision = step % 128;
                    int start;
                    int flag;
                    if (step % 2 == 0) {
                        start = (offset >>> count) / 4 + (int) (keyB + -2744358456319529938L);
                        if (lengthFromTable == 0) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                    } else {
                        start = offset + count - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL);
                        if (lengthFromTable == 0) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                    }
                    // slot.weight is the table index of the first char; lengthFromTable adds one
                    // to it.
                    slot.weight = start + flag;
                    int seedKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKey;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                    11 - Color.red(0))).getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The method v receives the slot, seed, keyC and builder; its result is
                        // cast to StringBuilder and slot.marker is appended, and that char becomes
                        // slot.sortKey, the base for the next char.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    slot.sortKey = slot.marker;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] converted = new byte[length];
                        int j = 0;
                        while (j < length) {
                            int loopStep = revision + 109;
                            pendingCount = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                converted[j] = (byte) (int) (bytes[j] * -2744358456319529938L);
                                j <<= 1;
                                continue;
                            }
                            converted[j] = (byte) (int) (bytes[j] ^ 0xd9ea148632bc2c2eL);
                            j++;
                        }
                        bytes = converted;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    slot.position = 1;
                    // position starts at 1, so this loop adds count - 1 chars, and a count of 4
                    // runs positions 1, 2 and 3.
                    while (slot.position < count) {
                        if (hasBytes != 0) {
                            int loopStep = revision + 95;
                            pendingCount = loopStep % 128;
                            char next;
                            if (loopStep % 2 != 0) {
                                byte[] table = keyBytes;
                                int current = slot.weight;
                                slot.weight = current % 1;
                                byte value = (byte) (int) (table[current] * -2744358456319529938L);
                                next = (char) (slot.sortKey << ((byte) (value >> addKey) ^ xorKey));
                            } else {
                                byte value = (byte) (int) (keyBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                next = (char) (slot.sortKey + ((byte) (value + addKey) ^ xorKey));
                            }
                            slot.marker = next;
                        } else {
                            // Each char is the previous char plus the table value combined with
                            // addKey and xorKey, and weight steps down, so the table is read
                            // backwards from the start index.
                            short value = (short) (int) (keyShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + addKey) ^ xorKey));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                        int endStep = pendingCount + 93;
                        revision = endStep % 128;
                        int endParity = endStep % 2;
                    }
                }
                // The finished text goes into out[0], which callers cast to String and pass to
                // decodeText.
                out[0] = builder.toString();
                return;
            }
            // Reached only through a break from a failed reflective call; the wrapped cause is
            // thrown if present.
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
     * Decodes the chars two at a time in place, and the first decoded char gives how many chars
     * after it form the result.
     */
    private static String decodeText(String str) {
        Object source = str;
        int i = 2 % 2;
        int step = stateH + 85;
        stateF = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (str != null) {
            int check = stateP + 25;
            stateI = check % 128;
            if (check % 2 == 0) {
                throw new ArithmeticException();
            }
            source = str.toCharArray();
            stateP = (stateI + 39) % 128;
            int endStep = stateH + 101;
            stateF = endStep % 128;
            int endParity = endStep % 2;
        }
        char[] chars = (char[]) source;
        char[] decoded = new char[chars.length];
        // Steps by two and reads chars[j + 1], so the input must have an even length or the last
        // pair runs past the array.
        for (int j = 0; j < chars.length; j += 2) {
            stateI = (stateP + 81) % 128;
            char first = chars[j];
            int second = j + 1;
            char[] pair = {first, chars[second]};
            // setLayerType.IdProof changes the two-char pair in place using the four key chars,
            // and the results are copied back at positions j and j + 1.
            setLayerType.IdProof(pair, keyChar3, keyChar2, keyChar1, keyChar4);
            decoded[j] = pair[0];
            decoded[second] = pair[1];
        }
        // The first decoded char holds the length of the text that follows.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    /**
     * pendingCount and revision are counters used only by decodeChars, each kept in 0..127 by the
     * mod 128 steps.
     */
    private static int pendingCount;
    private static int revision = 1;
    /**
     * stateF, stateH, stateI and stateP are shared by all the methods here; each update takes a
     * sum mod 128, and several branches test the parity of those sums.
     */
    private static int stateF;
    private static int stateH = 1;
    private static int stateI = 1;
    private static int stateP;
    /**
     * keyA, keyB and keyC are set by initTables and combined with the long constant when indexing
     * and sizing in decodeChars.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * decodeChars takes the keyBytes paths only when this array is non-null and uses keyShorts
     * otherwise.
     */
    private static byte[] keyBytes;
    /**
     * The four key chars are passed to setLayerType.IdProof for each pair in decodeText.
     */
    private static char keyChar1 = 44456;
    private static char keyChar2 = 62651;
    private static char keyChar3 = 43648;
    private static char keyChar4 = 8427;
    private static short[] keyShorts;

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause, and the method always ends by throwing.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    static {
        // Runs first so the key tables are filled before any method can decode a message.
        initTables();
        int step = stateH + 117;
        stateF = step % 128;
        if (step % 2 != 0) {
            int fault = 42 / 0;
        }
    }
}
