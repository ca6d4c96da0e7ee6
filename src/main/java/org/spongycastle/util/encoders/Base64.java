/*
 * Static Base64 helpers that pass every encode and decode to one shared Base64Encoder built in the
 * static initializer. Results come back as a new byte array or String, or are written to a
 * caller's OutputStream. The byte-array variants size a ByteArrayOutputStream from the input
 * length, run the encoder into it and return its contents. If the encoder throws, the handler
 * builds a message from a decryptString prefix plus the cause's own message, then throws an
 * EncoderException or DecoderException that carries the original. Shared static counters are
 * advanced modulo 128 by the public methods, and key must be set by initKey before decryptString
 * reads it.
 */
package org.spongycastle.util.encoders;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.spongycastle.util.Strings;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class Base64 {
    /**
     * counterA is only read and never assigned, so it stays 0 and counterB is only ever set to 43
     * or 103.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * tempCounter and state start at 0 and 1, and each update adds a positive constant and takes %
     * 128, so both stay within 0..127.
     */
    private static int tempCounter;
    private static int state;
    private static final Encoder encoder;
    /**
     * decryptString reads this twice: XORed with a constant to drive the permutation, and as the
     * plain third argument of each per-character call.
     */
    private static long key;

    static {
        // initKey runs first so key is set before any later code can reach decryptString.
        state = 1;
        initKey();
        // Every public method goes through this single instance.
        encoder = new Base64Encoder();
        int next = tempCounter + 57;
        state = next % 128;
        int parity = next % 2;
    }

    /**
     * The String comes from the three-argument overload, which encodes and then converts the
     * bytes.
     */
    public static String toBase64String(byte[] data) {
        int unused = 2 % 2;
        int next = tempCounter + 101;
        state = next % 128;
        String result = toBase64String(data, next % 2 == 0 ? 1 : 0, data.length);
        int after = state + 79;
        tempCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    public static String toBase64String(byte[] data, int off, int length) {
        int unused = 2 % 2;
        int next = state + 61;
        tempCounter = next % 128;
        if (next % 2 != 0) {
            Strings.fromByteArray(encode(data, off, length));
            throw null;
        }
        // The encoded bytes become a String through Strings.fromByteArray.
        return Strings.fromByteArray(encode(data, off, length));
    }

    public static byte[] encode(byte[] data) {
        int unused = 2 % 2;
        int next = state + 113;
        tempCounter = next % 128;
        int parity = next % 2;
        // Covers the whole array from offset 0, so an empty input gives a zero-capacity buffer and
        // whatever the encoder writes for no data.
        byte[] result = encode(data, 0, data.length);
        int after = tempCounter + 63;
        state = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(char[] chars, int seed, Object[] out) {
        try {
            int unused = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The permuted buffer's first four chars are not part of the result; they act as a
            // repeating mask for every later position.
            char[] buffer = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, chars, seed);
            permuter.endIndex = 4;
            // Each char from index 4 on is XORed with one of the first four, chosen by index % 4,
            // so index 6 uses buffer[2]; its position is passed as endIndex - 4.
            while (permuter.endIndex < buffer.length) {
                permuter.startIndex = permuter.endIndex - 4;
                int index = permuter.endIndex;
                // Writes only go to index 4 or above, so the mask chars at 0..3 keep their
                // permuted values for the whole loop.
                long mixed = buffer[permuter.endIndex] ^ buffer[permuter.endIndex % 4];
                long position = permuter.startIndex;
                long currentKey = key;
                Throwable failure;
                step: {
                    char decoded;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = currentKey;
                        arguments[1] = position;
                        arguments[0] = mixed;
                        // The Method is cached under a fixed int id in
                        // ReflectionCache.methodCache, so the class lookup through
                        // ReflectionCache.loadClass happens only on a cache miss.
                        Object method = ReflectionCache.methodCache.get(457956036);
                        if (method == null) {
                            int first = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(first,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(457956036, method);
                        }
                        // Invoked statically with (mixed, position, key); the returned Character
                        // replaces the char at this index.
                        decoded = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    buffer[index] = decoded;
                    try {
                        // Nothing else in the loop changes permuter.endIndex, so moving through
                        // the buffer depends on this call.
                        Object[] arguments = {permuter, permuter};
                        Object method = ReflectionCache.methodCache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                    View.resolveSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    int next = counterA + 43;
                    counterB = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // Reflection wraps exceptions from the invoked method, so the underlying cause is
                // thrown when present and the wrapper otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result drops the four mask chars, so a buffer of n chars yields n - 4.
            String result = new String(buffer, 4, buffer.length - 4);
            int next = counterA + 103;
            counterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            // The method returns void, so the caller gets the text through out[0].
            out[0] = result;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static byte[] encode(byte[] data, int off, int length) {
        try {
            int unused = 2 % 2;
            // Every 3 input bytes become 4 output chars, rounded up: for length 5, (5 + 2) / 3 = 2
            // groups, and 2 << 2 gives 8.
            int capacity = (length + 2) / 3 << 2;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(capacity);
            try {
                encoder.encode(data, off, length, stream);
            } catch (Exception e) {
                char[] encrypted = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The seed is the sign of elapsedRealtimeNanos: -1, 0 or 1.
                int seed = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                Object[] decrypted = new Object[1];
                decryptString(encrypted, seed, decrypted);
                String prefix = ((String) decrypted[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    // getMessage is called through reflection; if it returns null,
                    // StringBuilder.append adds the text "null".
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                String fullMessage = builder.append(message).toString();
                // The original exception is kept as the cause, so its stack trace is not lost.
                throw new EncoderException(fullMessage, e);
            }
            byte[] result = stream.toByteArray();
            int next = tempCounter + 115;
            state = next % 128;
            int parity = next % 2;
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Writes straight to out and returns the count reported by the encoder.
     */
    public static int encode(byte[] data, OutputStream out) throws IOException {
        int unused = 2 % 2;
        int next = state + 3;
        tempCounter = next % 128;
        int parity = next % 2;
        Encoder current = encoder;
        return parity != 0 ? current.encode(data, 1, data.length, out) : current.encode(data, 0, data.length, out);
    }

    public static int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        int unused = 2 % 2;
        int next = tempCounter + 67;
        state = next % 128;
        int parity = next % 2;
        Encoder current = encoder;
        if (parity == 0) {
            current.encode(data, off, length, out);
            throw null;
        }
        return current.encode(data, off, length, out);
    }

    public static byte[] decode(byte[] data) {
        try {
            int unused = 2 % 2;
            // 4 chars decode to 3 bytes, so 8 chars give 6. With padding the output is shorter,
            // and for lengths not a multiple of 4 the stream grows as needed.
            int capacity = data.length / 4 * 3;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(capacity);
            try {
                encoder.decode(data, 0, data.length, stream);
            } catch (Exception e) {
                char[] encrypted = {};
                // View.resolveSize(0, 0) uses an unspecified measure spec and returns the size 0,
                // so the seed is 1.
                int seed = 1 - View.resolveSize(0, 0);
                Object[] decrypted = new Object[1];
                decryptString(encrypted, seed, decrypted);
                String prefix = ((String) decrypted[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                String fullMessage = builder.append(message).toString();
                throw new DecoderException(fullMessage, e);
            }
            byte[] result = stream.toByteArray();
            int next = tempCounter + 53;
            state = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static byte[] decode(String data) {
        try {
            int unused = 2 % 2;
            int capacity = data.length() / 4 * 3;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(capacity);
            try {
                // The whole String goes to the encoder, which writes the decoded bytes into
                // stream.
                encoder.decode(data, stream);
            } catch (Exception e) {
                char[] encrypted = {};
                // Color.red(0) extracts bits 16..23 of 0, which is 0, so the seed is 1.
                int seed = 1 - Color.red(0);
                Object[] decrypted = new Object[1];
                decryptString(encrypted, seed, decrypted);
                String prefix = ((String) decrypted[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                String fullMessage = builder.append(message).toString();
                throw new DecoderException(fullMessage, e);
            }
            byte[] result = stream.toByteArray();
            int next = tempCounter + 9;
            state = next % 128;
            if (next % 2 == 0) {
                int crash = 38 / 0;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Writes the decoded bytes to out and returns the count from the encoder; any IOException
     * propagates as declared.
     */
    public static int decode(String data, OutputStream out) throws IOException {
        int unused = 2 % 2;
        int next = state + 117;
        tempCounter = next % 128;
        int parity = next % 2;
        Encoder current = encoder;
        if (parity != 0) {
            current.decode(data, out);
            ((Object) null).hashCode();
            throw null;
        }
        return current.decode(data, out);
    }

    /**
     * Declares no checked exceptions: an IOException from the encoder is caught below and turned
     * into a DecoderException.
     */
    public static int decode(byte[] data, int off, int length, OutputStream out) {
        try {
            int unused = 2 % 2;
            int next = state + 13;
            tempCounter = next % 128;
            int parity = next % 2;
            try {
                if (parity == 0) {
                    return encoder.decode(data, off, length, out);
                }
                encoder.decode(data, off, length, out);
            } catch (Exception e) {
                char[] encrypted = {};
                // The seed is the negated result of ImageFormat.getBitsPerPixel for format 0.
                int seed = -ImageFormat.getBitsPerPixel(0);
                Object[] decrypted = new Object[1];
                decryptString(encrypted, seed, decrypted);
                String prefix = ((String) decrypted[0]).intern();
                StringBuilder builder = new StringBuilder(prefix);
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                String fullMessage = builder.append(message).toString();
                throw new DecoderException(fullMessage, e);
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Package-private and called from the static initializer; it sets the key used by
     * decryptString.
     */
    static void initKey() {
        key = -4564059802246532629L;
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable, checked or not, passes through. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(x), so the compiler
     * sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
