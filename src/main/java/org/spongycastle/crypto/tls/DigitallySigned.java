/*
 * Holds a TLS digitally-signed value (an optional signature-and-hash algorithm plus signature
 * bytes) and moves it to and from streams. parse reads the algorithm only when the context is TLS
 * 1.2, then reads a 16-bit-length-prefixed signature, and passes both to the constructor. encode
 * writes them back in the same order, skipping a null algorithm. The constructor rejects a null
 * signature with an IllegalArgumentException whose message comes from buildString. The static
 * counters are shared by every instance and stepped modulo 128 by each method except sneakyThrow.
 */
package org.spongycastle.crypto.tls;

import java.io.IOException;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class DigitallySigned {
    private static int cycleA;
    private static int cycleB = 1;
    private static int guardIndex = 1;
    /**
     * Passed as the second int argument, next to each shifted character, to the cached
     * per-character method in buildString.
     */
    private static int hashSeed = 1202472686;
    private static int guardSeed;
    /**
     * Null when the value was parsed under a version older than TLS 1.2, because parse then reads
     * no algorithm.
     */
    protected SignatureAndHashAlgorithm algorithm;
    /**
     * Never null once construction succeeds, because the constructor throws before storing a null
     * signature.
     */
    protected byte[] signature;

    /**
     * Stores both fields only when signature is non-null. A null algorithm is accepted and later
     * makes encode write the signature alone.
     */
    public DigitallySigned(SignatureAndHashAlgorithm algorithm, byte[] signature) {
        try {
            if (signature != null) {
                this.algorithm = algorithm;
                this.signature = signature;
                int step = DigitallySigned.guardSeed + 115;
                guardIndex = step % 128;
                if (step % 2 == 0) {
                    int unused = 40 / 0;
                }
                return;
            }
            char[] encoded = {};
            int shift = 185 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int rotation = TextUtils.indexOf("", '0') + 13;
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) yields 0.0, so the sign term is 0 and length is 26.
            // In the same way, indexOf on an empty string returns -1, so rotation is 12.
            int length = 26 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
            Object[] result = new Object[1];
            buildString(encoded, shift, rotation, true, length, result);
            // Interned so equal messages share one String instance.
            String message = ((String) result[0]).intern();
            int step = DigitallySigned.guardSeed + 49;
            guardIndex = step % 128;
            if (step % 2 != 0) {
                int unused = 2 % 2;
            }
            try {
                Object[] args = {message};
                // The exception is built reflectively and thrown at once. The catch below rethrows
                // its cause if it has one, otherwise the exception itself.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // Lets any Throwable from the block escape even though the constructor declares no
            // checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the stored algorithm unchanged, which may be null for a value parsed before TLS 1.2.
     */
    public SignatureAndHashAlgorithm getAlgorithm() {
        int unused = 2 % 2;
        int seed = DigitallySigned.guardSeed;
        int step = seed + 45;
        guardIndex = step % 128;
        int parity = step % 2;
        SignatureAndHashAlgorithm algorithm = this.algorithm;
        int step2 = seed + 33;
        guardIndex = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return algorithm;
    }

    /**
     * Returns the stored array itself, so changes made by a caller are seen by this instance and
     * by encode.
     */
    public byte[] getSignature() {
        int unused = 2 % 2;
        int step = guardIndex + 9;
        int seed = guardSeed = step % 128;
        int parity = step % 2;
        byte[] signature = this.signature;
        int step2 = seed + 65;
        guardIndex = step2 % 128;
        int parity2 = step2 % 2;
        return signature;
    }

    /**
     * Writes the algorithm before the signature, the same order parse reads them in, so encoded
     * output can be parsed back under TLS 1.2.
     */
    public void encode(OutputStream stream) throws IOException {
        int unused = 2 % 2;
        int step = guardSeed + 95;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        SignatureAndHashAlgorithm algorithm = this.algorithm;
        if (algorithm != null) {
            algorithm.encode(stream);
            int step2 = guardSeed + 119;
            guardIndex = step2 % 128;
            int parity = step2 % 2;
        }
        // writeOpaque16 emits a two-byte length and then the bytes, so the signature must fit in
        // 65535 bytes.
        TlsUtils.writeOpaque16(signature, stream);
        int step3 = guardIndex + 105;
        guardSeed = step3 % 128;
        if (step3 % 2 != 0) {
            int unusedQuotient = 15 / 0;
        }
    }

    /**
     * Decides whether an algorithm field is present from the negotiated version alone. Before TLS
     * 1.2 the stream starts directly with the length-prefixed signature, and the result's
     * algorithm is null.
     */
    public static DigitallySigned parse(TlsContext context, InputStream stream) throws IOException {
        int unused = 2 % 2;
        int step = guardSeed + 3;
        guardIndex = step % 128;
        int parity = step % 2;
        boolean tlsV12 = TlsUtils.isTLSv12(context);
        SignatureAndHashAlgorithm algorithm = null;
        if (tlsV12) {
            int step2 = guardIndex + 101;
            guardSeed = step2 % 128;
            if (step2 % 2 != 0) {
                SignatureAndHashAlgorithm.parse(stream);
                ((Object) null).hashCode();
                throw null;
            }
            algorithm = SignatureAndHashAlgorithm.parse(stream);
        }
        // Consumes exactly the two length bytes and that many signature bytes, leaving the stream
        // positioned after the structure.
        byte[] signature = TlsUtils.readOpaque16(stream);
        return new DigitallySigned(algorithm, signature);
    }

    // Decodes an encoded string (shift, rotate, optionally reverse) and stores it in result[0].
    private static void buildString(char[] input, int shift, int rotation, boolean reverse, int length, Object[] result) {
        // For each position, the method adds shift to the input character and passes the sum, with
        // hashSeed, to a cached reflective method whose returned char replaces it. It then calls a
        // second cached method with the shared PointState. The loop stops only when state.offset
        // reaches length, so progress depends on that call. Afterwards it rotates the buffer left
        // by rotation, optionally reverses it, and stores the String in result[0].
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            char[] output = new char[length];
            state.offset = 0;
            Throwable failure;
            decode: while (true) {
                // Post-processing runs only once every position has been transformed. Any
                // reflective failure leaves the loop first, through failure.
                if (state.offset >= length) {
                    if (rotation > 0) {
                        state.width = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        // The first width characters move to the end and the rest move to the
                        // front, a left rotation. With length 5, rotation 2 and "abcde",
                        // copy[0..2) fills output[3..5) and copy[2..5) fills output[0..3), giving
                        // "cdeab".
                        System.arraycopy(copy, 0, output, length - state.width, state.width);
                        System.arraycopy(copy, state.width, output, 0, length - state.width);
                    }
                    if (reverse) {
                        int step = cycleB + 97;
                        cycleA = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        state.offset = 0;
                        while (state.offset < length) {
                            int step2 = cycleA + 91;
                            cycleB = step2 % 128;
                            if (step2 % 2 == 0) {
                                int index = state.offset;
                                int unusedIndex = state.offset;
                                reversed[index] = output[0];
                                try {
                                    Object[] args = {state, state};
                                    // Both branches here and the main loop share cache key
                                    // -887308328, so whichever call first resolves the method
                                    // populates the entry and the rest reuse it.
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.lookupClass(TextUtils.getOffsetAfter("", 0),
                                                (char) (54193 - AndroidCharacter.getMirror('0')),
                                                TextUtils.indexOf("", '0') + 12))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            } else {
                                // Mirrors position i to length-1-i. With length 5 and i 0,
                                // output[4] goes to reversed[0].
                                reversed[state.offset] = output[length - state.offset - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        int measured = View.resolveSizeAndState(0, 0, 0);
                                        char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.lookupClass(measured, key,
                                                12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                        int step3 = cycleA + 113;
                        cycleB = step3 % 128;
                        int parity3 = step3 % 2;
                        // The reversed array replaces output, so the String below is built from
                        // the reversed text.
                        output = reversed;
                    }
                    result[0] = new String(output);
                    return;
                }
                int step = cycleA + 55;
                cycleB = step % 128;
                int parity = step % 2;
                state.current = input[state.offset];
                output[state.offset] = (char) (shift + state.current);
                int index = state.offset;
                char ch = output[index];
                int seed = DigitallySigned.hashSeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) ch;
                    // The resolved Method is cached under 1488302548, so the class lookup and
                    // getMethod run only on the first character of the first call.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int opacity = Drawable.resolveOpacity(0, 0);
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.lookupClass(opacity,
                                (char) (54145
                                - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The result is unboxed from Character, so the invoked method must return a
                    // char or a Character.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        int mirrorOffset = AndroidCharacter.getMirror('0') - 48;
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.lookupClass(mirrorOffset,
                                (char) (54146
                                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success moves on to the next character. Falling through to the break below
                    // means the advance call failed.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // unwrapping the cause rethrows the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a code
        // path.
        throw (T) thrown;
    }
}
