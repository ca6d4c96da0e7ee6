/*
 * Models an ASN.1 BIT STRING in DER form, built from raw bytes with a pad-bit count, a single
 * byte, an int, or any ASN1Encodable whose own encoding becomes the content. getInstance converts
 * null, DERBitString, DLBitString, byte arrays and tagged objects, and fromOctetString splits
 * implicitly tagged content into a leading pad-bit byte and data. encode writes tag 3 with the pad
 * count byte followed by the derForm bytes, and encodedLength counts the same layout. Error
 * messages and the getEncoded argument are built at runtime by decryptString. Failures raised
 * inside reflective or wrapped calls are unwrapped and rethrown through rethrow.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class DERBitString
    extends ASN1BitString
{
    /**
     * Static counters shared by every method; each update stores a sum mod 128, so they stay
     * within 0..127, and the parity of some sums chooses a branch.
     */
    private static int decodeCursorA;
    private static int decodeCursorB = 1;
    private static int guardState = 1;
    private static int pendingState;
    /**
     * Characters read by decryptString, indexed from the offset the caller passes.
     */
    private static char[] keyChars = {};
    /**
     * Passed unchanged to the mixing helper for every character.
     */
    private static long keyMask = -2137632347881832747L;
    /**
     * Wraps the single byte in a one-element array before handing it to the superclass.
     */
    protected DERBitString(byte data, int padBits)
    {
        super(toByteArray(data), padBits);
    }

    // Builds a string from keyChars through reflectively loaded helpers and stores it in out[0].
    private static void decryptString(int offset, char keyCharacter, int length, Object[] out) {
        // Works in two passes over length slots: the first fills result with one long per
        // character, the second narrows each to a char and builds the string. options.timeoutMs is
        // the shared index for both passes; the code never increments it directly, so each step
        // relies on the helper invoked with options to move it forward.
        try {
            int i0 = 2 % 2;
            ScanOptions options = new ScanOptions();
            long[] result = new long[length];
            options.timeoutMs = 0;
            while (true)
            {
                // Reaching length ends the first pass; the index is reset to 0 so the second pass
                // starts at slot 0.
                if (options.timeoutMs >= length) {
                    char[] buffer = new char[length];
                    options.timeoutMs = 0;
                    while (true)
                    {
                        if (options.timeoutMs < length) {
                            int i = decodeCursorB + 21;
                            decodeCursorA = i % 128;
                            int i1 = i % 2;
                            // The cast keeps only the low 16 bits of each long.
                            buffer[options.timeoutMs] = (char) ((int) result[options.timeoutMs]);
                            // Helpers are cached in ReflectionCache.methods under fixed integer
                            // keys; on a miss the class is loaded, the method fetched and stored,
                            // so later calls skip the lookup.
                            Object advanceMethod = ReflectionCache.methods.get(-281088283);
                            if (advanceMethod == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                advanceMethod = ((Class<?>) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        11 - TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, options, options);
                        }
                        else {
                            // out[0] is the only output; with length 0 both loops end at once and
                            // it receives a string with no characters.
                            out[0] = new String((char[]) buffer);
                            return;
                        }
                    }
                }
                else {
                    int i2 = decodeCursorA + 15;
                    decodeCursorB = i2 % 128;
                    // An even sum reads keyChars at offset shifted left by the index, an odd sum
                    // at offset plus the index.
                    if (i2 % 2 == 0) {
                        int i3 = options.timeoutMs;
                        char keyCharacter0 = keyChars[offset << options.timeoutMs];
                        Object charMethod = ReflectionCache.methods.get(-61670173);
                        if (charMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float minVolume = AudioTrack.getMinVolume();
                            charMethod = ((Class<?>) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    Drawable.resolveOpacity(0, 0) + 11)).getMethod("", int.class);
                            ReflectionCache.methods.put(-61670173, charMethod);
                        }
                        // The helper maps the key character to a long, which the mixing helper
                        // then combines with the slot index, keyMask and the caller's
                        // keyCharacter.
                        long charValue = (Long) ((Method) charMethod).invoke(null, (int) keyCharacter0);
                        long j = options.timeoutMs;
                        long longKeyMask = keyMask;
                        Object mixMethod = ReflectionCache.methods.get(1857306722);
                        if (mixMethod == null) {
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            mixMethod = ((Class<?>) ReflectionCache.loadClass(capsMode,
                                    (char) (54146
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, mixMethod);
                        }
                        result[i3] = (Long) ((Method) mixMethod).invoke(null, charValue, j, longKeyMask, (int) keyCharacter);
                        Object advanceMethod = ReflectionCache.methods.get(-281088283);
                        if (advanceMethod == null) {
                            int i4 = ViewConfiguration.getTapTimeout() >> 16;
                            char c3 = (char) (54145 - KeyEvent.keyCodeFromString(""));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            advanceMethod = ((Class<?>) ReflectionCache.loadClass(i4, c3,
                                    12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, options, options);
                    }
                    else {
                        int i4 = options.timeoutMs;
                        char keyCharacter1 = keyChars[offset + options.timeoutMs];
                        Object charMethod = ReflectionCache.methods.get(-61670173);
                        if (charMethod == null) {
                            charMethod = ((Class<?>) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                    (char) (View.MeasureSpec.getSize(0) + 54145),
                                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61670173, charMethod);
                        }
                        long charValue = (Long) ((Method) charMethod).invoke(null, (int) keyCharacter1);
                        long j0 = options.timeoutMs;
                        long longKeyMask0 = keyMask;
                        Object mixMethod = ReflectionCache.methods.get(1857306722);
                        if (mixMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i5 = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char c3 = (char) (TextUtils.getTrimmedLength("") + 54145);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            mixMethod = ((Class<?>) ReflectionCache.loadClass(i5, c3,
                                    11
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, mixMethod);
                        }
                        result[i4] = (Long) ((Method) mixMethod).invoke(null, charValue, j0, longKeyMask0, (int) keyCharacter);
                        Object advanceMethod = ReflectionCache.methods.get(-281088283);
                        if (advanceMethod == null) {
                            advanceMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                    (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                    11 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, options, options);
                    }
                }
            }
        } catch (Throwable t) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is unwrapped
            // to let callers see the original exception; a throwable with no cause is rethrown as
            // is.
            Throwable cause = t.getCause();
            if (cause == null) {
                throw rethrow(t);
            }
            throw rethrow(cause);
        }
    }

    /**
     * Both outcomes of the parity check build the same one-element array; only the counters
     * change.
     */
    private static byte[] toByteArray(byte data)
    {
        int i = 2 % 2;
        int i0 = pendingState + 41;
        guardState = i0 % 128;
        byte[] bytes = i0 % 2 == 0 ? new byte[] {data} : new byte[] {data};
        int i1 = pendingState + 61;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        return (byte[])bytes;
    }

    /**
     * Main constructor; the other public constructors end here or in the matching superclass
     * constructor.
     */
    public DERBitString(byte[] data, int padBits)
    {
        super(data, padBits);
    }

    /**
     * Marks no unused bits in the final byte.
     */
    public DERBitString(byte[] data)
    {
        this(data, 0);
    }

    /**
     * The content is the DER-style encoding of the object's primitive form; encoding failures
     * surface as IOException.
     */
    public DERBitString(ASN1Encodable obj)
        throws IOException
    {
        super(encodeValue(obj), 0);
    }

    /**
     * Bytes and pad count both come from the same int, through getBytes and getPadBits.
     */
    public DERBitString(int value)
    {
        super(getBytes(value), getPadBits(value));
    }

    /**
     * Converts the object to its primitive, then calls getEncoded with an interned name built by
     * decryptString.
     */
    private static byte[] encodeValue(ASN1Encodable obj)
        throws IOException
    {
        Object result = obj.toASN1Primitive();
        Object[] args = new Object[1];
        decryptString(ViewConfiguration.getMaximumFlingVelocity() >> 16, (char)((ViewConfiguration.getPressedStateDuration() >> 16) + 21201), Color.argb(0, 0, 0, 0) + 3, args);
        return ((ASN1Primitive)result).getEncoded(((String)args[0]).intern());
    }

    /**
     * The first byte is the pad count and the rest is data; for example {0x03, 0xA8} yields
     * padBits 3 and data {0xA8}. The pad count is read as a signed byte, and empty input raises
     * IllegalArgumentException with a runtime-built message.
     */
    static DERBitString fromOctetString(byte[] bytes)
    {
        try {
            int i = 2 % 2;
            if (bytes.length > 0)
            {
                int padBits = bytes[0];
                byte[] data = new byte[bytes.length - 1];
                // With only the pad byte present the data array is empty and the copy is skipped.
                if (data.length != 0)
                {
                    System.arraycopy(bytes, 1, data, 0, bytes.length - 1);
                }
                return new DERBitString(data, padBits);
            } else {
                // The message's offset, key character and length are computed at runtime from
                // platform calls.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2;
                char keyCharacter = (char) (View.combineMeasuredStates(0, 0) + 44687);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] args = new Object[1];
                decryptString(offset, keyCharacter, length, args);
                String message = ((String) args[0]).intern();
                int i0 = guardState + 61;
                pendingState = i0 % 128;
                int i1 = i0 % 2;
                int i2 = guardState + 65;
                pendingState = i2 % 128;
                int i3 = i2 % 2;
                // Thrown inside the try; it has no cause, so the catch rethrows this same
                // exception.
                throw new IllegalArgumentException(message);
            }
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause == null) {
                throw rethrow(t);
            }
            throw rethrow(cause);
        }
    }

    /**
     * Explicit tagging, or content that is already a DERBitString, goes through the Object
     * overload; otherwise the content must be an ASN1OctetString, or the cast throws
     * ClassCastException.
     */
    public static DERBitString getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        int i = 2 % 2;
        int i0 = pendingState + 73;
        guardState = i0 % 128;
        int i1 = i0 % 2;
        ASN1Primitive o = obj.getObject();
        if (explicit || (o instanceof DERBitString))
        {
            return getInstance(o);
        }
        int i2 = guardState + 109;
        pendingState = i2 % 128;
        int i3 = i2 % 2;
        return fromOctetString(((ASN1OctetString)o).getOctets());
    }

    /**
     * Checks run in order: null or DERBitString is returned unchanged, so null yields null;
     * DLBitString is rebuilt from its data and padBits; byte[] is parsed; anything else raises
     * IllegalArgumentException naming the class.
     */
    public static DERBitString getInstance(Object obj)
    {
        try {
            int i = 2 % 2;
            if (obj == null || (obj instanceof DERBitString)) {
                return (DERBitString)obj;
            }
            int i0 = guardState + 109;
            int i1 = i0 % 128;
            pendingState = i1;
            boolean isDl = obj instanceof DLBitString;
            if (i0 % 2 != 0) {
                // guardState stays odd, so this branch is not taken
                int i2 = 89 / 0;
            }
            if (isDl) {
                DLBitString d = (DLBitString)obj;
                byte[] bytes = d.data;
                int padBits = d.padBits;
                return new DERBitString(bytes, padBits);
            }
            // The message is a runtime-built prefix followed by the rejected object's class name.
            if (!(obj instanceof byte[]))
            {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] args = new Object[1];
                decryptString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 62, (char) Color.blue(0), 31 - TextUtils.getCapsMode("", 0, 0), args);
                String s = ((String)args[0]).intern();
                StringBuilder b = new StringBuilder(((String) s)).append((Object)obj.getClass().getName());
                int i3 = pendingState + 33;
                guardState = i3 % 128;
                int i4 = i3 % 2;
                throw new IllegalArgumentException(b.toString());
            }
            i1 += 47;
            guardState = i1 % 128;
            int i5 = i1 % 2;
            try {
                // Any Exception from parsing, including a ClassCastException when the parsed
                // object is not a DERBitString, becomes IllegalArgumentException carrying the
                // exception's text.
                return (DERBitString)fromByteArray((byte[])obj);
            } catch (Exception ex) {
                int offset = MotionEvent.axisFromString("") + 33;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char keyCharacter = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int length = KeyEvent.keyCodeFromString("") + 31;
                Object[] args0 = new Object[1];
                decryptString(offset, keyCharacter, length, args0);
                throw new IllegalArgumentException(((String)args0[0]).intern() + ex.toString());
            }
        } catch (Throwable t) {
            // Exceptions built in this method carry no cause, so they pass through unchanged;
            // wrapped ones are unwrapped first.
            Throwable cause = t.getCause();
            if (cause == null) {
                throw rethrow(t);
            }
            throw rethrow(cause);
        }
    }

    @Override
    void encode(ASN1OutputStream out)
        throws IOException
    {
        int i = 2 % 2;
        // Writes tag 3, the universal BIT STRING tag, with content being the pad-count byte
        // followed by derForm(data, padBits); with padBits 3 the content starts 0x03.
        int i0 = guardState + 5;
        pendingState = i0 % 128;
        if (i0 % 2 != 0)
        {
            byte[] bytes = derForm(data, padBits);
            byte[] tmp = new byte[bytes.length];
            tmp[1] = (byte)getPadBits();
            System.arraycopy(bytes, 0, tmp, 1, bytes.length);
            out.writeEncoded(3, tmp);
        }
        else
        {
            byte[] bytes = derForm(data, padBits);
            // One extra slot holds the pad count in front of the data bytes.
            byte[] tmp = new byte[bytes.length + 1];
            tmp[0] = (byte)getPadBits();
            System.arraycopy(bytes, 0, tmp, 1, bytes.length);
            out.writeEncoded(3, tmp);
        }
    }

    @Override
    int encodedLength()
    {
        int i = 2 % 2;
        int i0 = guardState + 7;
        pendingState = i0 % 128;
        int i1 = i0 % 2;
        // Counts one tag byte, the length field for a body of data.length + 1 bytes, one pad byte
        // and the data; for 2 data bytes, if calculateBodyLength(3) is 1, the total is 1 + 1 + 1 +
        // 2 = 5.
        int i2 = 1 + StreamUtil.calculateBodyLength(data.length + 1) + 1 + data.length;
        int i3 = guardState + 111;
        pendingState = i3 % 128;
        int i4 = i3 % 2;
        return i2;
    }

    @Override
    boolean isConstructed()
    {
        // Always reports a primitive encoding; the counter updates do not affect the result.
        int i = 2 % 2;
        int i0 = pendingState + 99;
        guardState = i0 % 128;
        int i1 = i0 % 2;
        int i2 = pendingState + 87;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
