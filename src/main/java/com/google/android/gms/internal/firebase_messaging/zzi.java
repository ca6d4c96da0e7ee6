/*
 * Provides an OutputStream that accepts writes without keeping any bytes, and whose toString
 * returns a string rebuilt at call time from a packed int array. Every method advances the shared
 * static counters (callState, callSeed, decodeState, decodeSeed) modulo 128, and the parity of a
 * counter picks which branch runs. toString hands the array to decode. decode runs a 16-round
 * Feistel block routine over it, with subkeys derived from keySchedule. It calls the key mapping
 * "z", the round step "D" and the per-block step "H" through reflection, using Method objects
 * cached in ReflectionCache. decode returns its string in result[0], and failures inside the
 * reflective calls surface as their underlying cause.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

// Output stream that discards everything written to it
final class zzi extends OutputStream {

    // Control-flow state counters
    private static int decodeState;
    /**
     * The decode counters take turns: each step sets one to the other plus a constant, reduced
     * modulo 128, so both stay within 0 to 127.
     */
    private static int decodeSeed = 1;
    /**
     * callState and callSeed play the same part for write and toString; with callSeed at its
     * initial 1, the first write(byte[]) computes 1 + 119 = 120.
     */
    private static int callState;
    private static int callSeed = 1;
    // Subkey schedule for decoding the embedded strings (placeholder values)
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public final void write(byte[] data) {
        int unused = 2 % 2;
        // From the initial callSeed of 1, step is 120, callState becomes 120 and parity is 0.
        int step = callSeed + 119;
        callState = step % 128;
        int parity = step % 2;
        // The null check runs before either throw, so a null buffer always fails here with a
        // NullPointerException.
        zzg.zza(data);
        // An odd parity makes throw null raise a NullPointerException; the buffer contents are
        // never read or stored.
        if (parity != 0) {
            throw null;
        }
        // Continuing the trace, 120 + 61 = 181 is odd, so callSeed becomes 181 % 128 = 53 and the
        // method returns normally.
        int nextStep = callState + 61;
        callSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void write(byte[] data, int offset, int length) {
        int unused = 2 % 2;
        int step = callSeed + 3;
        callState = step % 128;
        int parity = step % 2;
        zzg.zza(data);
        // This step starts from callSeed again, not from the callState just written; with callSeed
        // 1 it is 42, which is even, so nothing is thrown.
        int nextStep = callSeed + 41;
        callState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final String toString() {
        int unused = 2 % 2;
        // With callState still 0 this is 29, leaving callSeed at 29.
        int step = callState + 29;
        callSeed = step % 128;
        int parity = step % 2;
        // Sixteen ints make eight 64-bit blocks, each int carrying two 16-bit chars, so decoding
        // yields 32 chars before trimming to length.
        int[] encoded = {-316039308, -834403809, 2120256971, -603765871, 2011648866, 1975737279, 548878361, 1357263449,
                -109078641, 576222586, 722857347, 1834140772, -784044209, -734574780, 399370004, -1927681032};
        // indexOf of a char in an empty string finds nothing and gives -1, so length is 29 + 1 =
        // 30, within the 32 chars produced.
        int length = 29 - TextUtils.indexOf("", '0');
        Object[] result = new Object[1];
        decode(encoded, length, result);
        // intern returns the pooled instance, so repeated toString calls hand back the same String
        // object.
        String text = ((String) result[0]).intern();
        int nextStep = callState + 69;
        callSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return text;
    }

    // Decodes an embedded string of the given length into result[0]
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // cipher holds the two 32-bit halves and roundCount, the index of the current int pair
            // in encoded; it is passed to the reflective D and H calls, which can read and change
            // it.
            BlowfishBlock cipher = new BlowfishBlock();
            char[] block = new char[4];
            // Each int gives two chars; new String below throws StringIndexOutOfBoundsException if
            // length exceeds this size.
            char[] output = new char[encoded.length * 2];
            // This first pass maps each keySchedule entry through z, but afterwards only the
            // length of the result is used, to size subkeys.
            int[] keys = zzi.keySchedule;
            Throwable failure;
            decoding: {
                // A null keySchedule skips both mapping passes, and then keys.length throws
                // NullPointerException, which the outer handler rethrows.
                if (keys != null) {
                    int step = decodeSeed + 79;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] unpacked = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Both passes, in this class and in zzj, use the same cache id for z,
                            // so the method is looked up only once, by whichever call comes first.
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                // The loadClass arguments come from platform calls: lastIndexOf on
                                // an empty string gives -1, so offset is 0; Color.alpha(0) is 0;
                                // and the sign of the thread time adds 1 to 10 when that time is
                                // positive.
                                int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                char seed = (char) (Color.alpha(0) + 54145);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(offset, seed,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 10)).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        unpacked[k] = value;
                    }
                    keys = unpacked;
                }
                int keyCount = keys.length;
                int[] subkeys = new int[keyCount];
                // This second pass over keySchedule, mapped the same way through z, supplies the
                // subkeys that the rounds actually use.
                int[] source = zzi.keySchedule;
                if (source != null) {
                    int step = decodeState + 59;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    int sourceCount = source.length;
                    int[] unpacked = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int loopStep = decodeSeed + 5;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                float complexValue = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1,
                                        (char) (54145 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                        11 - Color.alpha(0))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        unpacked[k] = value;
                    }
                    source = unpacked;
                }
                // keyCount comes from the first pass, but both passes read the same keySchedule,
                // so the lengths agree and the copy fills subkeys exactly.
                System.arraycopy(source, 0, subkeys, 0, keyCount);
                cipher.roundCount = 0;
                blocks: while (true) {
                    // This loop never advances roundCount itself; it ends only once the reflective
                    // H call, which receives cipher, has moved roundCount to encoded.length or
                    // past it.
                    if (cipher.roundCount >= encoded.length) {
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    int step = decodeState + 73;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    // The two ints at roundCount and roundCount + 1 are split into four chars and
                    // rebuilt into the 32-bit halves; for example, an int with high char 0x1234
                    // and low char 0x5678 gives a half of 0x12345678.
                    block[0] = (char) (encoded[cipher.roundCount] >> 16);
                    block[1] = (char) encoded[cipher.roundCount];
                    block[2] = (char) (encoded[cipher.roundCount + 1] >> 16);
                    block[3] = (char) encoded[cipher.roundCount + 1];
                    cipher.blockLeft = (block[0] << 16) + block[1];
                    cipher.blockRight = (block[2] << 16) + block[3];
                    // Reversing here and again after the block makes the rounds walk the schedule
                    // backwards, as Feistel decryption needs, while the next block still starts
                    // from the stored order.
                    BlowfishBlock.reverseArray(subkeys);
                    int round = 0;
                    while (round < 16) {
                        int roundStep = decodeState + 61;
                        decodeSeed = roundStep % 128;
                        // Both branches run the same round: XOR with the subkey, feistelRound,
                        // then D over cipher. They differ in how D is loaded, and here a failure
                        // rethrows its cause at once instead of going through the shared handler.
                        if (roundStep % 2 == 0) {
                            cipher.blockLeft ^= subkeys[round];
                            int mixed = BlowfishBlock.feistelRound(cipher.blockLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    // With a positive uptime the first argument is 1 - 1 = 0.
                                    // getEdgeSlop shifted right by 16 is 0 for a small slop, and
                                    // combineMeasuredStates(0, 0) is 0, giving 54145 and 11 as in
                                    // the other lookups.
                                    method = ((Class) ReflectionCache.loadClass(1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                            View.combineMeasuredStates(0, 0) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // This is the Feistel swap: the old right half moves left and D's
                            // result becomes the new right half.
                            cipher.blockLeft = cipher.blockRight;
                            cipher.blockRight = value;
                            // Adding 54 pushes round past 16, so the while ends after this
                            // branch's single round.
                            round += 54;
                            continue;
                        }
                        cipher.blockLeft ^= subkeys[round];
                        int mixed = BlowfishBlock.feistelRound(cipher.blockLeft);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = cipher;
                            args[2] = cipher;
                            args[1] = mixed;
                            args[0] = cipher;
                            Object method = ReflectionCache.cache.get(2048236320);
                            if (method == null) {
                                // myPid shifted right by 22 and getMaxKeyCode shifted right by 16
                                // are 0 for ordinary values. '0' has no mirror, so getMirror
                                // returns it unchanged (48), making the third argument 59 - 48 =
                                // 11.
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                        (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                        59 - AndroidCharacter.getMirror('0')))
                                        .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(2048236320, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Unlike the other branch, a failure here is recorded and the loop is
                            // left, so it is rethrown with its cause below.
                            failure = thrown;
                            break blocks;
                        }
                        cipher.blockLeft = cipher.blockRight;
                        cipher.blockRight = value;
                        round++;
                    }
                    // Undoing the last round's swap and then XORing subkeys 16 and 17 into the
                    // halves completes the block; this is why the schedule must hold 18 entries.
                    int swap = cipher.blockLeft;
                    cipher.blockLeft = cipher.blockRight;
                    cipher.blockRight = swap;
                    cipher.blockRight ^= subkeys[16];
                    cipher.blockLeft ^= subkeys[17];
                    int left = cipher.blockLeft;
                    int right = cipher.blockRight;
                    // Unsigned shifts split each half back into two chars for the output.
                    block[0] = (char) (cipher.blockLeft >>> 16);
                    block[1] = (char) cipher.blockLeft;
                    block[2] = (char) (cipher.blockRight >>> 16);
                    block[3] = (char) cipher.blockRight;
                    BlowfishBlock.reverseArray(subkeys);
                    // The pair at int index roundCount fills chars 2 * roundCount to 2 *
                    // roundCount + 3, so with roundCount 2 the block lands in output[4] to
                    // output[7].
                    output[cipher.roundCount * 2] = block[0];
                    output[cipher.roundCount * 2 + 1] = block[1];
                    output[cipher.roundCount * 2 + 2] = block[2];
                    output[cipher.roundCount * 2 + 3] = block[3];
                    try {
                        // H takes cipher twice and is the last call made for each block; its
                        // Method is cached under its own id.
                        Object[] args = {cipher, cipher};
                        Object method = ReflectionCache.cache.get(-1011381575);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                    11 - View.MeasureSpec.getMode(0))).getMethod("H", Object.class, Object.class);
                            ReflectionCache.cache.put(-1011381575, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // This unlabelled break leaves the blocks loop, so the recorded failure is
                        // rethrown below.
                        break;
                    }
                    int tailStep = decodeState + 31;
                    decodeSeed = tailStep % 128;
                    if (tailStep % 2 == 0) {
                        int filler = 3 / 3;
                    }
                }
            }
            // This is reached only after a recorded failure. Method.invoke wraps exceptions in
            // InvocationTargetException, so the cause is preferred, to surface the exception
            // thrown by z, D or H itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow, so decode needs no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void write(int value) {
        // Single-byte writes only advance callState; the value is dropped.
        int unused = 2 % 2;
        int step = callSeed + 121;
        callState = step % 128;
        int parity = step % 2;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
