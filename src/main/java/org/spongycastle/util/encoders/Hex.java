/*
 * Converts bytes to hexadecimal text and back by handing all work to one shared encoder and
 * collecting output in memory or writing it to a caller's stream. The array-returning variants
 * turn any encoder failure into an EncoderException or DecoderException whose message is a prefix
 * rebuilt by decryptText plus the underlying message. decryptText assembles that prefix from the
 * static seeds and tables that initKeys fills, using reflected helper methods cached by integer
 * key. Every public method also advances the shared stateA/stateB counters, which steer which
 * branch later calls take.
 */
package org.spongycastle.util.encoders;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.spongycastle.util.Strings;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Stateless from the caller's view: all members are static, and the only mutable state is the
 * counters and key material below.
 */
public class Hex {
    /**
     * Step counters used only inside decryptText; each update keeps them in 0..127 via modulo 128.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Seeds read by decryptText, both as reflected-method arguments and, XORed with a fixed long
     * and truncated to int, as index offsets and count adjustments.
     */
    private static int seedA;
    private static int seedB;
    /**
     * Source tables for decryptText; when byteData is non-null the byte path is used, otherwise
     * shortData is indexed.
     */
    private static short[] shortData;
    private static byte[] byteData;
    /**
     * Passed as an argument to the reflected method that produces the first character of a rebuilt
     * string.
     */
    private static int tableId;
    /**
     * Branch counters updated by each public method as (other counter + constant) % 128, e.g.
     * stateB 5 plus 83 gives step 88 and stateA 88.
     */
    private static int stateA = 1;
    /**
     * Single shared instance; every encode and decode call delegates to it, so it is created once
     * here.
     */
    private static final Encoder encoder;
    private static int stateB;

    static {
        // Must run before anything that reaches decryptText, because that method reads seedA,
        // seedB, tableId and byteData set here.
        initKeys();
        encoder = new HexEncoder();
        int step = stateA + 111;
        stateB = step % 128;
        int parity = step % 2;
    }

    /**
     * Encodes the whole array; data must be non-null since data.length is read before any
     * encoding.
     */
    public static String toHexString(byte[] data) {
        int zero = 2 % 2;
        int step = stateB + 83;
        stateA = step % 128;
        int parity = step % 2;
        // Delegates with offset 0 and the full length, so the range covers every byte.
        String result = toHexString(data, 0, data.length);
        int stepAfter = stateB + 55;
        stateA = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return result;
    }

    /**
     * Returns the hex form of data[off..off+length) as a String.
     */
    public static String toHexString(byte[] data, int off, int length) {
        int zero = 2 % 2;
        int step = stateB + 125;
        stateA = step % 128;
        int parity = step % 2;
        // Encodes to a byte array first, then converts those bytes to a String through the
        // library's Strings helper.
        String result = Strings.fromByteArray(encode(data, off, length));
        int stepAfter = stateB + 11;
        stateA = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return result;
    }

    /**
     * Byte-array counterpart of toHexString(byte[]); the result holds the encoder's output for all
     * of data.
     */
    public static byte[] encode(byte[] data) {
        int zero = 2 % 2;
        int step = stateA + 47;
        stateB = step % 128;
        int parity = step % 2;
        byte[] result = encode(data, 0, data.length);
        int stepAfter = stateB + 53;
        stateA = stepAfter % 128;
        if (stepAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Collects the encoder's output in memory; any exception from the encoder is rethrown as an
     * EncoderException carrying the original as its cause.
     */
    public static byte[] encode(byte[] data, int off, int length) {
        try {
            int zero = 2 % 2;
            // A fresh in-memory stream per call, so concurrent calls never share output buffers.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                encoder.encode(data, off, length, stream);
            } catch (Exception ex) {
                // Computes the five arguments that select which stored string decryptText
                // rebuilds; each mixes a constant with the result of a platform call.
                int start = Color.green(0) + 147196110;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int lengthKey = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 88;
                byte xorKey = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) - 3);
                int tableKey = (ViewConfiguration.getLongPressTimeout() >> 16) - 1546355964;
                short shift = (short) (106 - Color.argb(0, 0, 0, 0));
                Object[] out = new Object[1];
                decryptText(start, lengthKey, xorKey, tableKey, shift, out);
                // The rebuilt text is interned and used as the start of the exception message.
                String prefix = ((String) out[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    // Reads the original exception's message through reflection; a failure inside
                    // getMessage arrives wrapped, so the cause is unwrapped and thrown instead.
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ex, null);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                String text = builder.append(message).toString();
                // The wrapping exception keeps ex as its cause so the original stack trace stays
                // available.
                throw new EncoderException(text, ex);
            }
            // Reached only when the encoder returned normally; the whole buffered output is copied
            // into the result.
            byte[] result = stream.toByteArray();
            int step = stateA + 105;
            stateB = step % 128;
            int parity = step % 2;
            return result;
        } catch (Throwable undeclared) {
            // Rethrows whatever escaped, checked or not, without wrapping it, so callers see the
            // exact throwable.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Streams hex output straight to out and returns the count the encoder reports; IOExceptions
     * from out pass through unchanged.
     */
    public static int encode(byte[] data, OutputStream out) throws IOException {
        int zero = 2 % 2;
        int step = stateB + 5;
        stateA = step % 128;
        int parity = step % 2;
        int written = encoder.encode(data, 0, data.length, out);
        int stepAfter = stateA + 35;
        stateB = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return written;
    }

    /**
     * Range variant of the streaming encode; the value returned is whatever the encoder's encode
     * returns.
     */
    public static int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        int zero = 2 % 2;
        int step = stateA + 3;
        stateB = step % 128;
        if (step % 2 != 0) {
            encoder.encode(data, off, length, out);
            ((Object) null).hashCode();
            throw null;
        }
        int written = encoder.encode(data, off, length, out);
        int stepAfter = stateA + 83;
        stateB = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return written;
    }

    /**
     * Decodes hex given as bytes into a new array; encoder failures become DecoderException with
     * the original as cause.
     */
    public static byte[] decode(byte[] data) {
        try {
            int zero = 2 % 2;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // The whole input array is decoded, so data must be non-null.
                encoder.decode(data, 0, data.length, stream);
            } catch (Exception ex) {
                // Arguments for the message prefix are built the same way as in encode, but with
                // different constants and platform calls, so a different prefix is rebuilt.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int start = 147196083 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int lengthKey = -90 - TextUtils.lastIndexOf("", '0', 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte xorKey = (byte) (-123 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int tableKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1546355964;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short shift = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42);
                Object[] out = new Object[1];
                decryptText(start, lengthKey, xorKey, tableKey, shift, out);
                String prefix = ((String) out[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ex, null);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                String text = builder.append(message).toString();
                throw new DecoderException(text, ex);
            }
            byte[] result = stream.toByteArray();
            int step = stateB + 101;
            stateA = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * String-input counterpart of decode(byte[]); failures are reported the same way, through
     * DecoderException.
     */
    public static byte[] decode(String data) {
        try {
            int zero = 2 % 2;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // The encoder reads the string directly and writes decoded bytes into the buffer.
                encoder.decode(data, stream);
            } catch (Exception ex) {
                int start = View.combineMeasuredStates(0, 0) + 147196052;
                int lengthKey = Color.green(0) - 87;
                float maxVolume = AudioTrack.getMaxVolume();
                byte xorKey = (byte) (68 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int tableKey = -1546355964 - (ViewConfiguration.getEdgeSlop() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                short shift = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 84);
                Object[] out = new Object[1];
                decryptText(start, lengthKey, xorKey, tableKey, shift, out);
                String prefix = ((String) out[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(ex, null);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                String text = builder.append(message).toString();
                throw new DecoderException(text, ex);
            }
            byte[] result = stream.toByteArray();
            int step = stateB + 35;
            stateA = step % 128;
            int parity = step % 2;
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Streams decoded bytes to out and returns the encoder's reported count; no wrapping into
     * DecoderException happens here.
     */
    public static int decode(String data, OutputStream out) throws IOException {
        int zero = 2 % 2;
        int step = stateA + 81;
        stateB = step % 128;
        int parity = step % 2;
        // Reads the shared encoder into a local before calling it.
        Encoder current = Hex.encoder;
        if (parity != 0) {
            current.decode(data, out);
            ((Object) null).hashCode();
            throw null;
        }
        return current.decode(data, out);
    }

    // Rebuilds a string from the obfuscated tables and stores it in out[0].
    private static void decryptText(int start, int lengthKey, byte xorKey, int tableKey, short shift, Object[] out) {
        // Any throwable from the reflective steps is rethrown at the end through rethrowUnchecked,
        // so the method declares no checked exceptions.
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // seedA is read once here; later uses of seedA and seedB read the fields directly.
            int seed = seedA;
            Throwable failure;
            // Labeled block: every failed reflective call breaks out of it to the shared
            // unwrap-and-rethrow code after it.
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthKey;
                    // Reflected methods are looked up once per integer key and then reused from
                    // ReflectionCache.methods.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int classIndex = MotionEvent.axisFromString("") + 1;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) (54145
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // The helper's result is the number of characters to rebuild, with -1 marking
                    // that the count must come from the tables instead.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                int fromTable;
                // fromTable records whether the count was read from the tables; it also adds one
                // to the starting position later.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // Since fromTable is 0 or 1, this test passes only when fromTable is 1.
                if ((fromTable ^ 1) != 1) {
                    // Each byte of the table is transformed through another reflected helper into
                    // a new array, leaving byteData itself untouched.
                    byte[] table = byteData;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                // The helper returns a boxed Byte that is stored at the same
                                // index.
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            decoded[index] = value;
                        }
                        table = decoded;
                    }
                    // With byte data the count comes from a single table entry whose index another
                    // reflected call computes from start and seedB.
                    if (table != null) {
                        byte[] original = byteData;
                        int key = seedB;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0), (char) (Color.red(0) + 54145),
                                        11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        // The table entry and seedA are each XORed with the same long constant,
                        // truncated, and added, then narrowed to a byte.
                        count = (byte) ((byte) (int) (original[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without byte data the count comes from shortData at start plus a
                        // seedB-derived offset, narrowed to a short.
                        count = (short) ((short) (int) (shortData[start + (int) (seedB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or below yields an empty string.
                if (count > 0) {
                    // Reads run from this index downwards; with count 4 on the short path, the
                    // loop runs for counter 1, 2 and 3 and reads three descending entries.
                    slot.position = start + count - 2 + (int) (seedB ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int tableSeed = tableId;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = tableSeed;
                        args[1] = tableKey;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                    (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    11 - View.MeasureSpec.getSize(0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // The helper fills slot.current with the first character and returns the
                        // builder that receives it.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decoding;
                    }
                    ((StringBuilder) target).append(slot.current);
                    // Each new character is derived from the one before it, so previous must be
                    // set before the loop starts.
                    slot.previous = slot.current;
                    // This pass XORs a copy of the table with the fixed constant and only decides
                    // whether the byte path is taken; the loop reads byteData directly.
                    byte[] table = byteData;
                    if (table != null) {
                        int step = cursorA + 83;
                        cursorB = step % 128;
                        int parity = step % 2;
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    // The choice between byte and short data is made once and holds for every
                    // remaining character.
                    int useBytes = table != null ? 1 : 0;
                    // The first character is already appended, so counting starts at 1 and count
                    // characters are produced in total.
                    slot.counter = 1;
                    while (slot.counter < count) {
                        if (useBytes != 0) {
                            int step = cursorA + 117;
                            cursorB = step % 128;
                            int next;
                            if (step % 2 == 0) {
                                byte value = (byte) (int) (byteData[slot.position = slot.position] | 0xd9ea148632bc2c2eL);
                                next = slot.previous / ((byte) (value % shift) ^ xorKey);
                            } else {
                                // Next character equals the previous one plus the shifted, XORed
                                // table value, after which the read position moves down by one.
                                byte value = (byte) (int) (byteData[slot.position--] ^ 0xd9ea148632bc2c2eL);
                                next = slot.previous + ((byte) (value + shift) ^ xorKey);
                            }
                            slot.current = (char) next;
                        } else {
                            // Short-table path: the same step applied to a short entry; the
                            // position always decrements.
                            short value = (short) (int) (shortData[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + shift) ^ xorKey));
                        }
                        // Appended to the local builder in order, so the result reads in
                        // generation order even though the table is read backwards.
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.counter++;
                    }
                }
                // out[0] is set only after the whole string is built; callers cast it to String.
                String text = builder.toString();
                int step = cursorB + 123;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                out[0] = text;
                return;
            }
            // Reflective calls wrap the real error, so its cause is thrown when present and the
            // caught throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Sets the seeds, table id and byte table that decryptText reads; the static initializer calls
     * it before creating the encoder.
     */
    static void initKeys() {
        seedB = -981083326;
        seedA = 851192920;
        tableId = 1855433039;
        byteData = new byte[]{};
    }

    /**
     * Lets any Throwable, checked ones included, leave a method that does not declare it; the
     * return type allows writing throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked, so no cast check happens at run time and the original throwable
        // propagates as-is.
        throw (T) thrown;
    }
}
