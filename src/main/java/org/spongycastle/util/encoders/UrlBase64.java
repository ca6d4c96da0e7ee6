/*
 * Encodes and decodes URL-safe Base64 by passing every call to one shared UrlBase64Encoder built
 * in the static initializer. The byte-array variants collect output in a ByteArrayOutputStream and
 * return its contents. They turn any encoder exception into EncoderException or DecoderException,
 * whose message is a prefix built by decodeChars followed by the original message. The stream
 * variants return the encoder's byte count and let IOException pass through, and checked
 * throwables raised elsewhere leave undeclared through sneakyThrow.
 */
package org.spongycastle.util.encoders;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class UrlBase64
{
    private static int lastCursor;
    private static int cursorBase = 1;
    private static int stateA;

    /**
     * Set only by initKey and read only by decodeChars, where it forms the masks combined with
     * each helper result.
     */
    private static long xorKey;

    /**
     * Created once and shared by all public methods, so every overload uses the same encoding
     * alphabet and padding rules.
     */
    private static final Encoder encoder;

    private static int stateB;

    static {
        stateB = 1;
        // Runs before any method can reach decodeChars, so xorKey holds its value rather than the
        // default zero when the masks are formed.
        initKey();
        encoder = new UrlBase64Encoder();
        int i = stateA + 19;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i1 = 55 / 0;
        }
    }

    static void initKey () {
        xorKey = -7806509241769283378L;
    }

    /**
     * encode the input data producing a URL safe base 64 encoded byte array.
     *
     * @return a byte array containing the URL safe base 64 encoded data.
     */
    public static byte[] encode(
            byte[] data)
    {
        try {
            int i = 2 % 2;
            // The buffer grows as the encoder writes, so the caller never has to size the output.
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            try {
                // The whole array is encoded from offset 0. A null data throws
                // NullPointerException inside this try, so it comes out wrapped as an
                // EncoderException rather than raw.
                encoder.encode(data, 0, data.length, bOut);
            } catch (Exception e) {
                char[] chars = {};
                int seed = ExpandableListView.getPackedPositionChild(0L) + 53658;
                Object[] result = new Object[1];
                // result is a one-element array used as an out parameter; decodeChars stores the
                // built String in result[0].
                decodeChars(chars, seed, result);
                // intern returns the canonical pooled instance of the prefix, so equal prefixes
                // from different call sites share one object.
                String prefix = ((String) result[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    // getMessage is looked up with no parameter types and invoked with no
                    // arguments. If the message is null, StringBuilder.append adds the four
                    // characters "null".
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable th) {
                    // Method.invoke wraps anything thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // throwable instead of the wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String text = builder.append(message).toString();
                // The encoder's exception is kept as the cause, so its stack trace stays available
                // behind the combined message.
                throw new EncoderException(text, e);
            }
            byte[] byteArray = bOut.toByteArray();
            int i1 = stateB + 25;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 25 / 0;
            }
            return byteArray;
        } catch (Throwable thrown) {
            // Any throwable reaches this catch, including the EncoderException built above and
            // causes rethrown from reflection. sneakyThrow rethrows it unchanged, so checked ones
            // escape although encode declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from the given characters, transforming each one through
     * reflectively resolved helpers, and stores it in {@code result[0]}.
     */
    private static void decodeChars(char[] chars, int seed, Object[] result) {
        try {
            int i = 2 % 2;
            // pair carries the seed and the current index, and it is handed to every reflective
            // helper, which may read or update both.
            SizePair pair = new SizePair();
            pair.seed = seed;
            int length = chars.length;
            // Holds one long per input char between the two passes; decoded is sized to the same
            // length, so output length equals input length.
            long[] values = new long[length];
            pair.index = 0;
            int i1 = cursorBase + 9;
            lastCursor = i1 % 128;
            int i2 = i1 % 2;
            Throwable error;
            while (true) {
                // This method never increments pair.index itself. Each pass ends only when the
                // helper invoked with (pair, pair) moves the index up to chars.length.
                if (pair.index >= chars.length) {
                    char[] decoded = new char[length];
                    // The index is reset so the second pass walks the values array from its start.
                    pair.index = 0;
                    while (true) {
                        if (pair.index >= chars.length) {
                            // Reached only when both passes finish without a helper failing; any
                            // failure leaves result[0] unset and throws instead.
                            result[0] = new String(decoded);
                            return;
                        }
                        int i3 = cursorBase + 119;
                        lastCursor = i3 % 128;
                        if (i3 % 2 != 0) {
                            // The cast to int then char keeps only the low 16 bits of the stored
                            // long.
                            decoded[pair.index] = (char) (int) values[pair.index];
                            try {
                                Object[] args = {pair, pair};
                                // On the first use the helper Method is resolved and stored under
                                // this integer key, and later calls reuse the cached Method
                                // without resolving again.
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolve(Gravity.getAbsoluteGravity(0, 0),
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            ExpandableListView.getPackedPositionType(0L) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Same narrowing as the other branch: only the low 16 bits of each long
                        // survive into the output char.
                        decoded[pair.index] = (char) (int) values[pair.index];
                        try {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolve(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0')), View.getDefaultSize(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                int i3 = cursorBase + 121;
                lastCursor = i3 % 128;
                if (i3 % 2 != 0) {
                    int index = pair.index;
                    char ch = chars[pair.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = pair;
                        args[1] = pair;
                        args[0] = (int) ch;
                        // The per-char helper takes the char as an int plus pair twice, and its
                        // Long result is cached under a separate key.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolve(Color.argb(0, 0, 0, 0), (char) (KeyEvent.keyCodeFromString("") + 54145),
                                    11 - TextUtils.getTrimmedLength("")))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        // The Long result is unboxed. A null return would throw
                        // NullPointerException, and a non-Long return would throw
                        // ClassCastException, both caught below.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    // Multiplication binds tighter than &, so the helper result is ANDed with the
                    // product of xorKey and the constant. That product wraps modulo 2^64 as Java
                    // long arithmetic does.
                    values[index] = longValue & xorKey * -9044651830294533745L;
                    try {
                        Object[] args = {pair, pair};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            int first = ExpandableListView.getPackedPositionChild(0L) + 1;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolve(first,
                                    (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    (android.os.Process.myTid() >> 22) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success moves on to the next character; only a caught failure falls
                        // through to the break below.
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                } else {
                    int index = pair.index;
                    char ch = chars[pair.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = pair;
                        args[1] = pair;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            int alpha = Color.alpha(0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolve(alpha,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                    ExpandableListView.getPackedPositionGroup(0L) + 11))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    // This branch XORs with xorKey XOR the constant instead of ANDing. XORing
                    // twice with the same mask restores the original value.
                    values[index] = longValue ^ (xorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {pair, pair};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolve(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) ((android.os.Process.myPid() >> 22) + 54145),
                                    11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // As in the other branch, continuing re-checks pair.index against
                        // chars.length at the top of the loop.
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                // Reached only after a helper threw, and it leaves the loop with error set.
                break;
            }
            // Reflection failures arrive as InvocationTargetException, so the cause is thrown when
            // present to expose the helper's own throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Routes checked throwables out although decodeChars declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * encode the input data producing a URL safe base 64 encoded byte array.
     *
     * @return the number of bytes produced.
     */
    public static int encode(
            byte[]  data,
            OutputStream out)
            throws IOException
    {
        int i = 2 % 2;
        int i1 = stateA + 33;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // Passes the whole array to the shared encoder. IOException from out propagates unwrapped,
        // and the returned count comes straight from the encoder.
        int encode = encoder.encode(data, 0, data.length, out);
        int i3 = stateA + 59;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encode;
    }

    /**
     * Translate the URL safe Base64 string and return the result as a byte array.
     *
     * @param data the string to be decoded.
     * @return the binary content of the string as byte array.
     */
    public static byte[] decode(
            byte[] data)
    {
        try {
            int i = 2 % 2;
            // Collects decoded bytes in memory; the returned array is a copy of the buffer's
            // contents.
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            try {
                // Input bytes are read as URL-safe Base64 text. Any exception, including
                // NullPointerException for null data, is turned into a DecoderException below.
                encoder.decode(data, 0, data.length, bOut);
            } catch (Exception e) {
                char[] chars = {};
                // Each call site passes decodeChars its own seed, which is stored in pair.seed for
                // the helpers.
                int seed = 54443 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] result = new Object[1];
                decodeChars(chars, seed, result);
                String prefix = ((String) result[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String text = builder.append(message).toString();
                // DecoderException carries the prefixed message and keeps the encoder's exception
                // as its cause.
                throw new DecoderException(text, e);
            }
            byte[] byteArray = bOut.toByteArray();
            int i1 = stateB + 75;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return byteArray;
        } catch (Throwable thrown) {
            // As in encode, this catch rethrows the DecoderException or any unwrapped reflection
            // cause unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * decode the URL safe Base64 encoded input data - white space will be ignored.
     *
     * @param data         the input to decode.
     * @param out          the output stream to place the decoded data in.
     * @return the number of bytes produced.
     */
    public static int decode(
            byte[]          data,
            OutputStream    out)
            throws IOException
    {
        int i = 2 % 2;
        int i1 = stateB + 57;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // Returns the number of bytes the encoder wrote to out. Exceptions, including IOException,
        // are not wrapped here.
        int decode = encoder.decode(data, 0, data.length, out);
        int i3 = stateA + 31;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return decode;
    }

    /**
     * decode the URL safe Base64 encoded string data - whitespace will be ignored.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(
            String data)
    {
        try {
            int i = 2 % 2;
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            try {
                // Uses the encoder's String overload, so the text is decoded directly without
                // first converting it to a byte array.
                encoder.decode(data, bOut);
            } catch (Exception e) {
                char[] chars = {};
                int seed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54443;
                Object[] result = new Object[1];
                decodeChars(chars, seed, result);
                String prefix = ((String) result[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                String text = builder.append(message).toString();
                // A failure from the String path is reported the same way as the byte-array path:
                // prefixed message, original exception as cause.
                throw new DecoderException(text, e);
            }
            byte[] byteArray = bOut.toByteArray();
            int i1 = stateB + 29;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return byteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * decode the URL safe Base64 encoded string data - whitespace will be ignored.
     *
     * @param data the input to decode.
     * @param out the output stream to place the decoded data in.
     * @return the number of bytes produced.
     */
    public static int decode(
            String data,
            OutputStream out)
            throws IOException
    {
        int i = 2 % 2;
        int i1 = stateA + 57;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // String input is written straight to out, and the encoder's byte count is returned
        // unchanged with no exception wrapping.
        int decode = encoder.decode(data, out);
        int i3 = stateB + 67;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return decode;
    }

    /**
     * Rethrows any throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the throwable is thrown as-is.
        // The RuntimeException return type exists only so callers can write throw sneakyThrow(x)
        // and satisfy the compiler.
        throw (T) thrown;
    }
}
