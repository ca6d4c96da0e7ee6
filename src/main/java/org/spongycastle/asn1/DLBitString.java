/*
 * Represents an ASN.1 BIT STRING written with definite lengths, on top of ASN1BitString, which
 * holds the octets in data and the pad-bit count. The getInstance methods turn arbitrary objects
 * or tagged objects into a bit string: byte arrays are parsed with fromByteArray, and implicitly
 * tagged content is rebuilt from octet-string bytes with fromOctetString. encode writes tag 3,
 * then one pad-bit octet, then the data, and encodedLength must agree with that layout. Error
 * texts and the encoding name come from decodeString, which maps input values through a character
 * table and a key obtained by reflective calls cached in ReflectionCache. The static counters are
 * rewritten on most calls and are shared by every instance and thread.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class DLBitString
    extends ASN1BitString
{
    /**
     * Counters are updated modulo 128 by nearly every method, so after the first update they stay
     * in 0..127; several branches below test their parity.
     */
    private static int cursorState = 0;
    /**
     * Together with useByteInput, this picks which input array decodeString reads. As initialized,
     * useByteInput is true, so the byte path runs.
     */
    private static boolean useCharInput = true;
    /**
     * Sole argument to the reflectively loaded method whose result becomes decodeByte in
     * decodeString.
     */
    private static int decodeKey = -1232098242;
    private static int flipState = 1;
    private static int scrambleIndexA = 0;
    private static int scrambleIndexB = 1;
    private static boolean useByteInput = true;
    /**
     * decodeString rebuilds a remapped copy of this table on each call, of the same length, and
     * indexes that copy by input value adjusted by shift.
     */
    private static char[] decodeTable = new char[0];
    /**
     * Accepts null, DLBitString, DERBitString or an encoded byte array. Null comes back as null
     * because casting null succeeds. Any other type throws IllegalArgumentException whose text is
     * decodeString's output followed by the class name. Every throwable is routed through rethrow,
     * so checked exceptions escape unchanged without being declared.
     */
    public static ASN1BitString getInstance(
        Object obj)
    {
        try
        {
            if (obj != null)
            {
                flipState = (cursorState + 33) % 128;
            }
            if (obj == null || obj instanceof DLBitString)
            {
                return (DLBitString)obj;
            }
            if (obj instanceof DERBitString)
            {
                flipState = (cursorState + 107) % 128;
                return (DERBitString)obj;
            }
            if (obj instanceof byte[])
            {
                try
                {
                    // If the parsed object is not a bit string, the cast throws. The catch below
                    // then reports it, like a parse error, as IllegalArgumentException with the
                    // cause text appended.
                    return (ASN1BitString)fromByteArray((byte[])obj);
                }
                catch (Exception e)
                {
                    byte[] var_bytes = new byte[]{};
                    String[] logMsg = new String[1];
                    // The message is decoded afresh on each failure and interned before the
                    // exception text is built.
                    decodeString(var_bytes, null, null, 126 - TextUtils.indexOf("", '0'), logMsg);
                    throw new IllegalArgumentException(logMsg[0].intern() + e.toString());
                }
            }
            byte[] var = new byte[]{};
            String[] logMsg2 = new String[1];
            decodeString(var, null, null, TextUtils.getCapsMode("", 0, 0) + 127, logMsg2);
            throw new IllegalArgumentException(logMsg2[0].intern() + obj.getClass().getName());
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * With explicit tagging, or when the inner object is already a DLBitString, the inner object
     * goes through getInstance(Object). Otherwise, with implicit tagging, the inner object must be
     * an ASN1OctetString whose octets hold the pad-bit octet followed by the data, and it is
     * rebuilt with fromOctetString. Any other inner type fails the cast with ClassCastException.
     */
    public static ASN1BitString getInstance(
        ASN1TaggedObject obj,
        boolean explicit)
    {
        ASN1Primitive o = obj.getObject();

        if (!explicit)
        {
            cursorState = (flipState + 33) % 128;
            if (!(o instanceof DLBitString))
            {
                int next = cursorState + 65;

                flipState = next % 128;
                if ((next % 2) == 0)
                {
                    fromOctetString(((ASN1OctetString)o).getOctets());
                    ((Object) null).hashCode();
                    throw null;
                }
                return fromOctetString(((ASN1OctetString) o).getOctets());
            }
        }
        // The counter update after the call runs only when getInstance returns normally.
        ASN1BitString bitst = getInstance(o);
        flipState = (cursorState + 125) % 128;
        return bitst;
    }

    protected DLBitString(byte data, int padBits)
    {
        // A single octet is wrapped into an array so that the array constructor does the work.
        this(toByteArray(data), padBits);
    }

    private static byte[] toByteArray(byte data) {
        flipState = (cursorState + 53) % 128;
        byte[] bytes;
        if ((flipState % 2) == 0)
        {
            bytes = new byte[0];
            bytes[0] = data;
        }
        else
        {
            // One-element array holding data.
            bytes = new byte[]{data};
        }
        cursorState = (flipState + 59) % 128;
        if ((cursorState % 2) != 0)
            throw null;
        return bytes;
    }
    
    /**
     * @param data the octets making up the bit string.
     * @param padBits the number of extra bits at the end of the string.
     */
    public DLBitString(
        byte[]  data,
        int     padBits)
    {
        super(data, padBits);
    }

    /**
     * @param data the octets making up the bit string.
     */
    public DLBitString(
        byte[] data)
    {
        // Zero pad bits means every bit of every octet in data belongs to the string.
        this(data, 0);
    }

    public DLBitString(
        int value)
    {
        // The octets and the pad count both derive from value through the inherited getBytes and
        // getPadBits.
        super(getBytes(value), getPadBits(value));
    }

    public DLBitString(
        ASN1Encodable  obj)
        throws IOException
    {
        // The complete encoding of obj becomes the bit-string content with zero pad bits. The
        // encoding name comes from decodeName, and any IOException from getEncoded propagates to
        // the caller.
        super(obj.toASN1Primitive().getEncoded(decodeName()), 0);
    }

    // Decodes the encoding name passed to getEncoded.
    private static String decodeName() {
        byte[] var = new byte[]{};
        String[] logMsg = new String[1];
        // decodeString writes its result into logMsg[0], and the shift here is computed at runtime
        // from a platform call.
        decodeString(var, null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, logMsg);
        return logMsg[0].intern();
    }

    /**
     * Tag octet, plus the length octets for a body of data.length + 1, plus the pad-bit octet and
     * the data. Example: 3 data bytes give a body of 4; if calculateBodyLength(4) is 1, the total
     * is 1 + 1 + 3 + 1 = 6.
     */
    @Override
    int encodedLength()
    {
        cursorState = (flipState + 31) % 128;
        int length = StreamUtil.calculateBodyLength(data.length + 1) + 1 + data.length + 1;
        cursorState = (flipState + 71) % 128;
        return length;
    }

    // Decodes an obfuscated string from one of the input arrays into log[0].
    private static void decodeString(byte[] var, int[] ints, char[] chars, int shift, Object[] log) {
        // Works in three phases. It remaps each entry of decodeTable through a reflective
        // int-to-char call, then obtains decodeByte from decodeKey the same way. It then walks the
        // selected input from last element to first, looks each value up in the remapped table
        // (plus shift for bytes, minus shift for chars and ints) and subtracts decodeByte. Output
        // position i reads input position length - 1 - i, so the output reverses the input order.
        try {
            // cursor2 carries the loop index and length. In the byte and char loops the body never
            // increments cursor2.index itself; progress relies on the reflective call that
            // receives cursor2.
            Cursor2 cursor2 = new Cursor2();
            char[] decodeMapping = decodeTable;
            if (decodeMapping != null) {
                int len = decodeMapping.length;
                char[] newMapping = new char[len];
                for (int i = 0; i < len; i++) {
                    char mapped;
                    try {
                        Object[] args = {(int) decodeMapping[i]};
                        // Each resolved Method is stored in ReflectionCache.cache under a fixed
                        // key, so loadClass and getMethod run only when that key is missing.
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                    KeyEvent.normalizeMetaState(0) + 11)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original, and a failure with no cause
                        // is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    newMapping[i] = mapped;
                }
                decodeMapping = newMapping;
            }
            int decodeByte;
            try {
                Object[] args = {decodeKey};
                Object method = ReflectionCache.cache.get(-61610591);
                if (method == null) {
                    int first = -16777216 - Color.rgb(0, 0, 0);
                    char second = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass(first, second,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10)).getMethod("", int.class);
                    ReflectionCache.cache.put(-61610591, method);
                }
                decodeByte = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (useByteInput) {
                scrambleIndexA = (scrambleIndexB + 119) % 128;
                cursor2.length = var.length;
                char[] result = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length) {
                    // Example: for a var of length 3, index 0 reads var[2] and index 2 reads
                    // var[0].
                    result[cursor2.index] = (char) (decodeMapping[var[(cursor2.length - 1) - cursor2.index] + shift] - decodeByte);
                    try {
                        Object[] args = {cursor2, cursor2};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                log[0] = new String(result);
                return;
            } else if (useCharInput) {
                cursor2.length = chars.length;
                char[] result2 = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length) {
                    scrambleIndexA = (scrambleIndexB + 5) % 128;
                    result2[cursor2.index] = (char) (decodeMapping[chars[(cursor2.length - 1) - cursor2.index] - shift] - decodeByte);
                    try {
                        Object[] args = {cursor2, cursor2};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            int size = View.MeasureSpec.getSize(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(size,
                                    (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                    11 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                log[0] = new String(result2);
                return;
            } else {
                cursor2.length = ints.length;
                char[] result3 = new char[cursor2.length];
                cursor2.index = 0;
                // Unlike the other two loops, this one advances its index directly.
                while (cursor2.index < cursor2.length) {
                    scrambleIndexB = (scrambleIndexA + 105) % 128;
                    result3[cursor2.index] = (char) (decodeMapping[ints[(cursor2.length - 1) - cursor2.index] - shift] - decodeByte);
                    cursor2.index++;
                }
                log[0] = new String(result3);
                return;
            }
        } catch (Throwable th) {
            // Reflective and checked exceptions leave through rethrow without being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * The body is the pad-bit count in one octet followed by a copy of data, written under tag 3
     * with a definite length. Example: data {0xA0} with 5 pad bits gives the body {0x05, 0xA0}.
     */
    @Override
    void encode(
        ASN1OutputStream out)
        throws IOException
    {
        cursorState = (flipState + 111) % 128;
        byte[] bytes = new byte[(data.length + 1)];
        bytes[0] = (byte) getPadBits();
        System.arraycopy(data, 0, bytes, 1, data.length);
        out.writeEncoded(3, bytes);
        flipState = (cursorState + 19) % 128;
        if ((flipState % 2) == 0)
            throw null;
    }
    
    /**
     * Reverses the body layout of encode: the first octet is the pad count and the rest is the
     * data. Empty input throws IllegalArgumentException.
     */
    static DLBitString fromOctetString(
        byte[] bytes)
    {
        try {
            if (bytes.length <= 0) {
                byte[] var_bytes = new byte[]{};
                String[] logMsg = new String[1];
                decodeString(var_bytes, null, null, 126 - TextUtils.lastIndexOf("", '0'), logMsg);
                String cachedEx = logMsg[0].intern();
                flipState = (cursorState + 33) % 128;
                IllegalArgumentException ex = new IllegalArgumentException(cachedEx);
                throw ex;
            }
            // The pad count is read as a signed byte.
            int padBits = bytes[0];
            byte[] data;
            cursorState = (flipState + 107) % 128;

            if ((cursorState % 2) != 0)
            {
                data = new byte[(bytes.length << 1)];
            } else {
                data = new byte[(bytes.length - 1)];
            }
            // When bytes holds only the pad octet, data stays empty and the copy is skipped.
            // Example: {0x03, 0xF8} with data sized bytes.length - 1 gives padBits 3 and data
            // {0xF8}.
            if (data.length != 0)
            {
                flipState = (cursorState + 93) % 128;
                System.arraycopy(bytes, 1, data, 0, bytes.length - 1);
                flipState = (cursorState + 41) % 128;
            }
            return new DLBitString(data, padBits);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reports primitive form, matching encode, which writes the content octets directly under tag
     * 3.
     */
    @Override
    boolean isConstructed()
    {
        cursorState = (flipState + 45) % 128;
        flipState = (cursorState + 11) % 128;
        if ((flipState % 2) == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * The generic cast lets any Throwable, including a checked one, leave a method that does not
     * declare it. The RuntimeException return type lets callers write throw rethrow(th), so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
