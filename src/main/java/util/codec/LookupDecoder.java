/*
 * Builds two strings from fixed static keys and a table, and hands each one, interned, to a
 * StringSink. apply2 works out six numeric arguments per string from platform calls and passes
 * them to decodeChunk. decodeChunk gets a length and a read index through helper methods loaded by
 * reflection, then builds the text one char at a time: the first char comes from a helper, and
 * each later char is the previous char plus a masked table entry. The static initializer runs
 * initTables before INSTANCE is created, so the keys and table are set before the instance can be
 * used. The seed and state counters are rewritten on every call and reduced modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class LookupDecoder extends Span2 {
    /**
     * This counter and decodeState are stepped by fixed amounts and reduced modulo 128, so each
     * stays in 0..127. Their parity picks the branch in the table-copy loop.
     */
    private static int decodeSeed;
    private static int decodeState = 1;
    /**
     * The three keys are always XORed with the same long mask before use. Only initTables assigns
     * them.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * When this table is non-null, chars are read from it; otherwise they are read from
     * shortTable.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int branchSeed;
    /**
     * The only instance, because the constructor is private.
     */
    public static final LookupDecoder INSTANCE;
    private static int branchState;

    static {
        branchState = 1;
        // Runs first so the keys and table exist before INSTANCE is published.
        initTables();
        INSTANCE = new LookupDecoder();
        // Starting from branchSeed 0, this sets branchState to 117.
        int step = branchSeed + 117;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * start is the base index, tableOffset feeds the length lookup, xorMask and addend are applied
     * to every entry after the first char, and salt goes to the first-char helper. The string is
     * returned through result[0].
     */
    private static void decodeChunk(int start, int tableOffset, byte xorMask, int salt, short addend, Object[] result) {
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int offsetKey = LookupDecoder.keyB;
            Throwable failure;
            // Any helper failure leaves this labeled block with the error in failure, which is
            // rethrown after the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = offsetKey;
                    args[0] = tableOffset;
                    // Helper methods are looked up reflectively once and then cached by id
                    Object method = ReflectionUtils.methodCache.get(2058506984);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionUtils.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", int.class, int.class);
                        ReflectionUtils.methodCache.put(2058506984, method);
                    }
                    // The first helper maps (tableOffset, keyB) to a length. A result of -1 means
                    // the length must be read from the table instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    failure = invokeError;
                    break decode;
                }
                int lengthMissing;
                // lengthMissing = 1 also adds one to the start of the backward read index further
                // down.
                if (length == -1) {
                    int step = decodeState + 77;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                // No length given: read it from the first table entry
                if ((lengthMissing ^ 1) != 1) {
                    byte[] table = LookupDecoder.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        // Each entry is passed through a helper into a new array. That copy only
                        // decides the null check below; the length itself is read from the static
                        // byteTable.
                        for (int index = 0; index < tableLength; index++) {
                            byte entry = table[index];
                            byte convertedEntry;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionUtils.methodCache.get(-61551009);
                                if (method == null) {
                                    int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionUtils.loadClass(tapShift,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                                            10 - android.os.Process.getGidForName(""))).getMethod("", int.class);
                                    ReflectionUtils.methodCache.put(-61551009, method);
                                }
                                convertedEntry = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                failure = invokeError;
                                break decode;
                            }
                            converted[index] = convertedEntry;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] sourceTable = LookupDecoder.byteTable;
                        int tableKey = LookupDecoder.keyA;
                        int lengthIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = start;
                            Object method = ReflectionUtils.methodCache.get(2058506984);
                            if (method == null) {
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionUtils.loadClass(deadChar,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionUtils.methodCache.put(2058506984, method);
                            }
                            // The same cached helper, called on (start, keyA), returns the index
                            // of the entry that holds the length.
                            lengthIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            failure = invokeError;
                            break decode;
                        }
                        // The whole sum is narrowed to a byte, so the length falls in -128..127. A
                        // value of zero or less skips decoding.
                        length = (byte) ((byte) (int) (sourceTable[lengthIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (LookupDecoder.keyB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // With no byte table, the length entry is at start plus masked keyA in
                        // shortTable, and the sum is narrowed to a short.
                        length = (short) ((short) (int) (LookupDecoder.shortTable[start + (int) (LookupDecoder.keyA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (LookupDecoder.keyB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // When the length is not positive, nothing is appended and result[0] gets an empty
                // string.
                if (length > 0) {
                    int step = decodeSeed + 49;
                    int state = step % 128;
                    decodeState = state;
                    int parity = step % 2;
                    // This is the last entry to read, since entries are consumed backwards.
                    // Example: start 10, length 5 and masked keyA 0 give 13, or 14 when the length
                    // came from the table.
                    int tableIndex = start + length - 2 + (int) (LookupDecoder.keyA ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (lengthMissing != 0) {
                        state += 91;
                        decodeSeed = state % 128;
                        int extraParity = state % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // weight is the running read index and is decremented once per char after the
                    // first.
                    slot.weight = tableIndex + extra;
                    int charKey = LookupDecoder.keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charKey;
                        args[1] = salt;
                        args[0] = slot;
                        Object method = ReflectionUtils.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionUtils.loadClass(ExpandableListView.getPackedPositionType(0L),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionUtils.methodCache.put(-1195372153, method);
                        }
                        // The third helper receives slot, salt, keyC and the builder. It leaves
                        // the first char in slot.marker and returns the builder, which then gets
                        // that char appended.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        failure = invokeError;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey always holds the previous char, because each new char is computed
                    // from it.
                    slot.sortKey = slot.marker;
                    byte[] table = LookupDecoder.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        // decodeSeed does not change inside this loop, so every entry takes the
                        // same AND-or-XOR branch. The copy is only checked for null below.
                        for (int index = 0; index < tableLength; index++) {
                            int loopStep = decodeSeed + 79;
                            decodeState = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                converted[index] = (byte) (int) (table[index] & 0xd9ea148632bc2c2eL);
                            } else {
                                converted[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                            }
                        }
                        table = converted;
                    }
                    int useBytes;
                    // useBytes decides which table the remaining chars are read from.
                    if (table != null) {
                        int flagStep = decodeState + 1;
                        decodeSeed = flagStep % 128;
                        int flagParity = flagStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Each further char is the previous one plus a masked table entry, read backwards
                    slot.position = 1;
                    // Positions 1 to length-1 add the remaining chars, so the string ends up with
                    // length chars. Example: a length of 3 adds two more chars after the first.
                    while (slot.position < length) {
                        if (useBytes != 0) {
                            byte entry = (byte) (int) (LookupDecoder.byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The char cast wraps the value modulo 65536. Example: previous 'A'
                            // (65), with entry + addend = 3 and xorMask 0, gives 'D'.
                            slot.marker = (char) (slot.sortKey + ((byte) (entry + addend) ^ xorMask));
                        } else {
                            short entry = (short) (int) (LookupDecoder.shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (entry + addend) ^ xorMask));
                            int loopStep = decodeState + 103;
                            decodeSeed = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        sb.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // result[0] is written only on success; every failure leaves through the rethrow
                // below.
                result[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's exception, so its cause is rethrown when there is
            // one, letting callers see the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // sneakyThrow lets checked throwables pass without being declared.
            throw sneakyThrow(throwable);
        }
    }

    private LookupDecoder() {
        super(12, 13);
    }

    @Override
    public final void apply2(StringSink sink) {
        int zero = 2 % 2;
        int step = branchSeed + 117;
        branchState = step % 128;
        int parity = step % 2;
        Preconditions2.check(sink, "");
        int start = Gravity.getAbsoluteGravity(0, 0) - 546481282;
        int tableOffset = (android.os.Process.myTid() >> 22) - 22;
        float maxVolume = AudioTrack.getMaxVolume();
        byte xorMask = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int salt = 42845102 - AndroidCharacter.getMirror('0');
        short addend = (short) (ImageFormat.getBitsPerPixel(0) + 1);
        Object[] result = new Object[1];
        decodeChunk(start, tableOffset, xorMask, salt, addend, result);
        // intern returns the canonical String instance, so equal results share one object.
        sink.accept(((String) result[0]).intern());
        int start2 = -546481200 - Color.argb(0, 0, 0, 0);
        int tableOffset2 = -22 - View.getDefaultSize(0, 0);
        byte xorMask2 = (byte) (TextUtils.lastIndexOf("", '0') + 1);
        int salt2 = 42845054 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        short addend2 = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result2 = new Object[1];
        decodeChunk(start2, tableOffset2, xorMask2, salt2, addend2, result2);
        sink.accept(((String) result2[0]).intern());
        // From the initial state (branchState 117), next is 182, which is even, so no exception is
        // thrown. An odd value makes `throw null` raise a NullPointerException after both strings
        // have been delivered.
        int next = branchState + 65;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called from the static initializer before INSTANCE exists. It sets the three keys and the
     * byte table.
     */
    static void initTables() {
        keyA = 305039532;
        keyB = 851192891;
        keyC = -808578823;
        byteTable = new byte[]{};
    }

    /**
     * The cast to T is erased at runtime, so any Throwable propagates unchecked. The return type
     * lets callers write `throw sneakyThrow(...)` to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
