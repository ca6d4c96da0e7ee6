package com.welrotec.fido.uaf.internal.message.tlv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Represents a TLV (Tag-Length-Value) object.
 */
public class Tlv implements Wipeable
{
    private static int cipherFlow;
    private static int cipherFlowNext = 1;
    private static int flow;
    private static int flowNext = 1;
    private static char[] cipherTable = {'\uac7e', '\uac55', '\uac4d', '\uac66', '\uac5b', '\uac5e', '\uac63', '\uaca7',
            '\uac5d', '\uac54', '\uac51', '\uac5a', '\uac53', '\uac50', '\uac52', '\uac72', '\uac73', '\uac7d',
            '\uac9a', '\uac8f', '\uac83', '\uac5f', '\uac61', '\uac62', '\uac4c', '\uac57', '\uaca6'};
    private static int cipherKey = -1232098105;
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private short tag;
    private byte[] value;

    /**
     * Interface called when a Tlv is decoded
     */
    public interface DecodeCallback {
        /**
         * pValue is null when the element's length field is 0. Otherwise it is a fresh array of
         * exactly that length.
         */
        void onRead(final short pTag, final byte[] pValue);
    }

    private Tlv(final short tag) {
        this.tag = tag;
        // A Tlv made only from a tag starts with an empty value, not null. assertNotWiped treats a
        // null value as wiped.
        this.value = new byte[0];
    }

    private Tlv(final short pTag, final byte[] pValue) {
            this.tag = pTag;
            // Cloning means later changes to, or wiping of, the caller's array do not affect this
            // Tlv. A null pValue throws NullPointerException.
            this.value = pValue.clone();
    }

    /**
     * Decodes a byte array into TLV format.
     * Due to possible very large byte arrays, each tag that is encountered is sent as a single transaction to the
     * callback object passed into this method.
     *
     * @param byteArray The byte array source for the TLV.
     * @param callback  The receiver of the decoded TLV fragments.
     */
    public static void decode(final byte[] byteArray, final DecodeCallback callback) {
        try {
            if (byteArray == null) {
                byte[] encoded = {-123, -123, -113, -126, -120, -114, -122, -120, -124, -115, -124, -121};
                float complexToFloat = TypedValue.complexToFloat(0);
                int mask2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                Object[] out = new Object[1];
                decodeString(encoded, null, null, mask2, out);
                String tm = ((String) out[0]).intern();
                int step = flow + 19;
                flowNext = step % 128;
                throw new IllegalArgumentException(tm);
            }
            final InputStream in = new ByteArrayInputStream(byteArray);
            // Each element has a 4-byte header: bytes 0-1 hold the tag and bytes 2-3 hold the
            // value length, both decoded as unsigned little-endian shorts. The same 2-byte buffer
            // is reused for both fields.
            final byte[] tagBytes = new byte[2];
            do {
                    in.read(tagBytes);
                    final int tag = ByteArrayUtils.decodeUShortLittleEndian(tagBytes);
                    in.read(tagBytes);
                    final int len = ByteArrayUtils.decodeUShortLittleEndian(tagBytes);
                        // Rejects a length that runs past the remaining input, so a truncated or
                        // corrupt buffer raises IllegalArgumentException instead of producing a
                        // short value. The length is unsigned, so it ranges from 0 to 65535.
                        if (len <= in.available()) {
                            int step = flow + 31;
                            flowNext = step % 128;
                            if (step % 2 == 0) {
                                // always throws ArithmeticException when reached
                                int trap = 37 / 0;
                            }
                            byte[] value;
                                if (len > 0) {
                                    value = new byte[len];
                                    // ByteArrayInputStream hands back all len bytes here, because
                                    // the check above guarantees that at least len bytes remain.
                                    in.read(value);
                                    // Each callback gets a newly allocated array, so the receiver
                                    // owns it and may keep or wipe it.
                                    callback.onRead((short) tag, value);
                                } else {
                                    // A zero-length element is reported with a null value, not an
                                    // empty array, so receivers must handle null.
                                    value = null;
                                    callback.onRead((short) tag, value);
                                    int next = flowNext + 83;
                                    flow = next % 128;
                                }
                        } else {
                            byte[] encoded = {-115, -124, -116, -117, -118, -119, -120, -121, -122, -123, -124, -125,
                                    -126, -127};
                            final int mask = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] out = new Object[1];
                            decodeString(encoded, null, null, mask, out);
                            String tm = ((String) out[0]).intern();
                            throw new IllegalArgumentException(tm);
                        }
            } while (in.available() > 0);
        } catch (final Throwable thrown) {
            // Any throwable, checked ones included, leaves this method unchecked and unwrapped.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Encodes a tag, byte array length and value into a TLV to a byte array
     *
     * @param pTag      The tag
     * @param byteArray The byte array
     * @param wipe      true to wipe the byte array as it is encoded
     * @return The TLV (Tag-Length-Value) encoded byte array
     */
    public static byte[] encode(final short pTag, final byte[] byteArray, final boolean wipe) {
        int valueLen;
        if (byteArray != null) {
            valueLen = byteArray.length;
        } else {
            int step = flowNext + 125;
            flow = step % 128;
            valueLen = step % 2 != 0 ? 1 : 0;
        }
        // The output is the 4 header bytes plus the value. For example, a 3-byte value gives a
        // 7-byte result with the tag at offsets 0-1, the length 3 at offsets 2-3, and the value at
        // offsets 4-6. The 2-byte length field cannot describe a value longer than 65535 bytes.
        final byte[] tlv = new byte[valueLen + 4];
        ByteArrayUtils.encodeUShortLittleEndian(pTag, tlv, 0);
        ByteArrayUtils.encodeUShortLittleEndian(valueLen, tlv, 2);

        if (byteArray != null) {
                int step = flowNext + 77;
                flow = step % 128;
                // The copy must come before the wipe below, or the encoded result would hold the
                // wiped bytes instead of the caller's data.
                System.arraycopy(byteArray, 0, tlv, 4, valueLen);
                    if (wipe) {
                        int next = flowNext + 105;
                        flow = next % 128;
                        // This clears the caller's array in place. Only the returned TLV keeps the
                        // data afterwards.
                        ByteArrayUtils.wipe(byteArray);
                    }
        }
        return tlv;
    }

    /**
     * Encodes a tag, byte array length and value into a TLV to a byte array
     *
     * @param tlvTag The tag
     * @param byteArray The byte array
     * @return The TLV (Tag-Length-Value) encoded byte array
     */
    public static byte[] encode(final short tlvTag, final byte[] byteArray) {
        int step = flow + 71;
        flowNext = step % 128;
        return encode(tlvTag, byteArray, false);
    }


    /**
     * Encodes a tag, byte array length and value into a TLV to a byte array
     *
     * @param pTag  The tag
     * @param value The short value
     * @return The TLV (Tag-Length-Value) encoded byte array
     */
    public static byte[] encodeWithShort(final short pTag, final short value) {
        int step = flow + 25;
        flowNext = step % 128;
        // The 2-byte array is created here and never escapes, so wiping it after encoding loses
        // nothing.
        final byte[] encoded = encode(pTag, ByteArrayUtils.encodeUShortLittleEndian(value), true);
        int next = flowNext + 53;
        flow = next % 128;
        if (next % 2 != 0) {
            // always throws ArithmeticException when reached
            int trap = 20 / 0;
        }
        return encoded;
    }

    /**
     * Factory method to create a new Tlv instance
     *
     * @param pTag The tag
     * @return A new Tlv instance object
     */
    public static Tlv newTlv(final short pTag) {
        final Tlv tlv = new Tlv(pTag);
        int step = flowNext + 117;
        flow = step % 128;
        if (step % 2 != 0) {
            // always throws ArithmeticException when reached
            int trap = 96 / 0;
        }
        return tlv;
    }

    /**
     * Factory method to create a new Tlv instance
     *
     * @param pTag The tag
     * @param valueByteArray the value byte array associated to the tag.
     * @return A new Tlv instance object
     */
    public static Tlv newTlv(final short pTag, byte[] valueByteArray) {
        final Tlv tlv = new Tlv(pTag, valueByteArray);
        int step = flowNext + 7;
        flow = step % 128;
        return tlv;
    }

    /**
     * Factory method to create a new Tlv instance
     *
     * @param pTag The tag
     * @param value the value associated to the tag.
     * @return A new Tlv instance object
     */
    public static Tlv newTlv(final short pTag, final short value) {
        final Tlv tlv = new Tlv(pTag, ByteArrayUtils.encodeUShortLittleEndian(value));
        int step = flowNext + 7;
        flow = step % 128;
        return tlv;
    }

    /**
     * Factory method to create a new Tlv instance
     *
     * @param pTag The tag
     * @param value the value associated to the tag.
     * @return A new Tlv instance object
     */
    public static Tlv newTlv(final short pTag, final int value) {
        final Tlv tlv = new Tlv(pTag, ByteArrayUtils.encodeIntegerLittleEndian(value));
        int step = flowNext + 29;
        flow = step % 128;
        return tlv;
    }

    /**
     * Factory method to create a new Tlv instance
     *
     * @param pTag The tag
     * @param value the value associated to the tag.
     * @return A new Tlv instance object
     */
    public static Tlv newTlv(final short pTag, final String value) {
        byte[] encoded = {-108, -109, -110, -111, -112};
        int mask = ExpandableListView.getPackedPositionChild(0L) + 128;
        Object[] out = new Object[1];
        decodeString(encoded, null, null, mask, out);
        // The string is turned into bytes with a charset whose name is resolved at run time. A
        // null value throws NullPointerException.
        final Tlv tlv = new Tlv(pTag, value.getBytes(Charset.forName(((String) out[0]).intern())));
        int step = flow + 93;
        flowNext = step % 128;
        return tlv;
    }

    /**
     * Gets the tag
     *
     * @return tag
     */
    public short getTag() {
        int step = flowNext + 9;
        flow = step % 128;
        final short result = this.tag;
        int next = flow + 71;
        flowNext = next % 128;
        return result;
    }

    /**
     * @return a copy of the value of the Tlv
     */
    public byte[] getValue() {
        int step = flowNext + 99;
        flow = step % 128;
        // Callers get a copy, so changing or wiping the result never changes this Tlv.
        final byte[] copy = value.clone();
        int next = flow + 51;
        flowNext = next % 128;
        return copy;
    }

    /**
     * @return length of the value
     */
    public int getValueLength() {
        final int current = flow;
        int step = current + 49;
        flowNext = step % 128;
        final int length = this.value.length;
        int next = current + 39;
        flowNext = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return length;
    }

    /**
     * @return encoded tag, length and value as a byte array.
     */
    public byte[] get() {
        int step = flowNext + 47;
        flow = step % 128;
        // Checked first, so a wiped instance fails with IllegalStateException instead of encoding
        // stale state.
        assertNotWiped();
        // The size is the header plus the value. An empty value yields just the 4-byte header with
        // length 0.
        final byte[] encoded = new byte[this.value.length + 2 + 2];
        ByteArrayUtils.encodeUShortLittleEndian(this.tag, encoded, 0);
        ByteArrayUtils.encodeUShortLittleEndian(this.value.length, encoded, 2);
        if (this.value.length > 0) {
            System.arraycopy(this.value, 0, encoded, 2 + 2, this.value.length);
            int next = flowNext + 29;
            flow = next % 128;
        }
        return encoded;
    }

    /**
     * Appends a byte at the end of the value.
     *
     * @param byteToAppend The byte to add
     */
    public void appendByte(final byte byteToAppend) {
        int step = flow + 101;
        flowNext = step % 128;
        // The one-byte array is internal, so wiping it after the append is harmless.
        appendBytes(new byte[]{byteToAppend}, true);
        int next = flowNext + 115;
        flow = next % 128;
    }

    /**
     * Method to append bytes into the value field.
     *
     * @param bytes  The bytes to append
     * @param isWipe true to wipe the input byte array values once retrieved
     */
    public void appendBytes(final byte[] bytes, final boolean isWipe) {
        int step = flowNext + 7;
        flow = step % 128;
        // A new array is always allocated, so the value grows by exactly bytes.length. A null
        // bytes throws NullPointerException before any state changes.
        final byte[] newValue = new byte[this.value.length + bytes.length];
        System.arraycopy(this.value, 0, newValue, 0, this.value.length);
        System.arraycopy(bytes, 0, newValue, this.value.length, bytes.length);
        // The old buffer is wiped only after both copies, so the new value holds its contents
        // while the superseded array keeps no sensitive bytes in memory.
        ByteArrayUtils.wipe(this.value);
                if (isWipe) {
                    ByteArrayUtils.wipe(bytes);
                }
        // The replacement is stored last, so this Tlv never points at the wiped buffer.
        this.value = newValue;
        int next = flowNext + 117;
        flow = next % 128;
    }

    /**
     * Method to append an integer into the value field.
     * The integer is encoded in little endian.
     *
     * @param intToAppend The integer to add to the value of the Tlv
     */
    public void appendInt(final int intToAppend) {
            int step = flowNext + 67;
            flow = step % 128;
            final byte[] valueBytes = ByteArrayUtils.encodeIntegerLittleEndian(intToAppend);
                if (step % 2 != 0) {
                    appendBytes(valueBytes, false);
                } else {
                    appendBytes(valueBytes, true);
                }
    }

    /**
     * Method to append an short into the value field.
     * The short is encoded in little endian.
     *
     * @param shortToAppend The short to add to the value of the Tlv
     */
    public void appendShort(final short shortToAppend) {
            int step = flowNext + 121;
            flow = step % 128;
            // The value grows by exactly 2 bytes, in the order produced by the little-endian
            // helper.
            final byte[] valueBytes = ByteArrayUtils.encodeUShortLittleEndian(shortToAppend);
                    appendBytes(valueBytes, true);
            int next = flowNext + 47;
            flow = next % 128;
    }

    /**
     * Method to append a Tlv into the value field.
     *
     * @param tlv The Tlv to encode and append to the value of the Tlv.
     */
    public void appendTlv(final Tlv tlv) {
            int step = flow + 27;
            flowNext = step % 128;
            // The nested Tlv is appended in its full encoded form, header included. For example, a
            // Tlv with a 2-byte value adds 6 bytes here. get() returns a new array, so wiping it
            // leaves the nested Tlv intact.
            final byte[] valueBytes = tlv.get();
                if (step % 2 == 0) {
                    appendBytes(valueBytes, false);
                } else {
                    appendBytes(valueBytes, true);
                }
    }

    /**
     * Zero all data member values that can potentially have sensitive data in memory.
     */
    @Override
    public void wipe() {
        int step = flowNext + 87;
        flow = step % 128;
        // The tag is cleared too, because it can also reveal what the value held.
        this.tag = 0;
        this.value = ByteArrayUtils.wipe(this.value);
    }

    /**
     * @throws IllegalStateException if this object is wiped and can no longer be used.
     */
    @Override
    public void assertNotWiped() {
        int step = flowNext + 119;
        int current = step % 128;
        flow = current;
        // A null value is the only state treated as wiped. An empty value still passes.
        if (this.value != null) {
            current += 17;
            flowNext = current % 128;
            return;
        }
        byte[] encoded = {-101, -121, -104, -102, -122, -103, -120, -126, -104, -104, -105, -120, -114, -124, -106,
                -120, -124, -115, -124, -107};
        final int mask = TextUtils.getOffsetBefore("", 0) + 127;
        Object[] out = new Object[1];
        decodeString(encoded, null, null, mask, out);
        String tm = ((String) out[0]).intern();
        throw new IllegalStateException(tm);
    }

    /**
     * Decodes an encoded string from one of the index arrays and stores it in out[0].
     */
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        try {
            Cursor2 cursor = new Cursor2();
            char[] table = cipherTable;
            if (table != null) {
                int step = cipherFlowNext + 39;
                cipherFlow = step % 128;
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; i++) {
                    int loopStep = cipherFlowNext + 117;
                    cipherFlow = loopStep % 128;
                    try {
                        Object[] args = {(int) table[i]};
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                            if (loopStep % 2 != 0) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (View.MeasureSpec.getMode(0) + 54145),
                                        10 - TextUtils.indexOf("", '0'))).getMethod("r", int.class);
                            } else {
                                int base = 48 - AndroidCharacter.getMirror('0');
                                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 54146);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(base, seed,
                                        11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                        .getMethod("r", int.class);
                            }
                            ReflectionCache.methods.put(-61640382, method);
                        }
                        mapped[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                }
                table = mapped;
            }
            int key;
            try {
                Object[] args = {cipherKey};
                Object method = ReflectionCache.methods.get(-61610591);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                            (char) (54145 - View.MeasureSpec.getSize(0)), 11 - Color.blue(0)))
                            .getMethod("s", int.class);
                    ReflectionCache.methods.put(-61610591, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw unwrapCause(e);
            }
            if (!useByteInput) {
                if (useCharInput) {
                    int step = cipherFlowNext + 113;
                    cipherFlow = step % 128;
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int base = android.os.Process.myTid() >> 22;
                                char seed = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(base, seed,
                                        12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw unwrapCause(e);
                        }
                        int loopStep = cipherFlowNext + 59;
                        cipherFlow = loopStep % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                    int loopStep = cipherFlow + 119;
                    cipherFlowNext = loopStep % 128;
                }
                out[0] = new String(result);
                return;
            }
            int step = cipherFlow + 5;
            cipherFlowNext = step % 128;
            cursor.length = bytes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int loopStep = cipherFlowNext + 119;
                cipherFlow = loopStep % 128;
                result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-1369455126);
                    if (method == null) {
                        int size = View.MeasureSpec.getSize(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(size,
                                (char) (54146
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                View.MeasureSpec.getMode(0) + 11)).getMethod("y", Object.class, Object.class);
                        ReflectionCache.methods.put(-1369455126, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                int next = cipherFlow + 113;
                cipherFlowNext = next % 128;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the cause of a reflective failure, or the failure itself when it has none.
     */
    private static Throwable unwrapCause(Throwable thrown) {
        // Reflective invoke wraps exceptions thrown by the target in InvocationTargetException.
        // Returning the cause lets the original exception reach the caller.
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so a checked exception passes through without
        // being declared. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)" so the compiler sees the path end, but the method never actually
        // returns.
        throw (T) thrown;
    }

}
